/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent, not the real one (see UMConfigure): it
 * logs the events and page pauses and resumes it is given and keeps them where a test can read
 * them. Events before UMConfigure.init are dropped.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    public static final List<String> events = new ArrayList<>();
    public static final List<String> lifecycle = new ArrayList<>();

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        if (UMConfigure.appKey == null) {
            Log.w("MobclickAgent", "event before init dropped: " + eventId);
            return;
        }
        Log.d("MobclickAgent", "onEvent " + eventId + " " + map);
        events.add(eventId + " " + map);
    }

    public static void onPause(Context context) {
        Log.d("MobclickAgent", "onPause");
        lifecycle.add("onPause");
    }

    public static void onResume(Context context) {
        Log.d("MobclickAgent", "onResume");
        lifecycle.add("onResume");
    }
}
