// Stand-in for the Kuaishou ad SDK, not the real one: see the README.
package com.kwad.sdk.export.i;

import com.kwad.sdk.protocol.model.AdScene;

import java.util.List;

/**
 * Stand-in for the Kuaishou ad SDK's ad request manager. Not the real SDK.
 */
public interface IAdRequestManager {

    void loadInteractionAd(AdScene adScene, InteractionAdListener listener);

    interface InteractionAdListener {
        void onInteractionAdLoad(int code, String msg, List<IInteractionAd> adList);
    }
}
