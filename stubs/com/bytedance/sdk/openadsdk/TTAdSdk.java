/*
 * Stand-in for the TT ad SDK (com.bytedance.sdk.openadsdk); not the real SDK. It serves no ads:
 * a load for a non-empty code id fills at once, an empty one gets onError, a show plays through.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();

    public static void init(Context context, TTAdConfig adConfig) {
        Log.d("TTAdSdk", "init appId=" + adConfig.getAppId() + " appName=" + adConfig.getAppName());
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
