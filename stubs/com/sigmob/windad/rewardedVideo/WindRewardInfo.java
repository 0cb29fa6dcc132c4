/*
 * Stand-in for the Sigmob ad SDK (com.sigmob.windad); not the real SDK. It serves no ads: a
 * non-empty placement id fills, an empty one gets the load error, a show plays through.
 */
package com.sigmob.windad.rewardedVideo;

public class WindRewardInfo {
    private final boolean complete;

    WindRewardInfo(boolean complete) {
        this.complete = complete;
    }

    public boolean isComplete() {
        return complete;
    }
}
