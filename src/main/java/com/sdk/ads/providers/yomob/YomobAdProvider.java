/*
 * Turns the Yomob SDK into an AdAdapter provider for reward videos. init keeps the activity, reads
 * appId and advId from the config, starts the SDK, registers one listener that turns each SDK
 * callback into a game event through AdEventReporter, and starts the first load. isLoaded, loadAd
 * and showAd all work on advId, so init must run before any of them. AdManager reaches loadAd and
 * showAd through AdAdapter's loadVideoAd and showVideoAd, and getInstance hands out one shared
 * instance.
 */
package com.sdk.ads.providers.yomob;

import android.app.Activity;

import com.sdk.ads.base.AdAdapter;
import com.sdk.ads.event.AdEventReporter;
import com.yomob.ads.YomobAds;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reward video ads for the Yomob platform.
 */
public class YomobAdProvider extends AdAdapter {
    private String appId,advId;
    public String platformName = "yomob";
    private static YomobAdProvider instance;
    private Activity activity;

    public static YomobAdProvider getInstance(){
        if (instance == null){
            instance  = new YomobAdProvider();
        }
        return instance;
    }

    @Override
    public void init(Activity activity,JSONObject adConfig) throws JSONException {
        this.activity = activity;
        // getString throws JSONException when a key is missing, so a config without appId or advId
        // ends init before the SDK starts.
        appId = adConfig.getString("appId");
        advId = adConfig.getString("advId");
        YomobAds.initialize(this.activity, appId);
        YomobAds.setRewardVideoListener(new YomobAds.RewardVideoListener() {
            @Override
            public void onAdLoaded(String sceneId) {
                // The scene id is not passed on: every event goes out with an empty value, and a
                // failed load is reported as onNoAd.
                AdEventReporter.report("onAdLoaded","");
            }

            @Override
            public void onAdLoadFailed(String sceneId, String error) {
                AdEventReporter.report("onNoAd","");
            }

            @Override
            public void onAdShow(String sceneId) {
                AdEventReporter.report("onAdShow","");
            }

            @Override
            public void onAdComplete(String sceneId) {
                AdEventReporter.report("onVideoComplete","");
            }

            @Override
            public void onAdClose(String sceneId) {
                AdEventReporter.report("onAdClose","");
            }
        });
        loadAd();
    }

    @Override
    public boolean isLoaded(){
        return YomobAds.isReady(advId);
    }

    @Override
    public void loadAd(){
        // Already ready: re-report onAdLoaded instead of loading again.
        if (!isLoaded()) {
            YomobAds.preloadAd(advId);
        } else {
            AdEventReporter.report("onAdLoaded","");
        }
    }

    @Override
    public void showAd(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Readiness is checked on the UI thread when the show runs. When nothing is ready,
                // the game gets onAdNoLoaded and a new load starts, so a later show can succeed.
                if (isLoaded()) {
                    YomobAds.showAd(activity, advId);
                } else {
                    AdEventReporter.report("onAdNoLoaded","");
                    loadAd();
                }
            }
        });
    }
}
