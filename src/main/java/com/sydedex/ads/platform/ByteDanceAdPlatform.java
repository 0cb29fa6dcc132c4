/*
 * Serves the aggregator's ad calls through the TT ad SDK. init starts the SDK and creates the
 * TTAdNative that every load uses. Video loads store the ad per placement id and mark the id ready
 * only once its video is cached. A show takes the ad out of both places, so each ad plays once,
 * and its close starts the next load. Express banners and native cards are rendered, sized in
 * pixels and kept as views until they are placed in the base class's containers. Load, show, click
 * and close events are reported to HippoReport's sinks and then to the caller's IAdsListener when
 * one is given.
 */
package com.sydedex.ads.platform;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.sydedex.ads.api.HippoReport;
import com.sydedex.ads.api.Variable;
import com.sydedex.ads.bean.BannerPosition;
import com.sydedex.ads.base.BaseAds;
import com.sydedex.ads.listener.IAdsListener;
import com.sydedex.ads.style.NativeExpressStyle;
import com.sydedex.ads.utils.Logger;
import com.sydedex.ads.utils.PhoneScreenSizeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 字节跳动广告平台: reward video, full-screen video, interstitial, banner, native express and
 * splash over the TT ad SDK. Interstitials are served as full-screen videos, as PangleAds does.
 */
public class ByteDanceAdPlatform extends BaseAds {

    /**
     * Created in init and used by every load, so init must come first.
     */
    private static TTAdNative adNative;
    /**
     * All state here is static, keyed by placement id and shared by every instance. A new load for
     * an id replaces that id's earlier ad.
     */
    private static Map<String, TTRewardVideoAd> rewardVideoAds = new ConcurrentHashMap<>();
    /**
     * Full-screen videos and interstitials share this map, and all video kinds share readyIds, so
     * readiness is tracked per id, not per kind.
     */
    private static Map<String, TTFullScreenVideoAd> fullScreenVideoAds = new ConcurrentHashMap<>();
    // Placements whose video is cached and not shown yet.
    private static Set<String> readyIds = ConcurrentHashMap.newKeySet();
    /**
     * The latest rendered card for each placement id; destroy empties it.
     */
    private static Map<String, View> nativeExpressAdViews = new ConcurrentHashMap<>();
    /**
     * One banner view serves every placement. A new render replaces it, and release keeps it so
     * that loadBanner can place it again.
     */
    private static View bannerView;

    @Override
    public void init(Context context, String appId, String appSecret, String appName, String channel) {
        // appContext is kept for reports and for runOnUiThread, which needs it to be an Activity.
        appContext = context;
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(appId)
                .appName(appName)
                .build());
        // createAdNative needs the SDK that the call above started.
        adNative = TTAdSdk.getAdManager().createAdNative(context);
        Logger.i("ByteDanceAds init success："
                + "appId=" + appId
                + ", appName=" + appName
                + ", channel=" + channel);
    }

    /**
     * Builds the map that every event carries, with platform fixed to bytedance. status and
     * message are added only when they are not null. Example: errCode 3 with errMsg "timeout" adds
     * the message "errCode:3, message:timeout".
     */
    private void report(String eventName, String adType, String status, String hippoAdId, String placementId, int errCode, String errMsg) {
        Map<String, String> values = new HashMap<>();
        values.put("adType", adType);
        values.put("platform", "bytedance");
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

    /**
     * Reports hp_sdk_ad_load with status success, then tells the listener if there is one.
     */
    private void loaded(String adType, String hippoAdsId, String placementId, IAdsListener listener) {
        Logger.d("ByteDanceAds load success, adType: " + adType + ", placementId: " + placementId);
        report("hp_sdk_ad_load", adType, "success", hippoAdsId, placementId, 0, null);
        if (listener != null) {
            listener.hippoAdsLoaded(hippoAdsId, adType);
        }
    }

    /**
     * With a reload, the load is retried after 5 s, as the other platforms do.
     */
    private void loadFailed(final String adType, final String hippoAdsId, final String placementId, int code, String message,
                            IAdsListener listener, final Runnable reload) {
        Logger.e("ByteDanceAds load error, adType: " + adType + ", code=" + code + ", message:" + message);
        report("hp_sdk_ad_load", adType, "failed", hippoAdsId, placementId, code, message);
        if (listener != null) {
            listener.hippoAdsError(hippoAdsId, adType, code, message);
        }
        if (reload != null) {
            // Each failure gets a new Timer. Its task cancels its own timer so the timer's thread
            // ends, reports hp_sdk_ad_retry_toload, and then reloads. A load that keeps failing
            // retries every 5000 ms for as long as it fails. A null reload, which render, banner,
            // native and splash failures pass, means no retry.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    report("hp_sdk_ad_retry_toload", adType, null, hippoAdsId, placementId, 0, null);
                    reload.run();
                }
            }, 5000);
        }
    }

    /**
     * shown, clicked and closed each send one report and then make the matching listener call;
     * closed always passes an empty message.
     */
    private void shown(String adType, String hippoAdsId, String placementId, IAdsListener listener) {
        report("hp_sdk_ad_show", adType, null, hippoAdsId, placementId, 0, null);
        if (listener != null) {
            listener.hippoAdsShown(hippoAdsId, adType);
        }
    }

    private void clicked(String adType, String hippoAdsId, String placementId, IAdsListener listener) {
        report("hp_sdk_ad_clicked", adType, null, hippoAdsId, placementId, 0, null);
        if (listener != null) {
            listener.hippoAdsClicked(hippoAdsId, adType);
        }
    }

    private void closed(String adType, String hippoAdsId, String placementId, IAdsListener listener) {
        report("hp_sdk_ad_closed", adType, null, hippoAdsId, placementId, 0, null);
        if (listener != null) {
            listener.hippoAdsClosed(hippoAdsId, adType, "");
        }
    }

    /**
     * Posts to the UI thread only when appContext is an Activity; with any other context the
     * runnable never runs.
     */
    private void runOnUiThread(Runnable runnable) {
        if (appContext instanceof Activity) {
            ((Activity) appContext).runOnUiThread(runnable);
        }
    }

    /**
     * Removes a view from its parent and leaves null or unattached views alone. It is needed
     * before each addView, since Android refuses to add a view that already has a parent.
     */
    private static void detach(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public boolean isReady(String placementId) {
        // True only between a video's cache callback and its show; banner, native and splash loads
        // never touch this set.
        return readyIds.contains(placementId);
    }

    @Override
    public void loadRewardVideo(final String hippoAdsId, final String placementId, final IAdsListener listener) {
        Logger.d("ByteDanceAds loadRewardVideo. hippoAdsId: " + hippoAdsId + ", placementId: " + placementId);
        // One ad per request, tagged with the shared Variable.userId.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(placementId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setUserID(Variable.userId)
                .build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load retries itself after 5 s with the same ids and listener.
                loadFailed("rewardVideo", hippoAdsId, placementId, code, message, listener, new Runnable() {
                    @Override
                    public void run() {
                        loadRewardVideo(hippoAdsId, placementId, listener);
                    }
                });
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The ad object arrives before its video is cached. The id is cleared from
                // readyIds here and marked ready only in onRewardVideoCached, so a show in between
                // finds nothing.
                readyIds.remove(placementId);
                rewardVideoAds.put(placementId, ad);
            }

            @Override
            public void onRewardVideoCached() {
                // Only from here on does isReady return true, and only now does the listener hear
                // hippoAdsLoaded.
                readyIds.add(placementId);
                loaded("rewardVideo", hippoAdsId, placementId, listener);
            }
        });
    }

    @Override
    public void showRewardVideo(final Activity activity, final String hippoAdsId, final String placementId, final IAdsListener listener) {
        final TTRewardVideoAd ad = rewardVideoAds.get(placementId);
        // remove both tests and clears readiness, so one loaded ad passes at most one show. A
        // failed test only logs; the listener is not called.
        if (ad == null || !readyIds.remove(placementId)) {
            Logger.e("ByteDanceAds show rewardVideo failed. placementId: " + placementId + " is not loaded");
            return;
        }
        // The ad also leaves the map, so the next show needs a fresh load, which onAdClose starts.
        rewardVideoAds.remove(placementId);
        final String adType = "rewardVideo";
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                shown(adType, hippoAdsId, placementId, listener);
            }

            @Override
            public void onAdVideoBarClick() {
                clicked(adType, hippoAdsId, placementId, listener);
            }

            @Override
            public void onAdClose() {
                closed(adType, hippoAdsId, placementId, listener);
                //广告关闭后重新加载
                loadRewardVideo(hippoAdsId, placementId, listener);
            }

            @Override
            public void onVideoComplete() {
                // With verification on, the reward waits for onRewardVerify's verdict.
                if (!Variable.shouldVerifyRewarded && listener != null) {
                    listener.hippoAdsVideoComplete(hippoAdsId, adType, "");
                }
            }

            @Override
            public void onVideoError() {
                Logger.e("ByteDanceAds rewardVideo onVideoError. placementId: " + placementId);
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                Logger.v("ByteDanceAds rewardVideo onRewardVerify: " + rewardVerify + ", " + rewardAmount + " " + rewardName);
                // With verification on, only a positive verdict rewards; with it off, this
                // callback just logs. The flag lets only one of the two callbacks call
                // hippoAdsVideoComplete.
                if (Variable.shouldVerifyRewarded && rewardVerify && listener != null) {
                    listener.hippoAdsVideoComplete(hippoAdsId, adType, "");
                }
            }

            @Override
            public void onSkippedVideo() {
                Logger.v("ByteDanceAds rewardVideo onSkippedVideo");
            }
        });
        // Only the show itself runs on the activity's UI thread; the checks and the listener setup
        // above run on the caller's thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ad.showRewardVideoAd(activity);
            }
        });
    }

    /**
     * Shared by full-screen videos and interstitials. adType only labels reports and listener
     * calls, and width and height are carried into each reload.
     */
    private void loadFullScreen(final String adType, final String hippoAdsId, final String placementId,
                                final int width, final int height, final IAdsListener listener) {
        Logger.d("ByteDanceAds load " + adType + ". hippoAdsId: " + hippoAdsId + ", placementId: " + placementId);
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(placementId)
                .setSupportDeepLink(true);
        // The express size is set only when both sides are positive; full-screen calls pass 0 and
        // 0 and so never set it.
        if (width > 0 && height > 0) {
            builder.setExpressViewAcceptedSize(width, height);
        }
        adNative.loadFullScreenVideoAd(builder.build(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                loadFailed(adType, hippoAdsId, placementId, code, message, listener, new Runnable() {
                    @Override
                    public void run() {
                        loadFullScreen(adType, hippoAdsId, placementId, width, height, listener);
                    }
                });
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // As with reward videos, the id becomes ready only after the cache callback.
                readyIds.remove(placementId);
                fullScreenVideoAds.put(placementId, ad);
            }

            @Override
            public void onFullScreenVideoCached() {
                readyIds.add(placementId);
                loaded(adType, hippoAdsId, placementId, listener);
            }
        });
    }

    private void showFullScreen(final String adType, final Activity activity, final String hippoAdsId, final String placementId,
                                final int width, final int height, final IAdsListener listener) {
        final TTFullScreenVideoAd ad = fullScreenVideoAds.get(placementId);
        // Same one-show rule as reward videos: remove clears readiness, and a miss only logs.
        if (ad == null || !readyIds.remove(placementId)) {
            Logger.e("ByteDanceAds show " + adType + " failed. placementId: " + placementId + " is not loaded");
            return;
        }
        fullScreenVideoAds.remove(placementId);
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                shown(adType, hippoAdsId, placementId, listener);
            }

            @Override
            public void onAdVideoBarClick() {
                clicked(adType, hippoAdsId, placementId, listener);
            }

            @Override
            public void onAdClose() {
                // Closing reports first and then starts the next load for this placement.
                closed(adType, hippoAdsId, placementId, listener);
                loadFullScreen(adType, hippoAdsId, placementId, width, height, listener);
            }

            @Override
            public void onVideoComplete() {
                // There is no verification step here: completion reaches the listener at once.
                if (listener != null) {
                    listener.hippoAdsVideoComplete(hippoAdsId, adType, "");
                }
            }

            @Override
            public void onSkippedVideo() {
                Logger.v("ByteDanceAds " + adType + " onSkippedVideo");
            }
        });
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every full-screen and interstitial show uses the GAME_GIFT_BONUS scene.
                ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }
        });
    }

    @Override
    public void loadFullScreenVideo(String hippoAdsId, String placementId, IAdsListener listener) {
        // Full-screen videos never ask for an express size.
        loadFullScreen("fullScreenVideo", hippoAdsId, placementId, 0, 0, listener);
    }

    @Override
    public void showFullScreenVideo(Activity activity, String hippoAdsId, String placementId, IAdsListener listener) {
        showFullScreen("fullScreenVideo", activity, hippoAdsId, placementId, 0, 0, listener);
    }

    @Override
    public void loadInterstitial(String hippoAdsId, String placementId, int width, int height, IAdsListener listener) {
        loadFullScreen("interstitial", hippoAdsId, placementId, width, height, listener);
    }

    @Override
    public void showInterstitial(Activity activity, String hippoAdsId, String placementId, IAdsListener listener) {
        // No size is needed to show; the ad's size was requested at load.
        showFullScreen("interstitial", activity, hippoAdsId, placementId, 0, 0, listener);
    }

    /**
     * Express views come back with the size they were rendered at (dp); they keep it in their
     * container.
     */
    private abstract class ExpressListener implements TTNativeExpressAd.ExpressAdInteractionListener {
        /**
         * The ids and the listener that every event of this ad is reported with.
         */
        final String adType;
        final String hippoAdsId;
        final String placementId;
        final IAdsListener listener;

        ExpressListener(String adType, String hippoAdsId, String placementId, IAdsListener listener) {
            this.adType = adType;
            this.hippoAdsId = hippoAdsId;
            this.placementId = placementId;
            this.listener = listener;
        }

        /**
         * Receives the rendered view on the UI thread just before loaded is reported, so the view
         * is in place when the listener hears hippoAdsLoaded.
         */
        abstract void onRendered(View view);

        @Override
        public void onAdClicked(View view, int type) {
            clicked(adType, hippoAdsId, placementId, listener);
        }

        @Override
        public void onAdShow(View view, int type) {
            // Only logs; the shown report comes from showBanner or showNativeExpress.
            Logger.v("ByteDanceAds " + adType + " onAdShow");
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {
            // A failed render reports a load error and is not retried.
            loadFailed(adType, hippoAdsId, placementId, code, msg, listener, null);
        }

        @Override
        public void onRenderSuccess(final View view, float width, float height) {
            // The SDK gives the size in dp, and multiplying by density gives pixels. Example: 320
            // × 50 dp at density 3 gives 960 × 150 px.
            float density = view.getResources().getDisplayMetrics().density;
            view.setLayoutParams(new FrameLayout.LayoutParams((int) (width * density), (int) (height * density)));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRendered(view);
                    loaded(adType, hippoAdsId, placementId, listener);
                }
            });
        }
    }

    /**
     * Loads one express ad, as a banner or a native card, and renders it. expressListener carries
     * the ids and decides what happens to the rendered view.
     */
    private void loadExpress(final boolean banner, AdSlot adSlot, final ExpressListener expressListener) {
        TTAdNative.NativeExpressAdListener adListener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                loadFailed(expressListener.adType, expressListener.hippoAdsId, expressListener.placementId, code, message,
                        expressListener.listener, null);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result ends here with no report or listener call.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                if (banner) {
                    // A banner's creative rotates every 30 000 ms.
                    ad.setSlideIntervalTime(30 * 1000);
                }
                ad.setExpressInteractionListener(expressListener);
                ad.render();
            }
        };
        if (banner) {
            adNative.loadBannerExpressAd(adSlot, adListener);
        } else {
            adNative.loadNativeExpressAd(adSlot, adListener);
        }
    }

    /**
     * A width of 0 or less takes the screen's width.
     */
    @Override
    public void loadBannerWithSize(String hippoAdsId, String placementId, int width, int height, IAdsListener listener) {
        // The base call runs first, and bannerContainer and expressWidth/expressHeight are read
        // after it. A null container ends the load without a report.
        super.loadBannerWithSize(hippoAdsId, placementId, width, height, listener);
        if (bannerContainer == null) {
            return;
        }
        float acceptedWidth = expressWidth;
        // Example: a 1080 px wide screen at density 2.75 gives an accepted width of about 392.7
        // dp.
        if (acceptedWidth <= 0) {
            PhoneScreenSizeUtil screenSize = new PhoneScreenSizeUtil();
            screenSize.screenSize(appContext);
            acceptedWidth = screenSize.getWidth() / appContext.getResources().getDisplayMetrics().density;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(placementId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(acceptedWidth, expressHeight)
                .build();
        // Banner mode sets the rotation interval and calls loadBannerExpressAd.
        loadExpress(true, adSlot, new ExpressListener("banner", hippoAdsId, placementId, listener) {
            @Override
            void onRendered(View view) {
                // A banner loaded again replaces the one in the window at the next show.
                detach(bannerView);
                bannerView = view;
            }
        });
    }

    @Override
    public void loadBanner(Activity activity, String hippoAdsId, final String placementId, final BannerPosition position, IAdsListener listener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Places the last rendered banner in bannerContainer. Nothing loads here, so
                // loadBannerWithSize must have rendered a banner first.
                if (bannerView == null || bannerContainer == null) {
                    Logger.e("ByteDanceAds place banner failed. placementId: " + placementId + " is not loaded");
                    return;
                }
                // Reuses the params set in onRenderSuccess, keeping the pixel size and changing
                // only the gravity. Example: TOP gives CENTER_HORIZONTAL | TOP.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bannerView.getLayoutParams();
                params.gravity = Gravity.CENTER_HORIZONTAL | (position == BannerPosition.TOP ? Gravity.TOP : Gravity.BOTTOM);
                detach(bannerView);
                bannerContainer.addView(bannerView, params);
            }
        });
    }

    @Override
    public void showBanner(Activity activity, final String hippoAdsId, final String placementId, final IAdsListener listener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shown means attached: a banner that loadBanner has not placed, or that release
                // took out, only logs.
                if (bannerView == null || bannerView.getParent() == null) {
                    Logger.e("ByteDanceAds show banner failed. placementId: " + placementId + " is not loaded");
                    return;
                }
                shown("banner", hippoAdsId, placementId, listener);
            }
        });
    }

    /**
     * Takes the banner out of the window. The ad is kept, so a later showBanner puts it back.
     */
    @Override
    public void release() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                detach(bannerView);
            }
        });
    }

    @Override
    public void loadNativeExpress(String hippoAdsId, final String placementId, int width, int height, NativeExpressStyle style, IAdsListener listener) {
        super.loadNativeExpress(hippoAdsId, placementId, width, height, style, listener);
        // Read after the base call; its width and height, stored as Integers, become the accepted
        // express size.
        Map<String, Object> params = expressParams.get(placementId);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(placementId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize((Integer) params.get("width"), (Integer) params.get("height"))
                .build();
        loadExpress(false, adSlot, new ExpressListener("nativeExpress", hippoAdsId, placementId, listener) {
            @Override
            void onRendered(View view) {
                // put returns the card this id held before, which is detached so that one card per
                // placement stays on screen.
                View old = nativeExpressAdViews.put(placementId, view);
                detach(old);
                // The card goes into the placement's container when expressViews has one;
                // otherwise it is only stored.
                if (expressViews != null && expressViews.get(placementId) != null) {
                    expressViews.get(placementId).addView(view);
                }
            }
        });
    }

    @Override
    public void showNativeExpress(Activity activity, String hippoAdsId, String placementId, IAdsListener listener) {
        super.showNativeExpress(activity, hippoAdsId, placementId, listener);
        // Loaded means a card is stored for the id; whether it is attached is not checked.
        if (nativeExpressAdViews.get(placementId) == null) {
            Logger.e("ByteDanceAds show nativeExpress failed. placementId: " + placementId + " is not loaded");
            return;
        }
        shown("nativeExpress", hippoAdsId, placementId, listener);
    }

    /**
     * Takes every native express ad out of its card.
     */
    @Override
    public void destroy() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (View view : nativeExpressAdViews.values()) {
                    detach(view);
                }
                // After clearing, a show needs a new load.
                nativeExpressAdViews.clear();
            }
        });
    }

    @Override
    public void loadSplash(final String hippoAdsId, final String placementId, int timeout, final IAdsListener listener) {
        super.loadSplash(hippoAdsId, placementId, timeout, listener);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(placementId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        final String adType = "splash";
        // timeout goes to the SDK with the request; errors go to loadFailed without a retry.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                loadFailed(adType, hippoAdsId, placementId, code, message, listener, null);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // Splash has no cache step: it counts as loaded as soon as the ad arrives and
                // never enters readyIds.
                loaded(adType, hippoAdsId, placementId, listener);
                final View splashView = ad.getSplashView();
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        clicked(adType, hippoAdsId, placementId, listener);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        shown(adType, hippoAdsId, placementId, listener);
                    }

                    @Override
                    public void onAdSkip() {
                        // Skip and time-over share one path: the view is detached and closed is
                        // reported.
                        onAdTimeOver();
                    }

                    @Override
                    public void onAdTimeOver() {
                        detach(splashView);
                        closed(adType, hippoAdsId, placementId, listener);
                    }
                });
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Without a splashContainer the view is never placed. With one, earlier
                        // content is cleared and the view fills the container.
                        if (splashContainer != null) {
                            splashContainer.removeAllViews();
                            splashContainer.addView(splashView, new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                        }
                    }
                });
            }
        }, timeout);
    }
}
