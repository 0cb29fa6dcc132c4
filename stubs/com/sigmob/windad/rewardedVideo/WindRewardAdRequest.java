/*
 * Stand-in for the Sigmob ad SDK (com.sigmob.windad); not the real SDK. It serves no ads: a
 * non-empty placement id fills, an empty one gets the load error, a show plays through.
 */
package com.sigmob.windad.rewardedVideo;

import java.util.Map;

public class WindRewardAdRequest {
    private final String placementId;

    public WindRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
