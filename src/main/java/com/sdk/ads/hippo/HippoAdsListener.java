/*
 * Receives the ad callbacks from the Hippo SDK, logs each one, and turns it into an
 * AdEventReporter event, splitting banner events from other ad types by the adsType string. For
 * banners it also updates the public flags on the HippoRewardAd singleton. Those flags carry out a
 * show that was requested before loading finished: hippoAdsLoaded sees bannerShowPending and calls
 * showBanner. Click and video-complete events are reported the same way for every ad type.
 */
package com.sdk.ads.hippo;

import android.util.Log;

import com.sydedex.ads.listener.IAdsListener;
import com.sdk.ads.event.AdEventReporter;

public class HippoAdsListener implements IAdsListener {

    @Override
    public void hippoAdsClicked(String adsId, String adsType) {
        Log.d("hippo_sdk", "MainActivity adsType:" + adsType + " \u70b9\u51fb\u6210\u529f");
        AdEventReporter.report("onAdClick", "");
    }

    @Override
    public void hippoAdsClosed(String adsId, String adsType, String message) {
        Log.d("hippo_sdk", "MainActivity adsType:" + adsType + " \u5173\u95ed\u6210\u529f");
        if ("banner".equals(adsType)) {
            // banner closed
            HippoRewardAd.getInstance().bannerShowing = false;
            HippoRewardAd.getInstance().bannerShowPending = false;
            AdEventReporter.report("onBannerAdClose", "");
        } else {
            AdEventReporter.report("onAdClose", "");
        }
    }

    @Override
    public void hippoAdsError(String adsId, String adsType, int errorCode, String message) {
        Log.d("hippo_sdk", "MainActivity adsType:" + adsType + " \u52a0\u8f7d\u5931\u8d25 errCode:" + errorCode + ", message:" + message);
        if ("banner".equals(adsType)) {
            // banner failed
            AdEventReporter.report("onBannerAdError", "");
            // Clearing bannerLoaded makes the next showBanner mark itself pending instead of
            // showing, and any pending request made before this error is dropped.
            HippoRewardAd.getInstance().bannerLoaded = false;
            HippoRewardAd.getInstance().bannerShowing = false;
            HippoRewardAd.getInstance().bannerShowPending = false;
        } else {
            AdEventReporter.report("onError", "");
        }
    }

    @Override
    public void hippoAdsLoaded(String adsId, String adsType) {
        Log.d("hippo_sdk", "MainActivity adsType:" + adsType + " \u52a0\u8f7d\u6210\u529f");
        if ("banner".equals(adsType)) {
            // banner loaded; show it if a show was requested meanwhile
            HippoRewardAd.getInstance().bannerLoaded = true;
            if (HippoRewardAd.getInstance().bannerShowPending) {
                HippoRewardAd.getInstance().showBanner();
            }
            AdEventReporter.report("onBannerAdLoaded", "");
        } else {
            AdEventReporter.report("onAdLoaded", "");
        }

    }

    @Override
    public void hippoAdsShown(String adsId, String adsType) {
        Log.d("hippo_sdk", "MainActivity adsType:" + adsType + " \u5c55\u793a\u6210\u529f");
        if ("banner".equals(adsType)) {
            // banner shown
            HippoRewardAd.getInstance().bannerShowing = true;
            // The pending mark is cleared here rather than in showBanner, so it stays set until
            // the SDK confirms the banner is on screen.
            HippoRewardAd.getInstance().bannerShowPending = false;
            AdEventReporter.report("onBannerAdShow", "");
        } else {
            AdEventReporter.report("onAdShow", "");
        }
    }

    @Override
    public void hippoAdsVideoComplete(String adsId, String adsType, String message) {
        Log.d("hippo_sdk", "MainActivity adsType:" + adsType + " \u5956\u52b1");
        AdEventReporter.report("onVideoComplete", "");
    }
}
