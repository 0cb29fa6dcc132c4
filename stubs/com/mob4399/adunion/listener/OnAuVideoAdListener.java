/*
 * Stand-in for the 4399 ad union SDK (com.mob4399.adunion); not the real SDK. It serves no ads:
 * a non-empty placement id fills, an empty one gets onAdError, a show plays through.
 */
package com.mob4399.adunion.listener;

public class OnAuVideoAdListener {
    public void onAdComplete() {
    }

    public void onAdDismissed() {
    }

    public void onAdError(int errorCode, String errorMsg) {
    }
}
