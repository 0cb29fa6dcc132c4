/*
 * Stand-in for Kuaishou's analytics SDK, not the real one: it logs what it is given and keeps
 * the events and page pauses and resumes where a test can read them. Events before init are
 * dropped.
 */
package com.kwai.monitor.log;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class TurboAgent {
    private static final String TAG = "TurboAgent";
    public static final List<String> events = new ArrayList<>();
    public static final List<String> lifecycle = new ArrayList<>();
    public static String appId;

    public static void init(Context context, String appId, String appName, String channel) {
        TurboAgent.appId = appId;
        Log.i(TAG, "init appId=" + appId + ", appName=" + appName + ", channel=" + channel);
    }

    public static void onEvent(String eventName, JSONObject params) {
        if (appId == null) {
            Log.w(TAG, "event before init dropped: " + eventName);
            return;
        }
        Log.i(TAG, "event " + eventName + " " + params);
        events.add(eventName + " " + params);
    }

    public static void onPagePause(Context context) {
        Log.i(TAG, "onPagePause");
        lifecycle.add("onPagePause");
    }

    public static void onPageResume(Context context) {
        Log.i(TAG, "onPageResume");
        lifecycle.add("onPageResume");
    }
}
