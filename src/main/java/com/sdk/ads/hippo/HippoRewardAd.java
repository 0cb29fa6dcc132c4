/*
 * Adapts the Hippo SDK to the AdAdapter interface for a reward video and a bottom banner, as a
 * lazily created singleton. init stores the ids, resets the banner flags, starts the SDK and
 * registers HippoAdsListener. The first reward video and banner loads are issued only once the SDK
 * reports success. Reward readiness is asked of the SDK on each call, while banner state lives in
 * three public flags that HippoAdsListener updates from SDK callbacks. Show calls are posted to
 * the UI thread of the stored activity.
 */
package com.sdk.ads.hippo;

import android.app.Activity;
import android.util.Log;

import com.sydedex.ads.api.HippoAdSdk;
import com.sydedex.ads.bean.BannerPosition;
import com.sydedex.ads.listener.IHippoSDKInitListener;
import com.sdk.ads.base.AdAdapter;
import com.sdk.ads.event.AdEventReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reward video ads for the Hippo platform.
 */
public class HippoRewardAd extends  AdAdapter{
    private static HippoRewardAd instance;
    public String platformName = "hippo";
    private Activity activity;
    private String appId ,advId,bannerId;
    public boolean bannerLoaded = false;
    public boolean bannerShowing = false;
    public boolean bannerShowPending = false; // banner should be shown as soon as it has loaded
    public static HippoRewardAd getInstance(){
        if (instance == null){
            instance  = new HippoRewardAd();
        }
        return instance;
    }

    @Override
    public void init(Activity activity,JSONObject adConfig) throws JSONException {
        this.activity = activity;
        appId = adConfig.getString("appId");
        advId = adConfig.getString("advId");
        bannerId = adConfig.getString("bannerId");
        // The flags are reset on every init, so state left from an earlier session cannot trigger
        // or block a banner show.
        bannerShowing = false;
        bannerLoaded = false;
        bannerShowPending = false;

        Log.d("hippo_sdk", "\u5f00\u59cb\u521d\u59cb\u5316~~");
        HippoAdSdk.openDebugLog();
        HippoAdSdk.init(this.activity, new IHippoSDKInitListener() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                Log.d("hippo_sdk", "HippiSDK \u521d\u59cb\u5316\u5931\u8d25\uff1aerrorCode=" + errorCode + ", errorMessage:" + errorMessage);
                AdEventReporter.report("InitSDK","0");
            }

            @Override
            public void onSuccess() {
                Log.d("hippo_sdk", "HippiSDK \u521d\u59cb\u5316\u6210\u529f");
                AdEventReporter.report("InitSDK","1");
                // SDK ready: load the reward video and prepare the banner
                loadAd();
                prepareBanner();
            }
        });
        // The listener is registered right after the SDK start is requested, not inside onSuccess,
        // so it is in place for the loads that onSuccess issues.
        HippoAdSdk.setAdsListener(new HippoAdsListener());
        HippoAdSdk.enableAnalyticsPlatform("mi", false);
    }

    @Override
    public boolean isLoaded(){
        // The SDK is queried each time for the reward placement instead of caching a flag, so
        // there is no local state to keep in step.
        return HippoAdSdk.isLoaded(advId);
    }

    @Override
    public void loadAd(){
        if (!isLoaded()){
            HippoAdSdk.loadRewardVideoAds(advId);
        }else {
            AdEventReporter.report("onAdLoaded","");
        }
    }

    @Override
    public void showAd(){
        // When nothing is ready, showAd starts a load instead of showing, and the caller must call
        // showAd again after onAdLoaded.
        if (isLoaded()){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HippoAdSdk.showRewardVideoAds(advId, activity);
                }
            });
        }else {
            loadAd();
        }
    }

    @Override
    public void prepareBanner(){
        HippoAdSdk.loadBannerAds(bannerId);
    }

    @Override
    public void showBanner(){
        // A banner still loading is marked pending; HippoAdsListener shows it once it has loaded.
        if (bannerLoaded){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HippoAdSdk.showBannerAds(activity, bannerId, BannerPosition.BOTTOM);
                }
            });
        }else {
            bannerShowPending = true;
        }
    }

    @Override
    public void hideBanner(){
        // Pending is cleared so a banner that is still loading is not shown by HippoAdsListener
        // after this hide.
        bannerShowPending = false;
        HippoAdSdk.hideBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the resume to the SDK after the base class; onPause below mirrors this for pause.
        HippoAdSdk.onAppResume(activity);
    }

    @Override
    public void onPause() {
        super.onPause();
        HippoAdSdk.onAppPause(activity);
    }
}
