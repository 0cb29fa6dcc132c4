package com.sdk.ads.base;

import android.app.Activity;
import android.content.Intent;

import com.sdk.ads.core.AdController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of every ad provider. AdManager's calls reach the provider's own members: loadVideoAd is
 * loadAd, showVideoAd is showAd, loadBanner is prepareBanner, closeBanner is hideBanner and
 * showSplash is initAds. A provider writes each job under one of its two names (loadAd or
 * loadRewardVideo, showAd or showRewardVideo, isLoaded or isReady, prepareBanner or loadBannerAd);
 * what a provider does not offer does nothing.
 */
public abstract class AdAdapter implements AdController {

    public abstract void init(Activity activity, JSONObject adConfig) throws JSONException;

    public boolean isLoaded() {
        return isReady();
    }

    public boolean isReady() {
        return false;
    }

    public void loadAd() {
        loadRewardVideo();
    }

    public void loadRewardVideo() {
    }

    public void showAd() {
        showRewardVideo();
    }

    public void showRewardVideo() {
    }

    public void prepareBanner() {
        loadBannerAd();
    }

    public void loadBannerAd() {
    }

    @Override
    public void showBanner() {
    }

    public void hideBanner() {
    }

    public void initAds() {
    }

    @Override
    public void loadVideoAd() {
        loadAd();
    }

    @Override
    public void showVideoAd() {
        showAd();
    }

    @Override
    public void loadBanner() {
        prepareBanner();
    }

    @Override
    public void closeBanner() {
        hideBanner();
    }

    @Override
    public void showSplash() {
        initAds();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
