/*
 * Stand-in for the bh (baihui) ad SDK (com.bh.sdk); not the real SDK. It serves no ads: a
 * non-empty ad id fills, an empty one gets onAdFailedToLoad, a show plays through.
 */
package com.bh.sdk.callBack;

public class RewardVideoAdCallBack {
    public void onDismiss() {
    }

    public void onReward() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int code) {
    }

    public void onClick() {
    }

    public void onShow() {
    }
}
