/*
 * Adapts TurboAgent to the AnalyticsBase sink interface. The four-argument init starts the agent
 * and sets the initialized flag, and sendEvent forwards events only once that flag is set, logging
 * an error otherwise. The one-argument init leaves the flag false. Page pause and resume go to
 * TurboAgent whether or not init ran.
 */
package com.sydedex.ads.platform;

import android.content.Context;

import com.kwai.monitor.log.TurboAgent;
import com.sydedex.ads.base.AnalyticsBase;
import com.sydedex.ads.utils.Logger;

import java.util.Map;

import org.json.JSONObject;

public class KuaishouAnalytics extends AnalyticsBase {

    private boolean initialized = false;

    @Override
    public void init(Context context) {
    }

    public void init(Context context, String appid, String appName, String channel) {
        TurboAgent.init(context, appid, appName, channel);
        initialized = true;
        Logger.i("KuaishouAnalytics init success: "
                + "appid=" + appid
                + ", appName=" + appName
                + ", channel=" + channel);
    }

    @Override
    public void sendEvent(Context context, String eventName, Map<String, String> param) {
        if (initialized) {
            // TurboAgent.onEvent takes a JSONObject, so the string map is wrapped and each entry
            // becomes one string field.
            JSONObject json = new JSONObject(param);
            Logger.v("KuaishouAnalytics sendCustomEvent event: " + eventName + " uploadParam: " + json);
            TurboAgent.onEvent(eventName, json);
        } else {
            Logger.e("kuaishouAnalytics send event error:initSuccess is false!");
        }
    }

    @Override
    public void onPause(Context context) {
        TurboAgent.onPagePause(context);
    }

    @Override
    public void onResume(Context context) {
        TurboAgent.onPageResume(context);
    }

    @Override
    public void release(Context context) {

    }
}
