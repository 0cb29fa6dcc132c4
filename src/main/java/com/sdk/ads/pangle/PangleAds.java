/*
 * Adapts the ad SDK to the app's AdAdapter contract by loading and showing rewarded video, banner
 * and full-screen video ads. init reads slot ids from a JSON config, initialises the SDK and
 * creates the shared adNative loader, then starts the rewarded and banner loads. Every load method
 * goes through adNative, so initSdk has to run before any of them. Results arrive in SDK listener
 * callbacks, which store the ad in a field and set flags such as rewardReady, bannerHidden and
 * fullScreenCached that the show and hide methods read. Banner views go into AdManager's
 * rootLayout, and view work is posted with runOnUiThread on the stored activity.
 */
package com.sdk.ads.pangle;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.sdk.ads.AdManager;
import com.sdk.ads.base.AdAdapter;
import com.sdk.ads.event.AdEventReporter;
import com.utils.ScreenUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one SDK loader and at most one pending ad per format. getInstance hands out a lazily
 * created shared instance.
 */
public class PangleAds extends AdAdapter {

    private Activity activity;
    private String appId;
    private String advId;
    private TTAdNative adNative;
    private TTRewardVideoAd rewardVideoAd;
    private TTNativeExpressAd bannerAd;
    private String bannerId;
    private String splashId;
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * True from onRewardVideoCached until the next show, close, completion, error, skip or reward
     * callback, or a load error; isReady returns it as is.
     */
    private boolean rewardReady = false;
    public String platformName = "ttad";
    private static PangleAds instance;
    /**
     * Set by hideBanner and cleared by showBanner. onRenderSuccess reads it so that a banner
     * finishing its render while hidden is dropped.
     */
    private boolean bannerHidden = false;
    /**
     * Lets onDownloadActive log its message once per download run; onIdle resets it.
     */
    private boolean downloading = false;
    private View bannerView;
    private String panelId = "YOUR_PANEL_CODE_ID";
    /**
     * Read from the launching Intent's is_express extra. When true, the full-screen slot asks for
     * a screen-sized express view.
     */
    private boolean isExpress = false;
    /**
     * Reset when a full-screen ad loads and set once its video is cached.
     */
    private boolean fullScreenCached = false;

    public static PangleAds getInstance() {
        if (instance == null) {
            instance = new PangleAds();
        }
        return instance;
    }

    @Override
    public void init(Activity activity, JSONObject jsonObject) throws JSONException {
        // Keeps the first activity it is given, so later init calls with another activity leave
        // the stored one in place.
        if (this.activity == null) {
            this.activity = activity;
        }
        // getString throws JSONException when any of these five keys is absent, so init stops
        // before the SDK is initialised or any load starts.
        this.appId = jsonObject.getString("appId");
        this.advId = jsonObject.getString("advId");
        this.bannerId = jsonObject.getString("bannerId");
        this.splashId = jsonObject.getString("splashId");
        this.panelId = jsonObject.getString("panelId");

        // The SDK and adNative must exist before the rewarded and banner loads below, which both
        // call adNative.
        initSdk(appId, this.activity);
        AdEventReporter.report("InitSDK", "");
        loadRewardVideo();
        loadBannerAd();
    }

    @Override
    public void initAds() {
        PangleSdk.getManager();
        // Must run before loadFullScreenVideo, because isExpress decides whether that slot
        // requests an express view size.
        readExpressFlag();
        loadFullScreenVideo(panelId, 2);
    }

    public void initSdk(String appId, Activity activity) {
        // A null activity argument keeps the stored one, and a stored activity is never replaced
        // here.
        if (this.activity == null && activity != null) {
            this.activity = activity;
        }
        PangleSdk.init(this.activity, appId);
        adNative = PangleSdk.getManager().createAdNative(this.activity);
    }

    @Override
    public boolean isReady() {
        return rewardReady;
    }

    @Override
    public void loadRewardVideo() {
        // The rewarded slot uses advId from init, accepts 1080 by 1920 images and asks for up to
        // two ads, with reward amount 3 passed to the SDK.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(this.advId)
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币")
                .setRewardAmount(3)
                .setUserID("user123")
                .setOrientation(2)
                .setMediaExtra("media_extra")
                .build();
        // rewardReady turns true only in onRewardVideoCached, not when the ad object arrives, so
        // isReady stays false until the video data is cached.
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AdEventReporter.report("onError", "");
                rewardReady = false;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Replaces any earlier rewarded ad and attaches the interaction listener before
                // the ad can be shown.
                rewardVideoAd = ad;
                // 设置广告互动监听回调
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        rewardReady = false;
                        AdEventReporter.report("onAdShow", "");
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        rewardReady = false;
                        AdEventReporter.report("onAdClose", "");
                    }

                    @Override
                    public void onVideoComplete() {
                        // The reward is reported once, from a verified onRewardVerify.
                        rewardReady = false;
                    }

                    @Override
                    public void onVideoError() {
                        rewardReady = false;
                        AdEventReporter.report("onError", "");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        rewardReady = false;
                        // A failed verification reports nothing, so onVideoComplete goes out only
                        // for verified rewards.
                        if (rewardVerify) {
                            AdEventReporter.report("onVideoComplete", "");
                        }
                    }

                    // A skip reports the same onAdClose event as a normal close.
                    @Override
                    public void onSkippedVideo() {
                        rewardReady = false;
                        AdEventReporter.report("onAdClose", "");
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                rewardReady = true;
                AdEventReporter.report("onAdLoaded", "");
            }
        });
    }

    @Override
    public void showRewardVideo() {
        // Does nothing when no rewarded ad has loaded. It does not consult rewardReady, so a
        // loaded but uncached ad is still passed to the SDK to show.
        if (rewardVideoAd != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rewardVideoAd.showRewardVideoAd(activity);
                }
            });
        }
    }

    @Override
    public void loadBannerAd() {
        // The same 400 by 40 size is given both as the express view size and as the accepted image
        // size.
        float expressViewWidth = 400;
        float expressViewHeight = 40;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(bannerId)
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(400, 40)
                .build();
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("NativeTTAD", "load error : " + code + ", " + message);
                // On a load failure, a banner view shown earlier is detached from its parent
                // container.
                if (bannerView != null && bannerView.getParent() != null)
                    ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list keeps the previous bannerAd unchanged.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first of up to three returned ads is used. The slide interval is 30 *
                // 1000 = 30000 ms, and render() leads to onRenderSuccess or onRenderFail in
                // bindExpressListener.
                bannerAd = ads.get(0);
                bannerAd.setSlideIntervalTime(30 * 1000);
                bindExpressListener(bannerAd);
                bannerAd.render();
            }
        });
    }

    private void bindExpressListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d("NativeTTAD", "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d("NativeTTAD", "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis()));
                Log.d("NativeTTAD", msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // While hidden, the rendered view is neither stored in bannerView nor added.
                if (bannerHidden) {
                    Log.d("NativeTTAD", "Banner已经关闭了");
                    return;
                }
                bannerView = view;
                Log.d("NativeTTAD", "渲染成功");
                // The container stays invisible after a render until showBanner makes it visible.
                AdManager.getInstance().rootLayout.setVisibility(View.INVISIBLE);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("NativeTTAD", "TT showBanner");
                        // only add the banner once, into an empty container
                        if (AdManager.getInstance().rootLayout != null && AdManager.getInstance().rootLayout.getChildCount() <= 0) {
                            Log.d("NativeTTAD", "Banner添加");
                            // When the container already holds a child, the new view is not added,
                            // even though bannerView now points at it.
                            AdManager.getInstance().rootLayout.addView(bannerView);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void showBanner() {
        // Only clears the flag and shows the container. It neither loads nor adds a view, so
        // nothing appears until a render has succeeded.
        bannerHidden = false;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().rootLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void hideBanner() {
        bannerHidden = true;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().rootLayout.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void readExpressFlag() {
        // With no Intent, isExpress keeps its current value, which is false unless set before.
        Intent it = activity.getIntent();
        if (it == null) {
            return;
        }
        isExpress = it.getBooleanExtra("is_express", false);
    }

    /**
     * Turns the SDK's full-video type code into a label used only in the load log. Codes other
     * than 0, 1 and 2 get the unknown label with the code appended.
     */
    private String describeType(int type) {
        switch (type) {
            case 0:
                return "普通全屏视频，type=" + type;
            case 1:
                return "Playable全屏视频，type=" + type;
            case 2:
                return "纯Playable，type=" + type;
            default:
                return "未知类型+type=" + type;
        }
    }

    /**
     * Builds the slot from panelId alone and adds the screen width and height as the express size
     * only when isExpress is set.
     */
    private void loadFullScreenVideo(String panelId, int orientation) {
        float expressViewWidth = ScreenUtils.getScreenWidth(activity);
        float expressViewHeight = ScreenUtils.getScreenHeight(activity);
        Log.d("NativeTTAD", "expressViewWidth:" + expressViewWidth);
        Log.d("NativeTTAD", "expressViewHeight:" + expressViewHeight);
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(panelId);
        if (isExpress) {
            builder.setExpressViewAcceptedSize(expressViewWidth, expressViewHeight);
        }
        AdSlot adSlot = builder.build();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("NativeTTAD", "Callback --> onError: " + code + ", " + message);
                Log.d("NativeTTAD", message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e("NativeTTAD", "Callback --> onFullScreenVideoAdLoad");
                Log.d("NativeTTAD", "FullVideoAd loaded  广告类型：" + describeType(ad.getFullVideoAdType()));
                // Stores the new ad and clears fullScreenCached until onFullScreenVideoCached
                // fires. The interaction callbacks below only log.
                fullScreenVideoAd = ad;
                fullScreenCached = false;
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d("NativeTTAD", "Callback --> FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d("NativeTTAD", "Callback --> FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d("NativeTTAD", "Callback --> FullVideoAd close");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d("NativeTTAD", "Callback --> FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d("NativeTTAD", "Callback --> FullVideoAd skipped");
                    }
                });
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        downloading = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        // For example, the first onDownloadActive sets the flag and logs, and
                        // later progress calls only log bytes until onIdle clears it.
                        if (!downloading) {
                            downloading = true;
                            Log.d("NativeTTAD", "下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        Log.d("NativeTTAD", "下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        Log.d("NativeTTAD", "下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                        Log.d("NativeTTAD", "下载完成，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                        Log.d("NativeTTAD", "安装完成，点击下载区域打开");
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.e("NativeTTAD", "Callback --> onFullScreenVideoCached");
                // The flag was just set, so the branch below depends only on whether
                // fullScreenVideoAd is still non-null.
                fullScreenCached = true;
                Log.d("NativeTTAD", "FullVideoAd video cached");
                if (fullScreenVideoAd != null && fullScreenCached) {
                    // The full-screen ad is shown as soon as its video is cached, with no separate
                    // show call. The field is then nulled, so a repeated cached callback takes the
                    // else branch and logs.
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                            fullScreenVideoAd = null;
                        }
                    });
                } else {
                    Log.d("NativeTTAD", "请先加载广告");
                }
            }
        });
    }
}
