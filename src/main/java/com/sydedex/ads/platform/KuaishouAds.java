/*
 * Adapts an ad SDK's interaction ads to the BaseAds interface. Interstitial, rewarded video and
 * full-screen video all share the same load and show paths, and the ad type string only labels
 * reports and listener calls. init stores appContext and starts the SDK. loadAd requests one ad
 * for a placement and keeps it in interactionAds, retrying after 5 seconds on each failure. showAd
 * attaches callbacks and plays the stored ad. The entry is removed when playback starts, and a new
 * load begins when the ad page is dismissed.
 */
package com.sydedex.ads.platform;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.sydedex.ads.api.HippoReport;
import com.sydedex.ads.bean.BannerPosition;
import com.sydedex.ads.base.BaseAds;
import com.sydedex.ads.listener.IAdsListener;
import com.sydedex.ads.utils.Logger;
import com.kwad.sdk.KsAdSDK;
import com.kwad.sdk.ProductInfo;
import com.kwad.sdk.export.i.IAdRequestManager;
import com.kwad.sdk.export.i.IInteractionAd;
import com.kwad.sdk.protocol.model.AdScene;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class KuaishouAds extends BaseAds {

    /**
     * The map belongs to each instance and is keyed by placement id alone, so loads of different
     * ad types for one placement overwrite each other. An entry lasts from a successful load until
     * playback starts.
     */
    private Map<String, IInteractionAd> interactionAds = new HashMap<>();

    @Override
    public void init(Context context, String appId, String appSecret, String appName, String channel) {
        // appContext is inherited from BaseAds and used by every HippoReport call below, so init
        // must come before any load or show.
        appContext = context;

        ProductInfo productInfo = new ProductInfo();
        productInfo.appId = appId;
        productInfo.name = appName;
        // SDK debug logging is switched on in every init, before KsAdSDK.init runs.
        KsAdSDK.setDebugLogEnable(true);
        KsAdSDK.init(context, productInfo);
        Logger.i("KuaishouAds init success："
                + "appId=" + appId
                + ", appName=" + appName);
    }

    @Override
    public void release() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void loadBanner(Activity activity, String hippoAdsId, String placementId, BannerPosition position, IAdsListener listener) {
    }

    @Override
    public void showBanner(Activity activity, String hippoAdsId, String placementId, IAdsListener listener) {
    }

    @Override
    public void setNativeExpressPosition(String hippoAdsId, String placementId, int xP, int yP, IAdsListener listener) {
    }

    @Override
    public boolean isReady(String placementId) {
        // True from a successful load until onVideoPlayStart removes the ad, so a show that never
        // starts playback leaves the placement ready.
        IInteractionAd interactionAd = interactionAds.get(placementId);
        return interactionAd != null;
    }

    @Override
    public void showInterstitial(Activity activity, String hippoAdsId, String placementId, IAdsListener listener) {
        showAd(activity, hippoAdsId, placementId, listener, "interstitial");
    }

    @Override
    public void showRewardVideo(Activity activity, String hippoAdsId, String placementId, IAdsListener listener) {
        showAd(activity, hippoAdsId, placementId, listener, "rewardVideo");
    }

    @Override
    public void showFullScreenVideo(Activity activity, String hippoAdsId, String placementId, IAdsListener listener) {
        showAd(activity, hippoAdsId, placementId, listener, "fullScreenVideo");
    }

    @Override
    public void loadInterstitial(String hippoAdsId, String placementId, int width, int height, IAdsListener listener) {
        loadAd(hippoAdsId, placementId, listener, "interstitial");
    }

    @Override
    public void loadFullScreenVideo(String hippoAdsId, String placementId, IAdsListener listener) {
        loadAd(hippoAdsId, placementId, listener, "fullScreenVideo");
    }

    @Override
    public void loadRewardVideo(String hippoAdsId, String placementId, IAdsListener listener) {
        loadAd(hippoAdsId, placementId, listener, "rewardVideo");
    }

    private void showAd(Activity activity, final String hippoAdsId, final String placementId, final IAdsListener listener, final String adType) {
        // With no stored ad the call only logs a warning; the listener receives no error.
        IInteractionAd interactionAd = interactionAds.get(placementId);
        if (interactionAd == null) {
            Logger.w(String.format("NO ad is filled, adType:%s, hippoAdsId:%s, placementId:%s",
                    adType, hippoAdsId, placementId));
            return;
        }

        // A new listener is attached on every show, capturing this call's ids, listener and adType
        // for the callbacks.
        interactionAd.setAdInteractionListener(new IInteractionAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                Logger.v(String.format("KuaishouAds showAd onAdClicked, adType:%s, hippoAdsId:%s, placementId:%s",
                        adType, hippoAdsId, placementId));
                // Click, close and show reports carry adType, hippoAdId and platform, but unlike
                // load reports they carry no status.
                Map<String, String> value = new HashMap<>();
                value.put("adType", adType);
                value.put("hippoAdId", hippoAdsId);
                value.put("platform", "kuaishou");
                HippoReport.reportEvent(appContext, "hp_sdk_ad_clicked", value);

                if (listener != null) {
                    listener.hippoAdsClicked(hippoAdsId, adType);
                }
            }

            @Override
            public void onPageDismiss() {
                Logger.v(String.format("KuaishouAds showAd onPageDismiss, adType:%s, hippoAdsId:%s, placementId:%s",
                        adType, hippoAdsId, placementId));
                Map<String, String> value = new HashMap<>();
                value.put("adType", adType);
                value.put("hippoAdId", hippoAdsId);
                value.put("platform", "kuaishou");
                HippoReport.reportEvent(appContext, "hp_sdk_ad_closed", value);

                if (listener != null) {
                    listener.hippoAdsClosed(hippoAdsId, adType, "");
                }
                // Dismissal starts a fresh load with the same ids, listener and type, which
                // refills interactionAds for the next show.
                loadAd(hippoAdsId, placementId, listener, adType);
            }

            @Override
            public void onVideoPlayEnd() {
                Logger.v(String.format("KuaishouAds showAd onVideoPlayEnd, adType:%s, hippoAdsId:%s, placementId:%s",
                        adType, hippoAdsId, placementId));
                if (listener != null) {
                    // Completion reaches the listener with an empty third argument and, unlike
                    // start, click and dismissal, sends no report.
                    listener.hippoAdsVideoComplete(hippoAdsId, adType, "");
                }
            }

            @Override
            public void onVideoPlayStart() {
                Logger.v(String.format("KuaishouAds showAd onVideoPlayStart, adType:%s, hippoAdsId:%s, placementId:%s",
                        adType, hippoAdsId, placementId));
                Map<String, String> value = new HashMap<>();
                value.put("adType", adType);
                value.put("hippoAdId", hippoAdsId);
                value.put("platform", "kuaishou");
                HippoReport.reportEvent(appContext, "hp_sdk_ad_show", value);

                if (listener != null) {
                    listener.hippoAdsShown(hippoAdsId, adType);
                }
                // Removing the ad when playback starts, not on dismissal, makes isReady false
                // while the ad is still on screen, so a second show cannot replay it.
                interactionAds.remove(placementId);
            }
        });

        // Only ORIENTATION_PORTRAIT counts as vertical; landscape and undefined orientations pass
        // false.
        int orientation = activity.getResources().getConfiguration().orientation;
        boolean vertical = orientation == Configuration.ORIENTATION_PORTRAIT;

        interactionAd.showInteractionAd(activity, vertical);
    }

    private void loadAd(final String hippoAdsId, final String placementId,
                        final IAdsListener listener, final String adType) {
        // placementId must be a decimal integer. A value like "abc" throws NumberFormatException
        // here, before any request is made. adNum of 1 asks for a single ad.
        AdScene adScene = new AdScene(Integer.parseInt(placementId));
        adScene.adNum = 1;
        KsAdSDK.getAdManager().loadInteractionAd(adScene, new IAdRequestManager.InteractionAdListener() {

            @Override
            public void onInteractionAdLoad(int code, String msg, List<IInteractionAd> adList) {
                // Success needs code 1 and a non-empty list. Only the first ad is kept,
                // overwriting any unplayed ad for this placement. Any other result is reported as
                // a failed load, passed to the listener and retried.
                if (code == 1 && adList != null && adList.size() > 0) {
                    Logger.d(String.format("KuaishouAds load success, adType:%s, hippoAdsId:%s, placementId:%s",
                            adType, hippoAdsId, placementId));
                    IInteractionAd ad = adList.get(0);
                    interactionAds.put(placementId, ad);
                    Map<String, String> value = new HashMap<>();
                    value.put("adType", adType);
                    value.put("platform", "kuaishou");
                    value.put("status", "success");
                    value.put("hippoAdId", hippoAdsId);
                    HippoReport.reportEvent(appContext, "hp_sdk_ad_load", value);

                    if (listener != null) {
                        listener.hippoAdsLoaded(hippoAdsId, adType);
                    }
                } else {
                    Logger.e("Bytedance loadInteractionAd error:" + "code=" + code + ", message:" + msg);
                    Map<String, String> value = new HashMap<>();
                    value.put("adType", adType);
                    value.put("platform", "kuaishou");
                    value.put("status", "failed");
                    value.put("hippoAdId", hippoAdsId);
                    value.put("message", "errCode:" + code + ", message:" + msg);
                    HippoReport.reportEvent(appContext, "hp_sdk_ad_load", value);

                    if (listener != null) {
                        listener.hippoAdsError(hippoAdsId, adType, code, msg);
                    }
                    retryLoad(hippoAdsId, placementId, listener, adType);
                }
            }
        });
    }

    /**
     * Waits 5000 ms, then reports hp_sdk_ad_retry_toload and calls loadAd with the same arguments,
     * so the listener gets one hippoAdsError per failed attempt.
     */
    private void retryLoad(final String hippoAdsId, final String placementId, final IAdsListener listener, final String adType) {
        final Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                Map<String, String> value = new HashMap<>();
                value.put("adType", adType);
                value.put("hippoAdId", hippoAdsId);
                value.put("platform", "kuaishou");
                HippoReport.reportEvent(appContext, "hp_sdk_ad_retry_toload", value);

                loadAd(hippoAdsId, placementId, listener, adType);
            }
        };
        // There is no retry limit. A placement that keeps failing reloads every 5 s, each time on
        // a Timer thread of its own that ends once the retry runs.
        timer.schedule(timerTask, 5000);
    }
}
