/*
 * Adapts UMConfigure and MobclickAgent to the AnalyticsBase sink. The four-argument init
 * configures the SDK and sets the initialized flag, and sendEvent forwards events only after that.
 * Page pause and resume go to MobclickAgent whether or not init ran.
 */
package com.sydedex.ads.platform;

import android.content.Context;

import com.sydedex.ads.base.AnalyticsBase;
import com.sydedex.ads.utils.Logger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class UmengAnalytics extends AnalyticsBase {

    private boolean initialized = false;

    @Override
    public void init(Context context) {
    }

    public void init(Context context, String appid, String appName, String channel) {
        // appName is only logged; the device type is fixed to phone and the last argument is
        // passed as null.
        UMConfigure.init(context, appid, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        initialized = true;
        Logger.i("UmengAnalytics init success: "
                + "appid=" + appid
                + ", appName=" + appName
                + ", channel=" + channel);
    }

    @Override
    public void sendEvent(Context context, String eventName, Map<String, String> param) {
        if (initialized) {
            Logger.v("UmengAnalytics sendCustomEvent event: " + eventName + " uploadParam: " + param);
            // This event call takes the Context given to sendEvent, where the other sinks pass
            // only the name and parameters.
            MobclickAgent.onEvent(context, eventName, param);
        } else {
            Logger.e("umengAnalytics send event error:initSuccess is false!");
        }
    }

    @Override
    public void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    @Override
    public void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    @Override
    public void release(Context context) {

    }
}
