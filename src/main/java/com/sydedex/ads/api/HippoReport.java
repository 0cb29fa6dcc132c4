/*
 * Fans each event and each pause or resume call out to every analytics sink in analyticsList, in
 * list order. With no sinks in the list, every call does nothing.
 */
package com.sydedex.ads.api;

import android.content.Context;

import com.sydedex.ads.base.AnalyticsBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands events and lifecycle calls to every analytics sink that init set up.
 */
public class HippoReport {

    /**
     * Copy-on-write: sinks may be added while a loop runs, and each loop walks the list as it was
     * when the loop began.
     */
    public static List<AnalyticsBase> analyticsList = new CopyOnWriteArrayList<>();

    public static void reportEvent(Context context, String eventName, Map<String, String> params) {
        for (AnalyticsBase analytics : analyticsList) {
            analytics.sendEvent(context, eventName, params);
        }
    }

    public static void reportCustomEvent(Context context, String eventName) {
        // The sinks get an empty map, not null.
        reportEvent(context, eventName, new HashMap<String, String>());
    }

    public static void onPause(Context context) {
        for (AnalyticsBase analytics : analyticsList) {
            analytics.onPause(context);
        }
    }

    public static void onResume(Context context) {
        for (AnalyticsBase analytics : analyticsList) {
            analytics.onResume(context);
        }
    }
}
