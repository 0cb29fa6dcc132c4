/*
 * Adapts the Sigmob WindAds SDK to the AdAdapter interface for reward videos, as a lazily created
 * singleton. init reads the ids, starts the SDK with appId and advId, requests permissions,
 * attaches one listener to the SDK's shared rewarded video object and requests the first ad. A
 * single WindRewardAdRequest built from advId is reused for every readiness check, load and show,
 * and readiness is queried from the SDK rather than stored. SDK callbacks become AdEventReporter
 * events, and a close reports either a completed video or a plain close.
 */
package com.sdk.ads.providers.sigmob;

import android.app.Activity;
import android.util.Log;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;
import com.sdk.ads.base.AdAdapter;
import com.sdk.ads.event.AdEventReporter;

import org.json.JSONObject;

/**
 * Reward video ads for the Sigmob platform.
 */
public class SigmobRewardAd extends AdAdapter {
    private String appId,advId,bannerId;
    public String platformName = "sigmob";
    private static SigmobRewardAd instance;
    private Activity activity;
    private boolean initDone =false;

    public static SigmobRewardAd getInstance(){
        if (instance == null){
            instance  = new SigmobRewardAd();
        }
        return instance;
    }

    /**
     * Holds the SDK's shared instance once setupListener has run; loadAd and showAd fetch the
     * shared instance again instead of using this field.
     */
    WindRewardedVideoAd rewardedVideoAd = null;

    /**
     * Created on the first loadAd and reused afterwards; while it is null, isLoaded returns false.
     */
    WindRewardAdRequest adRequest = null;
    private void setupListener(){
        // This guard lets the body run only once, so a repeated init does not attach a second
        // listener.
        if (rewardedVideoAd != null){
            return;
        }

        rewardedVideoAd = WindRewardedVideoAd.sharedInstance();
        rewardedVideoAd.setWindRewardedVideoAdListener(new WindRewardedVideoAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String id) {
                AdEventReporter.report("onAdLoaded","");
            }

            @Override
            public void onVideoAdPreLoadSuccess(String id) {

            }
            @Override
            public void onVideoAdPreLoadFail(String id) {

            }
            @Override
            public void onVideoAdLoadError(WindAdError error, String id) {
                AdEventReporter.report("onNoAd","");
            }
            @Override
            public void onVideoAdPlayStart(String id) {
                AdEventReporter.report("onVideoShow","");
            }
            @Override
            public void onVideoAdPlayEnd(String id) {

            }
            @Override
            public void onVideoAdClicked(String id) {
                AdEventReporter.report("onAdClick","");
            }
            // Each close sends exactly one event: onVideoComplete if the reward info marks the
            // video finished, otherwise onAdClose, so a finished video does not also report
            // onAdClose.
            @Override
            public void onVideoAdClosed(WindRewardInfo info, String id) {
                // ad closed

                if (info.isComplete()) {
                    // video watched to the end
                    AdEventReporter.report("onVideoComplete","");
                } else {
                    AdEventReporter.report("onAdClose","");
                }
            }
        });
    }

    @Override
    public void init(Activity activity,JSONObject adConfig){
        this.activity = activity;
        try {
            appId = adConfig.getString("appId");
            advId = adConfig.getString("advId");
            bannerId = adConfig.getString("bannerId");
            WindAds.sharedAds().startWithOptions(this.activity, new WindAdOptions(appId, advId));
            WindAds.requestPermission(this.activity);
            // The listener is attached before loadAd so that the first load's success or error
            // callback is handled.
            setupListener();
            loadAd();
        }catch (Exception e){
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean isLoaded(){
        if (adRequest != null) {
            return WindRewardedVideoAd.sharedInstance().isReady(adRequest.getPlacementId());
        }else {
            return false;
        }
    }

    @Override
    public void loadAd(){

        WindRewardedVideoAd rewardedVideoAd = WindRewardedVideoAd.sharedInstance();

        if (adRequest == null) {
            // Built once from advId and reused by every later load, show and isLoaded call.
            adRequest = new WindRewardAdRequest(advId, "",null);

        }
        Log.d("NativeSigMob","request.getPlacementId():"+adRequest.getPlacementId());
        Log.d("NativeSigMob","advId:"+advId);
        // A load is requested only when the placement is not ready; otherwise onAdLoaded is
        // reported again so the caller still gets a load event.
        if (!rewardedVideoAd.isReady(adRequest.getPlacementId())) {
            rewardedVideoAd.loadAd(adRequest);
        } else {
            AdEventReporter.report("onAdLoaded","");
        }
    }

    @Override
    public void showAd(){
        // Readiness is checked on the UI thread just before showing, so it reflects the state at
        // the moment of display.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WindRewardedVideoAd rewardedVideoAd = WindRewardedVideoAd.sharedInstance();
                try {

                    if (rewardedVideoAd.isReady(adRequest.getPlacementId())) {
                        rewardedVideoAd.show(activity, adRequest);
                    } else {
                        // When nothing is ready, the caller is told and a load starts; showAd must
                        // be called again after onAdLoaded.
                        AdEventReporter.report("onAdNoLoaded","");
                        loadAd();
                    }

                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    AdEventReporter.report("onAdNoLoaded","");
                }
            }
        });
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased type parameter does nothing at run time, so the original
        // exception propagates unchanged.
        throw (T) thrown;
    }

}
