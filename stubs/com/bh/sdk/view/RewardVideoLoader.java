/*
 * Stand-in for the bh (baihui) ad SDK (com.bh.sdk); not the real SDK. It serves no ads: a
 * non-empty ad id fills, an empty one gets onAdFailedToLoad, a show plays through.
 */
package com.bh.sdk.view;

import android.app.Activity;
import android.text.TextUtils;

import com.bh.sdk.callBack.RewardVideoAdCallBack;

public class RewardVideoLoader {
    private final String adId;
    private RewardVideoAdCallBack callBack;

    public RewardVideoLoader(Activity activity, String adId, int orientation) {
        this.adId = adId;
    }

    public void setRewardVideoCallBack(RewardVideoAdCallBack callBack) {
        this.callBack = callBack;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(adId)) {
            callBack.onAdFailedToLoad(1);
        } else {
            callBack.onAdLoaded();
        }
    }

    /** Plays the whole video: shown, rewarded, dismissed. */
    public void showAd() {
        callBack.onShow();
        callBack.onReward();
        callBack.onDismiss();
    }
}
