/*
 * Stand-in for the TT app log SDK's start settings (not the real SDK): it keeps what
 * TtAnalyticsAds gives it.
 */
package com.bytedance.applog;

public class e {

    public final String appId;
    public final String channel;
    public int intSetting;
    public boolean flag;

    public e(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void a(int value) {
        intSetting = value;
    }

    public void a(boolean value) {
        flag = value;
    }
}
