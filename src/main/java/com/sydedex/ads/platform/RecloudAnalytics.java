/*
 * Adapts RecloudAgent to the AnalyticsBase sink. The four-argument init starts the agent and sets
 * the initialized flag, and after that sendEvent passes the event name and string map straight
 * through. Before that, sendEvent only logs an error.
 */
package com.sydedex.ads.platform;

import android.content.Context;

import com.recloud.analytics.RecloudAgent;
import com.sydedex.ads.base.AnalyticsBase;
import com.sydedex.ads.utils.Logger;

import java.util.Map;

public class RecloudAnalytics extends AnalyticsBase {

    private boolean initialized = false;

    @Override
    public void init(Context context) {
    }

    public void init(Context context, String appid, String appName, String channel) {
        // appName is only logged; RecloudAgent.init receives just the app id and channel.
        RecloudAgent.init(context, appid, channel);
        initialized = true;
        Logger.i("RecloudAnalytics init success: "
                + "appid=" + appid
                + ", appName=" + appName
                + ", channel=" + channel);
    }

    @Override
    public void sendEvent(Context context, String eventName, Map<String, String> param) {
        if (initialized) {
            Logger.v("RecloudAnalytics sendCustomEvent event: " + eventName + " uploadParam: " + param);
            RecloudAgent.setEvent(eventName, param);
        } else {
            Logger.e("recloudAnalytics send event error:initSuccess is false!");
        }
    }

    @Override
    public void release(Context context) {

    }
}
