package com.sydedex.ads.platform;

import android.content.Context;
import android.text.TextUtils;

import com.sydedex.ads.base.AnalyticsBase;
import com.sydedex.ads.utils.Logger;
import com.sydedex.remoteanalytics.analytics.HippoConfigAnalytics;

import java.util.Map;

public class HippoRemoteAnalytics extends AnalyticsBase {

    private boolean initialized = false;

    private String scheduleType;

    private int scheduleValue;

    /**
     * The schedule given by the config: its type and a value for that type.
     */
    public void setSchedule(String scheduleType, int scheduleValue) {
        this.scheduleType = scheduleType;
        this.scheduleValue = scheduleValue;
    }

    /**
     * On when a schedule is set: a type and a value above zero. No type, or a value of zero or
     * less, turns the sink off.
     */
    public boolean isEnable() {
        return !TextUtils.isEmpty(scheduleType) && scheduleValue > 0;
    }

    @Override
    public void init(Context context) {
    }

    public void init(Context context, String appid, String appSecret, String channel) {
        HippoConfigAnalytics.init(context, appid, appSecret, channel);
        initialized = true;
        Logger.i("HippoRemoteAnalytics init success: "
                + "appid=" + appid
                + ", channel=" + channel
                + ", schedule=" + scheduleType + ":" + scheduleValue);
    }

    @Override
    public void sendEvent(Context context, String eventName, Map<String, String> param) {
        // A sink that the schedule left off is never initialized, so it sends nothing.
        if (initialized) {
            Logger.v("HippoRemoteAnalytics sendCustomEvent event: " + eventName + " uploadParam: " + param);
            HippoConfigAnalytics.sendEvent(eventName, param);
        } else {
            Logger.e("hippoRemoteAnalytics send event error:initSuccess is false!");
        }
    }

    @Override
    public void release(Context context) {

    }
}
