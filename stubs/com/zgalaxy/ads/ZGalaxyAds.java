/*
 * Stand-in for the ZGalaxy ad SDK; not the real SDK, and its names here are plain ones of our
 * own. It serves no ads: a non-empty placement id fills, an empty one fails, a show plays through.
 */
package com.zgalaxy.ads;

import android.content.Context;
import android.util.Log;

public class ZGalaxyAds {
    public static void init(Context context, String appId) {
        Log.d("ZGalaxyAds", "init appId=" + appId);
    }
}
