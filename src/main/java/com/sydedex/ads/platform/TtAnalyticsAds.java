/*
 * Forwards analytics events after a one-time setup. The four-argument init passes appid and
 * channel into the applog classes and then sets a static flag. sendEvent converts the parameter
 * map to JSON and passes it on only while that flag is set.
 */
package com.sydedex.ads.platform;

import android.content.Context;

import com.sydedex.ads.base.AnalyticsBase;
import com.sydedex.ads.utils.Logger;

import java.util.Map;

import org.json.JSONObject;

public class TtAnalyticsAds extends AnalyticsBase {
    /**
     * Static, so one four-argument init enables sendEvent for every instance; the one-argument
     * init leaves it unchanged.
     */
    private static boolean initialized = false;

    @Override
    public void init(Context context) {
    }

    public void init(Context context, String appid, String appName, String channel) {
        com.bytedance.applog.e config = new com.bytedance.applog.e(appid, channel);
        config.a(0);
        config.a(true);
        com.bytedance.applog.a_2.a(false);
        com.bytedance.applog.a_2.a(context, config);
        initialized = true;
        Logger.i("TTAnalytics init success: "
                + "appid=" + appid
                + ", appName=" + appName
                + ", channel=" + channel);
    }

    @Override
    public void sendEvent(Context context, String eventName, Map<String, String> param) {
        // Before init, events are dropped with only an error log and are not queued for later.
        if (initialized) {
            JSONObject json = new JSONObject(param);
            Logger.v("TTAnalytics sendCustomEvent event: " + eventName + " uploadParam: " + json);
            com.bytedance.applog.a_2.a(eventName, json);
        } else {
            Logger.e("ttAnalytics send event error:initSuccess is false!");
        }
    }

    @Override
    public void release(Context context) {

    }
}
