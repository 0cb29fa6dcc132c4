// Stand-in for the Kuaishou ad SDK, not the real one: see the README.
package com.kwad.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.kwad.sdk.export.i.IAdRequestManager;
import com.kwad.sdk.export.i.IInteractionAd;
import com.kwad.sdk.protocol.model.AdScene;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Kuaishou ad SDK's entry point. Not the real SDK: a request for a positive
 * position id fills adNum ads (code 1), any other id fails (code 40003); a show plays the ad
 * through its callbacks. Callbacks are posted to the main looper, as the SDK delivers them later.
 */
public class KsAdSDK {

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static boolean debugLog;
    private static ProductInfo productInfo;

    public static void setDebugLogEnable(boolean enable) {
        debugLog = enable;
    }

    public static void init(Context context, ProductInfo info) {
        productInfo = info;
        if (debugLog) {
            Log.d("KsAdSDK", "init appId=" + info.appId + ", name=" + info.name);
        }
    }

    public static IAdRequestManager getAdManager() {
        return new IAdRequestManager() {
            @Override
            public void loadInteractionAd(final AdScene adScene, final InteractionAdListener listener) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (productInfo == null || adScene.posId <= 0) {
                            listener.onInteractionAdLoad(40003, "no ad for posId " + adScene.posId, null);
                            return;
                        }
                        List<IInteractionAd> ads = new ArrayList<>();
                        for (int i = 0; i < Math.max(adScene.adNum, 1); i++) {
                            ads.add(new InteractionAd());
                        }
                        listener.onInteractionAdLoad(1, "success", ads);
                    }
                });
            }
        };
    }

    private static class InteractionAd implements IInteractionAd {

        private AdInteractionListener listener;

        @Override
        public void setAdInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showInteractionAd(Activity activity, boolean vertical) {
            final AdInteractionListener played = listener;
            if (played == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    played.onVideoPlayStart();
                    played.onVideoPlayEnd();
                    played.onPageDismiss();
                }
            });
        }
    }
}
