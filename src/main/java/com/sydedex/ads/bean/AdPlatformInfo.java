/*
 * Holds one ad platform's entry from the config's platform array: its type, enable flag, app id,
 * secret, app name and channel. Everything is read once in the constructor and is exposed only
 * through getters.
 */
package com.sydedex.ads.bean;

import org.json.JSONObject;

/**
 * An ad platform and the app's keys on it.
 */
public class AdPlatformInfo {

    private String platformType;
    private boolean enable;
    private String appId;
    private String secret;
    private String appName;
    private String channel;

    /**
     * opt* reads never throw: a missing key gives an empty string, or false for enable.
     */
    public AdPlatformInfo(JSONObject json) {
        platformType = json.optString("platformType");
        enable = json.optBoolean("enable");
        appId = json.optString("appId");
        secret = json.optString("secret");
        appName = json.optString("appName");
        channel = json.optString("channel");
    }

    public String getPlatformType() {
        return platformType;
    }

    public boolean isEnable() {
        return enable;
    }

    public String getAppId() {
        return appId;
    }

    public String getSecret() {
        return secret;
    }

    public String getAppName() {
        return appName;
    }

    public String getChannel() {
        return channel;
    }
}
