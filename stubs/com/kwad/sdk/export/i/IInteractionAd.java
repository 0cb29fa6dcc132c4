// Stand-in for the Kuaishou ad SDK, not the real one: see the README.
package com.kwad.sdk.export.i;

import android.app.Activity;

/**
 * Stand-in for the Kuaishou ad SDK's interaction (video) ad. Not the real SDK.
 */
public interface IInteractionAd {

    void setAdInteractionListener(AdInteractionListener listener);

    void showInteractionAd(Activity activity, boolean vertical);

    interface AdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayEnd();

        void onVideoPlayStart();
    }
}
