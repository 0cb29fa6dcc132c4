/*
 * Stand-in for the aggregator's remote analytics module (another module of the SDK, not in this
 * tree), not the real one: it logs what it is given and keeps the events where a test can read
 * them. Events before init are dropped.
 */
package com.sydedex.remoteanalytics.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HippoConfigAnalytics {
    private static final String TAG = "HippoConfigAnalytics";
    public static final List<String> events = new ArrayList<>();
    public static boolean debugLog;
    public static String appId;

    public static void openDebugLog() {
        debugLog = true;
    }

    public static void init(Context context, String appId, String appSecret, String channel) {
        HippoConfigAnalytics.appId = appId;
        Log.i(TAG, "init appId=" + appId + ", channel=" + channel);
    }

    public static void sendEvent(String eventName, Map<String, String> params) {
        if (appId == null) {
            Log.w(TAG, "event before init dropped: " + eventName);
            return;
        }
        if (debugLog) {
            Log.d(TAG, "event " + eventName + " " + params);
        }
        events.add(eventName + " " + params);
    }
}
