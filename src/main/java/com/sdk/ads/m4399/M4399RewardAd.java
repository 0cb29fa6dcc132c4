/*
 * Adapts the 4399 ad union SDK to the AdAdapter interface for a reward video and a banner, as a
 * lazily created singleton. init stores the ids, starts the SDK with the listener held in a field,
 * and takes AdManager's root layout as the banner container. No ad object exists until loadAd or
 * prepareBanner creates one. A reward video counts as loaded whenever its AdUnionVideo object
 * exists; the listener drops the object after a dismiss or an error, so the next loadAd builds a
 * fresh one. The banner is created once and loaded on each showBanner. It is destroyed on an error
 * or a dismiss, after which prepareBanner must run again.
 */
package com.sdk.ads.m4399;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.mob4399.adunion.AdUnionBanner;
import com.mob4399.adunion.AdUnionSDK;
import com.mob4399.adunion.AdUnionVideo;
import com.mob4399.adunion.listener.OnAuBannerAdListener;
import com.mob4399.adunion.listener.OnAuInitListener;
import com.mob4399.adunion.listener.OnAuVideoAdListener;
import com.sdk.ads.AdManager;
import com.sdk.ads.base.AdAdapter;
import com.sdk.ads.event.AdEventReporter;

import org.json.JSONObject;

/**
 * Reward video and banner ads for the 4399 ad union.
 */
public class M4399RewardAd extends AdAdapter {
    private String appId,advId,bannerId;
    /**
     * Null means no video is held; the listener nulls it on dismiss and on error, which isLoaded
     * and loadAd rely on.
     */
    private AdUnionVideo rewardVideo;
    /**
     * Written both by prepareBanner and by its own listener; a non-null value is what lets
     * showBanner and hideBanner act.
     */
    private AdUnionBanner banner  ;
    public String platformName = "m4399";
    private static M4399RewardAd instance;
    private Activity activity;
    private boolean initDone =false;
    private RelativeLayout bannerContainer;

    public static M4399RewardAd getInstance(){
        if (instance == null){
            instance  = new M4399RewardAd();
        }
        return instance;
    }

    /** Creates the reward video ad. */
    private void createRewardVideo(){
        OnAuVideoAdListener rewardVideoListener = new OnAuVideoAdListener() {

            @Override
            public void onAdComplete() {
                super.onAdComplete();
                // video watched to the end
                AdEventReporter.report("onVideoComplete","");
            }

            @Override
            public void onAdDismissed() {
                super.onAdDismissed();
                AdEventReporter.report("onAdClose","");
                // Dropping the used video makes isLoaded false and lets the next loadAd create a
                // new one.
                rewardVideo = null;
            }

            @Override
            public void onAdError(int errorCode, String errorMsg) {
                super.onAdError(errorCode, errorMsg);
                rewardVideo = null;
                AdEventReporter.report("onButton","");
            }
        };
        // Constructing the AdUnionVideo is the only step loadAd takes; isLoaded turns true as soon
        // as this object is assigned.
        rewardVideo = new AdUnionVideo(activity,advId, rewardVideoListener);
    }

    /** Creates the banner ad. */
    private void createBanner(){
        Log.d("NativeM4399","\u521d\u59cb\u5316Banner");
        banner = new AdUnionBanner(activity,bannerId, new OnAuBannerAdListener() {

            @Override
            public void onAdError(int errorCode, String errorMsg) {
                super.onAdError(errorCode, errorMsg);
                AdEventReporter.report("onBannerAdError","");
                // The null check covers a banner that an earlier error or dismiss has already
                // destroyed and cleared.
                if (banner != null){
                    banner.destroy();
                    banner = null;
                }
            }

            @Override
            public void onAdDisplayed() {
                super.onAdDisplayed();
                AdEventReporter.report("onBannerAdShow","");
            }

            @Override
            public void onAdDismiss() {
                super.onAdDismiss();
                AdEventReporter.report("onBannerAdClose","");
                if (banner != null){
                    banner.destroy();
                    banner = null;
                }
            }

            @Override
            public void onAdClick() {
                super.onAdClick();
                AdEventReporter.report("onAdClick","");
            }
        });
    }

    /**
     * Being a field initializer, it runs when the singleton is constructed, so the listener exists
     * before init passes it to the SDK.
     */
    private OnAuInitListener initListener = new OnAuInitListener() {
        @Override
        public void onAuInitSucc() {
            AdEventReporter.report("InitSDK","1");
            // init succeeded
            initDone  = true;
        }

        @Override
        public void onAuInitFailed(int errorCode, String errorMsg) {
            AdEventReporter.report("InitSDK","0");

        }
    };
    @Override
    public void init(Activity activity,JSONObject adConfig){
        this.activity = activity;
        try {
            appId = adConfig.getString("appId");
            advId = adConfig.getString("advId");
            bannerId = adConfig.getString("bannerId");
            // All three keys are read first, so a missing key aborts init before AdUnionSDK.init
            // is called.
            AdUnionSDK.init(this.activity, appId, initListener);
            // The banner container is AdManager's shared root layout, so hideBanner() hides that
            // whole layout and showBanner() shows it again.
            bannerContainer = AdManager.getInstance().rootLayout;
        }catch (Exception e){
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean isLoaded(){
        // True as soon as the video object exists, not when its content has arrived; right after
        // loadAd returns, this already answers true.
        return rewardVideo != null;
    }

    @Override
    public void loadAd(){
        if (rewardVideo == null){
            createRewardVideo();
        }
    }

    @Override
    public void showAd(){
        if (rewardVideo != null){
            rewardVideo.show();
        }else {
            // No video is created here; the caller must call loadAd first.
            AdEventReporter.report("onAdNoLoaded","");
        }
    }

    @Override
    public void prepareBanner(){
        if (banner == null){
            createBanner();
        }
    }

    @Override
    public void showBanner(){
        // With no banner (never prepared, or destroyed after an error or dismiss) showBanner does
        // nothing; otherwise each call requests a fresh load from the same AdUnionBanner.
        if (banner != null){
            isBannerHidden = false;
            // The container is made visible before the load, undoing any earlier hideBanner.
            bannerContainer.setVisibility(View.VISIBLE);
            banner.loadAd();
        }
    }

    private boolean isBannerHidden=false;
    @Override
    public void hideBanner(){
        isBannerHidden = true;
        if (banner != null){
            // This hides the whole shared root layout, not only the banner; the banner object is
            // kept so showBanner can make it visible again.
            bannerContainer.setVisibility(View.INVISIBLE);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased type parameter does nothing at run time, so the original
        // exception propagates unchanged.
        throw (T) thrown;
    }

}
