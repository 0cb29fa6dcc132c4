// Stand-in for the Xiaomi ad SDK, not the real one: see the README.
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Xiaomi ad SDK's entry point. Not the real SDK: it only records the app id, and
 * ads load only after init.
 */
public class MimoSdk {

    static String appId;

    public static void init(Context context, String appId) {
        MimoSdk.appId = appId;
        Log.i("MimoSdk", "init appId=" + appId);
    }
}
