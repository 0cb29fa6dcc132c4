/*
 * Stand-in for the TT ad SDK (com.bytedance.sdk.openadsdk); not the real SDK. It serves no ads:
 * a load for a non-empty code id fills at once, an empty one gets onError, a show plays through.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
