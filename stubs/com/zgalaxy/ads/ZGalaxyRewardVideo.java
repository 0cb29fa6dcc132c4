/*
 * Stand-in for the ZGalaxy ad SDK; not the real SDK, and its names here are plain ones of our
 * own. It serves no ads: a non-empty placement id fills, an empty one fails, a show plays through.
 */
package com.zgalaxy.ads;

import android.app.Activity;
import android.text.TextUtils;

public class ZGalaxyRewardVideo {
    private final String placementId;
    private final Listener listener;
    private boolean ready;

    public interface Listener {
        void onAdLoaded();

        void onAdFailed(int code, String message);

        void onAdShow();

        void onAdClick();

        void onReward();

        void onAdClose();
    }

    public ZGalaxyRewardVideo(Activity activity, String placementId, Listener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        if (TextUtils.isEmpty(placementId)) {
            listener.onAdFailed(1, "placementId is empty");
            return;
        }
        ready = true;
        listener.onAdLoaded();
    }

    public boolean isReady() {
        return ready;
    }

    /** Plays the whole video: shown, rewarded, closed. */
    public void show() {
        ready = false;
        listener.onAdShow();
        listener.onReward();
        listener.onAdClose();
    }
}
