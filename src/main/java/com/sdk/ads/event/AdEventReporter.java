package com.sdk.ads.event;

import android.util.Log;

import com.sdk.ads.AdManager;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Hands ad events to the game: its script handler NativeAdCallback.onAdEvent runs on the engine's
 * GL thread.
 */
public class AdEventReporter {

    public static void report(final String event, final String value) {
        Log.d("NativeAdManager", "report " + event + ":" + value);
        AdManager.getInstance().activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("NativeAdCallback.onAdEvent(\"" + event + "\",\"" + value + "\")");
            }
        });
    }
}
