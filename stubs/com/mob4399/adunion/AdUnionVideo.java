/*
 * Stand-in for the 4399 ad union SDK (com.mob4399.adunion); not the real SDK. It serves no ads:
 * a non-empty placement id fills, an empty one gets onAdError, a show plays through.
 */
package com.mob4399.adunion;

import android.app.Activity;
import android.text.TextUtils;

import com.mob4399.adunion.listener.OnAuVideoAdListener;

public class AdUnionVideo {
    private final OnAuVideoAdListener listener;

    /** Starts loading the video at once; an empty id reports onAdError from the main looper. */
    public AdUnionVideo(Activity activity, String positionId, final OnAuVideoAdListener listener) {
        this.listener = listener;
        if (TextUtils.isEmpty(positionId)) {
            AdUnionSDK.MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdError(2, "positionId is empty");
                }
            });
        }
    }

    /** Plays the whole video: complete, then dismissed. */
    public void show() {
        listener.onAdComplete();
        listener.onAdDismissed();
    }
}
