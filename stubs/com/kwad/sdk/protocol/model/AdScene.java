package com.kwad.sdk.protocol.model;

/**
 * Stand-in for the Kuaishou ad SDK's ad request scene. Not the real SDK.
 */
public class AdScene {
    public long posId;
    public int adNum;

    public AdScene(long posId) {
        this.posId = posId;
    }
}
