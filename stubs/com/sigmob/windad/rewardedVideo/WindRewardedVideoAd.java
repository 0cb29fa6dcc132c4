/*
 * Stand-in for the Sigmob ad SDK (com.sigmob.windad); not the real SDK. It serves no ads: a
 * non-empty placement id fills, an empty one gets the load error, a show plays through.
 */
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;

import java.util.HashSet;
import java.util.Set;

public class WindRewardedVideoAd {
    private static final WindRewardedVideoAd instance = new WindRewardedVideoAd();
    private final Set<String> ready = new HashSet<>();
    private WindRewardedVideoAdListener listener;

    public static WindRewardedVideoAd sharedInstance() {
        return instance;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public void loadAd(WindRewardAdRequest request) {
        String id = request.getPlacementId();
        if (TextUtils.isEmpty(id)) {
            listener.onVideoAdLoadError(new WindAdError(600100, "placementId is empty"), id);
            return;
        }
        ready.add(id);
        listener.onVideoAdPreLoadSuccess(id);
        listener.onVideoAdLoadSuccess(id);
    }

    /** Plays the whole video: start, end, then closed as complete. */
    public void show(Activity activity, WindRewardAdRequest request) {
        String id = request.getPlacementId();
        if (!ready.remove(id)) {
            throw new IllegalArgumentException("placement " + id + " is not ready");
        }
        listener.onVideoAdPlayStart(id);
        listener.onVideoAdPlayEnd(id);
        listener.onVideoAdClosed(new WindRewardInfo(true), id);
    }
}
