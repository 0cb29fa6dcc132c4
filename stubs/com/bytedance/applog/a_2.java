/*
 * Stand-in for the TT app log SDK's entry point (not the real SDK): it logs what it is given
 * and keeps each event it receives after start in events, as "name params".
 */
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    public static final List<String> events = new ArrayList<>();
    public static e config;
    public static boolean flag;

    public static void a(boolean value) {
        flag = value;
    }

    public static void a(Context context, e settings) {
        config = settings;
        Log.i("applog", "start appId=" + settings.appId + ", channel=" + settings.channel);
    }

    public static void a(String eventName, JSONObject params) {
        if (config == null) {
            Log.w("applog", "event before start dropped: " + eventName);
            return;
        }
        Log.i("applog", "event " + eventName + " " + params);
        events.add(eventName + " " + params);
    }
}
