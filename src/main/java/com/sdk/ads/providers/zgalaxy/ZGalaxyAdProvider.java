/*
 * Turns the ZGalaxy SDK into an AdAdapter provider for reward videos. init keeps the activity,
 * reads appId and advId, and starts the SDK. It then builds one ZGalaxyRewardVideo whose listener
 * turns each callback into a game event through AdEventReporter, and starts the first load.
 * isLoaded, loadAd and showAd all go through that object, so init must run first. AdManager
 * reaches loadAd and showAd through AdAdapter's loadVideoAd and showVideoAd.
 */
package com.sdk.ads.providers.zgalaxy;

import android.app.Activity;

import com.sdk.ads.base.AdAdapter;
import com.sdk.ads.event.AdEventReporter;
import com.zgalaxy.ads.ZGalaxyAds;
import com.zgalaxy.ads.ZGalaxyRewardVideo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reward video ads for the ZGalaxy platform.
 */
public class ZGalaxyAdProvider extends AdAdapter {
    private String appId,advId;
    public String platformName = "zgalaxy";
    private static ZGalaxyAdProvider instance;
    private Activity activity;
    /**
     * Built once per init; every readiness check, load and show uses this object.
     */
    private ZGalaxyRewardVideo rewardVideo;

    public static ZGalaxyAdProvider getInstance(){
        if (instance == null){
            instance  = new ZGalaxyAdProvider();
        }
        return instance;
    }

    @Override
    public void init(Activity activity,JSONObject adConfig) throws JSONException {
        this.activity = activity;
        // getString throws when a key is missing, which ends init before the SDK starts.
        appId = adConfig.getString("appId");
        advId = adConfig.getString("advId");
        ZGalaxyAds.init(this.activity, appId);
        rewardVideo = new ZGalaxyRewardVideo(this.activity, advId, new ZGalaxyRewardVideo.Listener() {
            @Override
            public void onAdLoaded() {
                AdEventReporter.report("onAdLoaded","");
            }

            @Override
            public void onAdFailed(int code, String message) {
                AdEventReporter.report("onNoAd","");
            }

            @Override
            public void onAdShow() {
                AdEventReporter.report("onAdShow","");
            }

            @Override
            public void onAdClick() {
                AdEventReporter.report("onAdClick","");
            }

            // The reward callback is what the game hears as onVideoComplete.
            @Override
            public void onReward() {
                AdEventReporter.report("onVideoComplete","");
            }

            @Override
            public void onAdClose() {
                AdEventReporter.report("onAdClose","");
            }
        });
        loadAd();
    }

    @Override
    public boolean isLoaded(){
        return rewardVideo.isReady();
    }

    @Override
    public void loadAd(){
        // Already ready: re-report onAdLoaded instead of loading again.
        if (!isLoaded()) {
            rewardVideo.load();
        } else {
            AdEventReporter.report("onAdLoaded","");
        }
    }

    @Override
    public void showAd(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Readiness is checked on the UI thread when the show runs. If nothing is ready,
                // the game gets onAdNoLoaded and a new load starts.
                if (isLoaded()) {
                    rewardVideo.show();
                } else {
                    AdEventReporter.report("onAdNoLoaded","");
                    loadAd();
                }
            }
        });
    }
}
