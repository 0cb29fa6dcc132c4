/*
 * Adapts an ad SDK's rewarded video to the BaseAds interface; the other formats are empty, only
 * log, or defer to BaseAds. init must run first because it stores the Context used by every later
 * load and report. loadRewardVideo creates one RewardVideoAD per placement id in a static map,
 * marks it not ready and posts loadAD to the UI thread. onVideoCached marks it ready, and
 * showRewardVideo plays it and marks it not ready again. Closing the ad or a load error starts a
 * fresh load. Lifecycle events go to HippoReport and to the caller's IAdsListener.
 */
package com.sydedex.ads.platform;

import android.app.Activity;
import android.content.Context;

import com.sydedex.ads.api.HippoReport;
import com.sydedex.ads.bean.BannerPosition;
import com.sydedex.ads.base.BaseAds;
import com.sydedex.ads.listener.IAdsListener;
import com.sydedex.ads.style.NativeExpressStyle;
import com.sydedex.ads.utils.Logger;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class GdtAds extends BaseAds {

    /**
     * Static, so every instance shares the last Context given to init; loadRewardVideo later casts
     * it to Activity.
     */
    protected static Context context;
    /**
     * Both maps are static and keyed by placement id. They stay null until the first
     * loadRewardVideo, which creates loadedStates before rewardVideoAds, so a non-null
     * rewardVideoAds implies a non-null loadedStates.
     */
    private static Map<String, RewardVideoAD> rewardVideoAds;
    /**
     * A placement holds true only between onVideoCached and the next show or reload of that
     * placement.
     */
    private static Map<String, Boolean> loadedStates;

    @Override
    public void init(Context context, String appId, String appSecret, String appName, String channel) {
        this.context = context;
        GDTADManager.getInstance().initWith(context, appId);
        if (channel != null) {
            int intChannel  = 0;
            try {
                // A channel that does not parse, such as "abc", leaves intChannel at 0. Only a
                // positive value like "12" reaches GlobalSetting.setChannel, so "0" or "-3" are
                // ignored as well.
                intChannel = Integer.valueOf(channel);
            } catch (Exception e){
            }
            if (intChannel > 0) {
                GlobalSetting.setChannel(intChannel);
            }
        }
        Logger.i("GDTAds init success："
                + "appId=" + appId
                + ", appName=" + appName
                + ", channel=" + channel);
    }


    @Override
    public void showInterstitial(Activity activity, String hippoAdsId, String placementId, IAdsListener listener) {

    }

    /**
     * Builds the event map for HippoReport. status is left out when null, and message is added
     * only when errMsg is non-null, so errCode is dropped when errMsg is null. For example,
     * errCode 3 with "timeout" becomes "errCode:3, message:timeout".
     */
    private void report(String eventName, String adType, String platform, String status, String hippoAdId, String placementId, int errCode, String errMsg) {
        Map<String, String> values = new HashMap<>();
        values.put("adType", adType);
        values.put("platform", platform);
        if (status != null) {
            values.put("status", status);
        }
        values.put("hippoAdId", hippoAdId);
        values.put("placementId", placementId);
        if (errMsg != null) {
            values.put("message", "errCode:" + errCode + ", message:" + errMsg);
        }
        HippoReport.reportEvent(context, eventName, values);
    }

    @Override
    public boolean isReady(String placementId) {
        // Ready means a RewardVideoAD exists for the placement and its state is true. The null
        // check makes a missing state entry count as not ready instead of failing on unboxing.
        return rewardVideoAds != null && rewardVideoAds.containsKey(placementId) && loadedStates != null
                && loadedStates.get(placementId) != null
                && loadedStates.get(placementId);
    }

    @Override
    public void showRewardVideo(Activity activity, String hippoAdsId, String placementId, IAdsListener listener) {
        // The show is refused when no ad was created, the video is not cached yet, or the ad
        // reports it has already been shown. Each refusal only logs, and the listener is not told.
        if (rewardVideoAds == null || rewardVideoAds.get(placementId) == null) {
            Logger.e("GDTAds show rewardVideo failed. " +
                    "mRewardVideoAd == null? "
                    + (rewardVideoAds == null)
                    + ", mRewardVideoAd == null? "
                    + (rewardVideoAds == null)
                    + ", mRewardVideoAd.get(placementId) != null? "
                    + (rewardVideoAds == null || rewardVideoAds.get(placementId) == null));
            return;
        }

        // Getting here means loadRewardVideo already created loadedStates; Boolean.TRUE.equals
        // treats a missing entry as false.
        boolean isLoad = Boolean.TRUE.equals(loadedStates.get(placementId));
        if (!isLoad) {
            Logger.e("GDTAds show rewardVideo failed. error: " + "isLoad:" + isLoad);
            return;
        }

        if (rewardVideoAds.get(placementId).hasShown()) {
            Logger.d("GDTAds can't show rewardVideo. massage: The rewardVideoAd has been shown.Please load the ad again");
            return;
        }

        Logger.d("GDTAds showRewardVideo. placementId: " + placementId);


        rewardVideoAds.get(placementId).showAD();
        // Only this placement turns not ready, until its next onVideoCached.
        loadedStates.put(placementId, false);
    }

    @Override
    public void loadBanner(Activity activity, String hippoAdsId, String placementId, BannerPosition position, IAdsListener listener) {

    }

    @Override
    public void loadBannerWithSize(String hippoAdsId, String placementId, int width, int height, IAdsListener listener) {
        super.loadBannerWithSize(hippoAdsId, placementId, width, height, listener);
    }

    @Override
    public void showBanner(Activity activity, String hippoAdsId, String placementId, IAdsListener listener) {

    }

    @Override
    public void loadNativeExpress(String hippoAdsId, String placementId, int width, int height, NativeExpressStyle style, IAdsListener listener) {
        super.loadNativeExpress(hippoAdsId, placementId, width, height, style, listener);
    }

    @Override
    public void loadInterstitial(String hippoAdsId, String placementId, int width, int height, IAdsListener listener) {

    }

    @Override
    public void setNativeExpressPosition(String hippoAdsId, String placementId, int xP, int yP, IAdsListener listener) {
        super.setNativeExpressPosition(hippoAdsId, placementId, xP, yP, listener);
    }

    @Override
    public void showFullScreenVideo(Activity activity, String hippoAdsId, String placementId, IAdsListener listener) {

    }

    @Override
    public void loadSplash(String hippoAdsId, String placementId, int timeout, IAdsListener listener) {
        super.loadSplash(hippoAdsId, placementId, timeout, listener);
        Logger.d("GDTAds loadAndShowSplashAd. ");
        Logger.i("GDTAds"
                + " hippoAdsId: " + hippoAdsId
                + ", placementId: " + placementId
                + ", timeout: " + timeout);
    }

    @Override
    public void loadRewardVideo(final String hippoAdsId, final String placementId, final IAdsListener listener) {
        Logger.d("GDTAds loadRewardVideo. ");
        Logger.i("GDTAds"
                + " hippoAdsId: " + hippoAdsId
                + ", placementId: " + placementId);

        // Every load starts the placement as not ready, so a show between here and onVideoCached
        // is refused.
        if (loadedStates == null) {
            loadedStates = new ConcurrentHashMap<>();
        }
        loadedStates.put(placementId, false);

        // Each call builds a new RewardVideoAD whose callbacks capture hippoAdsId, placementId and
        // listener. Storing it below replaces any earlier ad for the same placement.
        RewardVideoAD mRewardVideoAd = new RewardVideoAD(context, placementId, new RewardVideoADListener() {

            @Override
            public void onADLoad() {
                Logger.v("GDTAds RewardVideoAds load success.");
            }

            @Override
            public void onVideoCached() {
                // Readiness is set here, not in onADLoad, so isReady turns true only once the
                // video is cached; the successful load report is sent at the same point.
                loadedStates.put(placementId, true);
                Logger.d("GDTAds RewardVideoAds cached success. placementId: " + placementId);
                report("hp_sdk_ad_load", "rewardVideo", "gdt", "success", hippoAdsId, placementId, 0, null);
                if (listener != null) {
                    listener.hippoAdsLoaded(hippoAdsId, "rewardVideo");
                }
            }

            @Override
            public void onADShow() {
                Logger.v("GDTAds showRewardVideo onAdShow");
                report("hp_sdk_ad_show", "rewardVideo", "gdt", null, hippoAdsId, placementId, 0, null);
                if (listener != null) {
                    listener.hippoAdsShown(hippoAdsId, "rewardVideo");
                }
            }

            @Override
            public void onADExpose() {
                Logger.v("GDTAds showRewardVideo onADExpose");
            }

            @Override
            public void onReward() {
                Logger.v("GDTAds showRewardVideo onReward");
            }

            @Override
            public void onADClick() {
                Logger.v("GDTAds showRewardVideo onADClick");
                report("hp_sdk_ad_clicked", "rewardVideo", "gdt", null, hippoAdsId, placementId, 0, null);
                if (listener != null) {
                    listener.hippoAdsClicked(hippoAdsId, "rewardVideo");
                }
            }

            @Override
            public void onVideoComplete() {
                Logger.v("GSTAds showRewardVideo onVideoComplete");
                if (listener != null) {
                    listener.hippoAdsVideoComplete(hippoAdsId, "rewardVideo", "");
                }
            }

            // Closing reports the event and tells the listener, then loads the same placement
            // again with the same ids and listener, so the caller does not have to request the
            // next ad.
            @Override
            public void onADClose() {
                Logger.v("GDTAds showRewardVideo onAdClose");
                report("hp_sdk_ad_closed", "rewardVideo", "gdt", null, hippoAdsId, placementId, 0, null);
                if (listener != null) {
                    listener.hippoAdsClosed(hippoAdsId, "rewardVideo", "");
                }
                //广告关闭后重新加载
                loadRewardVideo(hippoAdsId, placementId, listener);
            }

            // A load error is reported as a failed hp_sdk_ad_load and passed to the listener.
            // Unless the code is 6000, a new load is then scheduled 5000 ms later, with no limit
            // on attempts.
            @Override
            public void onError(AdError adError) {
                Logger.e("GDTAds rewardVideo onError. " + String.format(Locale.getDefault(), "error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg()));
                report("hp_sdk_ad_load", "rewardVideo", "gdt", "failed", hippoAdsId, placementId, adError.getErrorCode(), adError.getErrorMsg());
                if (listener != null) {
                    listener.hippoAdsError(hippoAdsId, "rewardVideo", adError.getErrorCode(), adError.getErrorMsg());
                }
                if (adError.getErrorCode() == 6000) {
                    Logger.d("errorCode == " + adError.getErrorCode() + ", Not retrying load.");
                    return;//不需要重试加载
                }

                //视频加载失败重试。
                final Timer timer = new Timer();
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        report("hp_sdk_ad_retry_toload", "rewardVideo", "gdt", null, hippoAdsId, placementId, 0, null);
                        loadRewardVideo(hippoAdsId, placementId, listener);
                    }
                };
                // Each retry runs on a Timer of its own, whose thread ends once the retry runs. The
                // retried load then posts loadAD back to the UI thread.
                timer.schedule(timerTask, 5000);
            }
        });


        if (rewardVideoAds == null) {
            rewardVideoAds = new ConcurrentHashMap<>();
        }
        rewardVideoAds.put(placementId, mRewardVideoAd);

        // The cast throws ClassCastException unless init received an Activity. The runnable reads
        // the map when it runs, so it loads whichever ad is stored for the placement at that
        // moment.
        final Activity activity = (Activity)context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rewardVideoAds.get(placementId) != null) {
                    rewardVideoAds.get(placementId).loadAD();
                }
            }
        });
    }

    @Override
    public void loadFullScreenVideo(String hippoAdsId, String placementId, IAdsListener listener) {
        Logger.d("GDTAds loadFullScreenVideo. ");
        Logger.i("GDTAds"
                + " hippoAdsId: " + hippoAdsId
                + ", placementId: " + placementId);
    }

    @Override
    public void release() {
    }

    @Override
    public void destroy() {
    }

}
