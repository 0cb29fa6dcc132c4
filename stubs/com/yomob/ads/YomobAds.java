/*
 * Stand-in for the Yomob ad SDK; not the real SDK, and its names here are plain ones of our own.
 * It serves no ads: a non-empty scene id fills, an empty one fails, a show plays through.
 */
package com.yomob.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class YomobAds {
    private static final Set<String> ready = new HashSet<>();
    private static RewardVideoListener listener;

    public interface RewardVideoListener {
        void onAdLoaded(String sceneId);

        void onAdLoadFailed(String sceneId, String error);

        void onAdShow(String sceneId);

        void onAdComplete(String sceneId);

        void onAdClose(String sceneId);
    }

    public static void initialize(Activity activity, String appId) {
        Log.d("YomobAds", "initialize appId=" + appId);
    }

    public static void setRewardVideoListener(RewardVideoListener rewardVideoListener) {
        listener = rewardVideoListener;
    }

    public static void preloadAd(String sceneId) {
        if (TextUtils.isEmpty(sceneId)) {
            listener.onAdLoadFailed(sceneId, "sceneId is empty");
            return;
        }
        ready.add(sceneId);
        listener.onAdLoaded(sceneId);
    }

    public static boolean isReady(String sceneId) {
        return ready.contains(sceneId);
    }

    /** Plays the whole video: shown, complete, closed. */
    public static void showAd(Activity activity, String sceneId) {
        ready.remove(sceneId);
        listener.onAdShow(sceneId);
        listener.onAdComplete(sceneId);
        listener.onAdClose(sceneId);
    }
}
