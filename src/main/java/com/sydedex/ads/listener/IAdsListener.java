/*
 * Implemented by the game to hear ad events; the platforms call it with the slot's hippoAdId.
 */
package com.sydedex.ads.listener;

/**
 * Ad events, by hippoAdId and ad type ("rewardVideo", "banner", ...).
 */
public interface IAdsListener {

    void hippoAdsClicked(String adsId, String adsType);

    void hippoAdsClosed(String adsId, String adsType, String message);

    void hippoAdsError(String adsId, String adsType, int errorCode, String message);

    void hippoAdsLoaded(String adsId, String adsType);

    void hippoAdsShown(String adsId, String adsType);

    /**
     * For reward videos this is the reward signal, and ByteDanceAdPlatform may hold it back until
     * the reward is verified.
     */
    void hippoAdsVideoComplete(String adsId, String adsType, String message);
}
