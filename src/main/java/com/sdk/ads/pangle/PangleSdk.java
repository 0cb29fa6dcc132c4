package com.sdk.ads.pangle;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the TT ad SDK for PangleAds and hands out its ad manager.
 */
public class PangleSdk {

    public static void init(Context context, String appId) {
        String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(appId)
                .appName(appName)
                .build());
    }

    public static TTAdManager getManager() {
        return TTAdSdk.getAdManager();
    }
}
