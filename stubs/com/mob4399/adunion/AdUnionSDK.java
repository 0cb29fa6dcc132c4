/*
 * Stand-in for the 4399 ad union SDK (com.mob4399.adunion); not the real SDK. It serves no ads:
 * a non-empty placement id fills, an empty one gets onAdError, a show plays through.
 */
package com.mob4399.adunion;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mob4399.adunion.listener.OnAuInitListener;

public class AdUnionSDK {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Activity activity, final String appId, final OnAuInitListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(appId)) {
                    listener.onAuInitFailed(1, "appId is empty");
                } else {
                    listener.onAuInitSucc();
                }
            }
        });
    }
}
