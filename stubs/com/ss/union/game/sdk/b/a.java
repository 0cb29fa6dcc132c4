/*
 * Stand-in for the ssgame SDK's settings builder (not the real SDK): it keeps the app's ids
 * and channel for the SDK's start.
 */
package com.ss.union.game.sdk.b;

public class a {

    public final String cpId;
    public final String shareAppId;
    public final String adAppId;
    public String channel;

    public a(String cpId, String shareAppId, String adAppId) {
        this.cpId = cpId;
        this.shareAppId = shareAppId;
        this.adAppId = adAppId;
    }

    public a a(String channel) {
        this.channel = channel;
        return this;
    }

    public a a() {
        return this;
    }
}
