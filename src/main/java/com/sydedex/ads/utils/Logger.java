package com.sydedex.ads.utils;

import android.util.Log;

/**
 * The SDK's log, under the hippo_sdk tag. Verbose, debug and info lines are written only after
 * openDebugLog; warnings and errors always.
 */
public class Logger {

    private static final String TAG = "hippo_sdk";

    public static boolean isDebug = false;

    public static void v(String msg) {
        if (isDebug) {
            Log.v(TAG, msg);
        }
    }

    public static void d(String msg) {
        if (isDebug) {
            Log.d(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (isDebug) {
            Log.i(TAG, msg);
        }
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
