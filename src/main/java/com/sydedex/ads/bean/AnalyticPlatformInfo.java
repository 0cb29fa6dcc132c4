/*
 * Parses one analytics sink entry from the config's analytics array. Fields are read once in the
 * constructor with opt* calls, so a missing key gives an empty string, false or 0. enable is the
 * only field that can change afterwards.
 */
package com.sydedex.ads.bean;

import org.json.JSONObject;

/**
 * An analytics sink, the app's keys on it and, for sinks that have one, its schedule.
 */
public class AnalyticPlatformInfo {

    private String platformType;
    private boolean enable;
    private String appId;
    private String appName;
    private String appSecret;
    private String channel;
    private String scheduleType;
    private int scheduleValue;

    public AnalyticPlatformInfo(JSONObject json) {
        platformType = json.optString("platformType");
        enable = json.optBoolean("enable");
        appId = json.optString("appId");
        appName = json.optString("appName");
        appSecret = json.optString("appSecret");
        channel = json.optString("channel");
        scheduleType = json.optString("scheduleType");
        // scheduleValue is 0 when the key is missing.
        scheduleValue = json.optInt("scheduleValue");
    }

    public String getPlatformType() {
        return platformType;
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * The only setter: a caller can turn a sink off after the config is parsed.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getChannel() {
        return channel;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public int getScheduleValue() {
        return scheduleValue;
    }
}
