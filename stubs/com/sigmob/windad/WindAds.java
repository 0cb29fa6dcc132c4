/*
 * Stand-in for the Sigmob ad SDK (com.sigmob.windad); not the real SDK. It serves no ads: a
 * non-empty placement id fills, an empty one gets the load error, a show plays through.
 */
package com.sigmob.windad;

import android.app.Activity;
import android.util.Log;

public class WindAds {
    private static final WindAds ads = new WindAds();

    public static WindAds sharedAds() {
        return ads;
    }

    public boolean startWithOptions(Activity activity, WindAdOptions options) {
        Log.d("WindAds", "start appId=" + options.appId + " appKey=" + options.appKey);
        return true;
    }

    /** Asks for nothing: the stand-in needs no permission. */
    public static void requestPermission(Activity activity) {
    }
}
