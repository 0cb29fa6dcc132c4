// Stand-in for the Xiaomi ad SDK, not the real one: see the README.
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Xiaomi ad SDK's reward video ad. Not the real SDK: a load for a non-empty
 * placement id after init fills, anything else fails; a show plays the ad through its callbacks.
 * Callbacks are posted to the main looper, as the SDK delivers them later.
 */
public class RewardVideoAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public void loadAd(final String upId, final RewardVideoLoadListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (MimoSdk.appId == null || upId == null || upId.isEmpty()) {
                    listener.onAdLoadFailed(-100, "no ad for upId " + upId);
                    return;
                }
                loaded = true;
                listener.onAdLoadSuccess();
            }
        });
    }

    public void showAd(Activity activity, final RewardVideoInteractionListener listener) {
        if (!loaded) {
            listener.onAdFailed("ad not loaded");
            return;
        }
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdPresent();
                listener.onVideoComplete();
                listener.onReward();
                listener.onAdDismissed();
            }
        });
    }

    public interface RewardVideoLoadListener {
        void onAdLoadSuccess();

        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface RewardVideoInteractionListener {
        void onAdPresent();

        void onAdClick();

        void onAdDismissed();

        void onAdFailed(String message);

        void onVideoComplete();

        void onReward();
    }
}
