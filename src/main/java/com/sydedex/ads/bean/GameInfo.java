/*
 * Parses one game platform entry from the config's games array: its type, enable flag and its app,
 * share and ad ids. Each field is read once with opt*, so a missing key gives an empty string or
 * false. The fields are exposed only through getters.
 */
package com.sydedex.ads.bean;

import org.json.JSONObject;

/**
 * A game platform and the app's ids on it.
 */
public class GameInfo {

    private String platformType;
    private boolean enable;
    private String appId;
    private String shareAppId;
    private String adAppId;

    public GameInfo(JSONObject json) {
        platformType = json.optString("platformType");
        enable = json.optBoolean("enable");
        appId = json.optString("appId");
        shareAppId = json.optString("shareAppId");
        adAppId = json.optString("adAppId");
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

    public String getShareAppId() {
        return shareAppId;
    }

    public String getAdAppId() {
        return adAppId;
    }
}
