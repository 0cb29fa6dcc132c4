/*
 * Loads and shows MimoSdk reward video ads per placement id, reporting each stage to HippoReport
 * and to the IAdsListener. init stores the context and starts MimoSdk, and it must run before any
 * load. loadRewardVideo creates a fresh RewardVideoAd, marks the placement not loaded and loads it
 * on the UI thread; a successful load marks it loaded, which makes isReady true. showRewardVideo
 * requires isReady, clears the loaded flag and shows the ad, and closing the ad starts the next
 * load. The two static maps, both keyed by placement id, are the state these steps share.
 */
package com.sydedex.ads.platform;

import android.app.Activity;
import android.content.Context;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.sydedex.ads.api.HippoReport;
import com.sydedex.ads.bean.BannerPosition;
import com.sydedex.ads.base.BaseAds;
import com.sydedex.ads.listener.IAdsListener;
import com.sydedex.ads.utils.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 小米广告平台: init and reward video. All state is static, as in GdtAds.
 */
public class XiaomiAdPlatform extends BaseAds {

    /**
     * Holds one RewardVideoAd per placement, and a new load replaces the earlier instance.
     * ConcurrentHashMap rejects null keys, so a null placementId throws NullPointerException here
     * and in isReady.
     */
    private static Map<String, RewardVideoAd> rewardVideoAds = new ConcurrentHashMap<>();
    /**
     * True only between a successful load and the next show or load of that placement; false or
     * absent means not ready.
     */
    private static Map<String, Boolean> loadedStates = new ConcurrentHashMap<>();

    @Override
    public void init(Context context, String appId, String appSecret, String appName, String channel) {
        // Used for reporting and for the UI-thread hop in loadRewardVideo, which casts it to
        // Activity, so this context must be an Activity before any load.
        appContext = context;
        MimoSdk.init(context, appId);
        Logger.i("XiaomiAds init success："
                + "appId=" + appId
                + ", appName=" + appName
                + ", channel=" + channel);
    }

    /**
     * Builds the parameter map for one HippoReport event. adType and platform are fixed, status
     * and message are added only when non-null, and errCode appears only inside message; for
     * example, code 3 with errMsg "timeout" gives "errCode:3, message:timeout".
     */
    private void report(String eventName, String status, String hippoAdId, String placementId, int errCode, String errMsg) {
        Map<String, String> values = new HashMap<>();
        values.put("adType", "rewardVideo");
        values.put("platform", "xiaomi");
        if (status != null) {
            values.put("status", status);
        }
        values.put("hippoAdId", hippoAdId);
        values.put("placementId", placementId);
        if (errMsg != null) {
            values.put("message", "errCode:" + errCode + ", message:" + errMsg);
        }
        HippoReport.reportEvent(appContext, eventName, values);
    }

    @Override
    public boolean isReady(String placementId) {
        // Boolean.TRUE.equals handles the null that get returns for a placement that was never
        // loaded.
        return rewardVideoAds.containsKey(placementId) && Boolean.TRUE.equals(loadedStates.get(placementId));
    }

    @Override
    public void loadRewardVideo(final String hippoAdsId, final String placementId, final IAdsListener listener) {
        Logger.d("XiaomiAds loadRewardVideo. hippoAdsId: " + hippoAdsId + ", placementId: " + placementId);
        // Cleared before the request so that isReady reports false while a load is in flight.
        loadedStates.put(placementId, false);
        final RewardVideoAd rewardVideoAd = new RewardVideoAd();
        rewardVideoAds.put(placementId, rewardVideoAd);
        ((Activity) appContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread through the Activity cast of appContext. loadRewardVideo
                // is also called from the Timer thread on retry, and this hop moves that SDK call
                // back onto the UI thread.
                rewardVideoAd.loadAd(placementId, new RewardVideoAd.RewardVideoLoadListener() {
                    @Override
                    public void onAdLoadSuccess() {
                        loadedStates.put(placementId, true);
                        report("hp_sdk_ad_load", "success", hippoAdsId, placementId, 0, null);
                        if (listener != null) {
                            listener.hippoAdsLoaded(hippoAdsId, "rewardVideo");
                        }
                    }

                    @Override
                    public void onAdLoadFailed(int errorCode, String errorMsg) {
                        Logger.e("XiaomiAds rewardVideo onAdLoadFailed. code: " + errorCode + ", msg: " + errorMsg);
                        report("hp_sdk_ad_load", "failed", hippoAdsId, placementId, errorCode, errorMsg);
                        if (listener != null) {
                            listener.hippoAdsError(hippoAdsId, "rewardVideo", errorCode, errorMsg);
                        }
                        //视频加载失败重试。
                        final Timer timer = new Timer();
                        // Each failure schedules one more load attempt 5000 ms later, so while
                        // loads keep failing they repeat at that interval, each reporting a retry
                        // event first.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Cancelling the one-shot Timer ends its background thread once
                                // the task has run.
                                timer.cancel();
                                report("hp_sdk_ad_retry_toload", null, hippoAdsId, placementId, 0, null);
                                loadRewardVideo(hippoAdsId, placementId, listener);
                            }
                        }, 5000);
                    }
                });
            }
        });
    }

    @Override
    public void showRewardVideo(Activity activity, final String hippoAdsId, final String placementId, final IAdsListener listener) {
        if (!isReady(placementId)) {
            Logger.e("XiaomiAds show rewardVideo failed. placementId: " + placementId + " is not loaded");
            return;
        }
        // Cleared before showing so the same ad cannot be shown twice; isReady stays false until
        // the reload started in onAdDismissed succeeds.
        loadedStates.put(placementId, false);
        rewardVideoAds.get(placementId).showAd(activity, new RewardVideoAd.RewardVideoInteractionListener() {
            @Override
            public void onAdPresent() {
                report("hp_sdk_ad_show", null, hippoAdsId, placementId, 0, null);
                if (listener != null) {
                    listener.hippoAdsShown(hippoAdsId, "rewardVideo");
                }
            }

            @Override
            public void onAdClick() {
                report("hp_sdk_ad_clicked", null, hippoAdsId, placementId, 0, null);
                if (listener != null) {
                    listener.hippoAdsClicked(hippoAdsId, "rewardVideo");
                }
            }

            @Override
            public void onVideoComplete() {
                if (listener != null) {
                    listener.hippoAdsVideoComplete(hippoAdsId, "rewardVideo", "");
                }
            }

            @Override
            public void onReward() {
                // onReward only logs, and reports nothing to HippoReport or the listener.
                Logger.v("XiaomiAds showRewardVideo onReward");
            }

            @Override
            public void onAdDismissed() {
                report("hp_sdk_ad_closed", null, hippoAdsId, placementId, 0, null);
                if (listener != null) {
                    listener.hippoAdsClosed(hippoAdsId, "rewardVideo", "");
                }
                //广告关闭后重新加载
                loadRewardVideo(hippoAdsId, placementId, listener);
            }

            @Override
            public void onAdFailed(String message) {
                // A show failure sends no HippoReport event and starts no reload, so the placement
                // stays not ready until loadRewardVideo is called again.
                Logger.e("XiaomiAds show rewardVideo failed. " + message);
                if (listener != null) {
                    listener.hippoAdsError(hippoAdsId, "rewardVideo", -1, message);
                }
            }
        });
    }

    @Override
    public void loadFullScreenVideo(String hippoAdsId, String placementId, IAdsListener listener) {
        Logger.d("XiaomiAds loadFullScreenVideo. hippoAdsId: " + hippoAdsId + ", placementId: " + placementId);
    }

    @Override
    public void showFullScreenVideo(Activity activity, String hippoAdsId, String placementId, IAdsListener listener) {
    }

    @Override
    public void loadInterstitial(String hippoAdsId, String placementId, int width, int height, IAdsListener listener) {
    }

    @Override
    public void showInterstitial(Activity activity, String hippoAdsId, String placementId, IAdsListener listener) {
    }

    @Override
    public void loadBanner(Activity activity, String hippoAdsId, String placementId, BannerPosition position, IAdsListener listener) {
    }

    @Override
    public void showBanner(Activity activity, String hippoAdsId, String placementId, IAdsListener listener) {
    }

    @Override
    public void release() {
    }

    @Override
    public void destroy() {
    }
}
