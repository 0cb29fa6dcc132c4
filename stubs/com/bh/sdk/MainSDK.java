/*
 * Stand-in for the bh (baihui) ad SDK (com.bh.sdk); not the real SDK. It serves no ads: a
 * non-empty ad id fills, an empty one gets onAdFailedToLoad, a show plays through.
 */
package com.bh.sdk;

import android.app.Activity;
import android.util.Log;

public class MainSDK {
    private static MainSDK instance;

    public static MainSDK getInstance() {
        if (instance == null) {
            instance = new MainSDK();
        }
        return instance;
    }

    public void initSdk(Activity activity, String appId, String appKey, boolean debug) {
        Log.d("MainSDK", "initSdk appId=" + appId + " appKey=" + appKey + " debug=" + debug);
    }
}
