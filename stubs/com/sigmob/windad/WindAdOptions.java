/*
 * Stand-in for the Sigmob ad SDK (com.sigmob.windad); not the real SDK. It serves no ads: a
 * non-empty placement id fills, an empty one gets the load error, a show plays through.
 */
package com.sigmob.windad;

public class WindAdOptions {
    final String appId;
    final String appKey;

    public WindAdOptions(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }
}
