/*
 * Stand-in for the recloud analytics SDK, not the real one: it logs what it is given and keeps
 * the events where a test can read them. Events before init are dropped.
 */
package com.recloud.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecloudAgent {
    private static final String TAG = "RecloudAgent";
    public static final List<String> events = new ArrayList<>();
    public static String appKey;

    public static void init(Context context, String appKey, String channel) {
        RecloudAgent.appKey = appKey;
        Log.i(TAG, "init appKey=" + appKey + ", channel=" + channel);
    }

    public static void setEvent(String eventName, Map<String, String> params) {
        if (appKey == null) {
            Log.w(TAG, "event before init dropped: " + eventName);
            return;
        }
        Log.i(TAG, "event " + eventName + " " + params);
        events.add(eventName + " " + params);
    }
}
