/*
 * Adapts a reward video provider reached through MainSDK to the AdAdapter interface as a lazily
 * created singleton. init reads appId, advId and appKey from the config, starts MainSDK, builds
 * one RewardVideoLoader with a callback, and requests the first ad at once. The callback keeps the
 * loaded flag in step with the provider and forwards each event to AdEventReporter under a shared
 * event name. loadAd and showAd read that flag and use rewardVideoLoader, which is null until init
 * has run, so init must come first.
 */
package com.sdk.ads.admob;

import android.app.Activity;

import com.bh.sdk.MainSDK;
import com.bh.sdk.callBack.RewardVideoAdCallBack;
import com.bh.sdk.view.RewardVideoLoader;
import com.sdk.ads.base.AdAdapter;
import com.sdk.ads.event.AdEventReporter;

import org.json.JSONObject;

/**
 * Reward video ads for the "admob" platform, served through the bh SDK.
 */
public class AdMobRewardAd extends AdAdapter {
    private String appId;
    private String appKey;
    private RewardVideoLoader rewardVideoLoader;
    private Activity activity;
    private String advId;
    public String platformName = "admob";
    private static AdMobRewardAd instance;
    /**
     * Set only by onAdLoaded and cleared by onDismiss or onAdFailedToLoad; isLoaded, loadAd and
     * showAd all read it, so it holds the callback's last report rather than a live query of the
     * loader.
     */
    private boolean loaded = false;

    public static AdMobRewardAd getInstance(){
        if (instance == null){
            instance  = new AdMobRewardAd();
        }
        return instance;
    }

    @Override
    public void init(Activity activity,JSONObject adConfig){
        this.activity = activity;
        try {
            appId = adConfig.getString("appId");
            advId = adConfig.getString("advId");
            appKey = adConfig.getString("appKey");
            MainSDK.getInstance().initSdk(activity, appId, appKey ,false);
            rewardVideoLoader = new RewardVideoLoader(this.activity,advId ,1);
            RewardVideoAdCallBack rewardVideoAdCallBack = new RewardVideoAdCallBack() {
                @Override
                public void onDismiss() {
                    super.onDismiss();
                    // Clearing the flag here means the next loadAd call goes to the loader instead
                    // of re-reporting onAdLoaded.
                    loaded = false;
                    AdEventReporter.report("onAdClose","");
                }

                @Override
                public void onReward() {
                    super.onReward();
                    AdEventReporter.report("onVideoComplete","");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    loaded = true;
                    AdEventReporter.report("onAdLoaded","");
                }

                @Override
                public void onAdFailedToLoad(int code) {
                    super.onAdFailedToLoad(code);
                    loaded = false;
                    AdEventReporter.report("onNoAd","");
                }

                @Override
                public void onClick() {
                    super.onClick();
                    AdEventReporter.report("onAdClick","");
                }

                @Override
                public void onShow() {
                    super.onShow();
                }
            };
            rewardVideoLoader.setRewardVideoCallBack(rewardVideoAdCallBack);
            // Preloads so an ad may be ready before the first showAd; on a first init loaded is
            // false, so this calls rewardVideoLoader.loadAd.
            loadAd();
        }catch (Exception e){
            // A failure here, such as getString throwing JSONException for a missing key, is
            // rethrown unchanged even though init declares no checked exception.
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean isLoaded(){
        return loaded;
    }

    @Override
    public void loadAd(){
        // With an ad already held, no second request is made; onAdLoaded is reported again so the
        // caller still gets a load event.
        if (loaded){
            AdEventReporter.report("onAdLoaded","");
        }else {
            rewardVideoLoader.loadAd();
        }
    }

    @Override
    public void showAd(){
        // Without a loaded ad this does nothing and reports nothing; the caller must check
        // isLoaded or wait for onAdLoaded.
        if (loaded){
            rewardVideoLoader.showAd();
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased type parameter does nothing at run time, so the original
        // exception propagates; the RuntimeException return type exists only so callers can write
        // throw sneakyThrow(e).
        throw (T) thrown;
    }
}
