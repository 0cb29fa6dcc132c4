/*
 * Stand-in for the 4399 ad union SDK (com.mob4399.adunion); not the real SDK. It serves no ads:
 * a non-empty placement id fills, an empty one gets onAdError, a show plays through.
 */
package com.mob4399.adunion;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mob4399.adunion.listener.OnAuBannerAdListener;

public class AdUnionBanner {
    private final Activity activity;
    private final String positionId;
    private final OnAuBannerAdListener listener;
    private View bannerView;

    public AdUnionBanner(Activity activity, String positionId, OnAuBannerAdListener listener) {
        this.activity = activity;
        this.positionId = positionId;
        this.listener = listener;
    }

    /** Loads and displays the banner, a plain blank view at the bottom of the activity. */
    public void loadAd() {
        AdUnionSDK.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(positionId)) {
                    listener.onAdError(3, "positionId is empty");
                    return;
                }
                if (bannerView == null) {
                    bannerView = new View(activity);
                    int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
                    activity.addContentView(bannerView, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
                }
                listener.onAdDisplayed();
            }
        });
    }

    public void destroy() {
        if (bannerView != null && bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        bannerView = null;
    }
}
