/*
 * Base class for ad platform adapters: subclasses supply init and the load, show, readiness and
 * teardown methods for interstitial, banner, reward and full-screen ads. The shared layout state
 * is static, so every adapter uses the same appContext and the same containers attached to the
 * activity's decor view, and each container is created only once. The layout methods here return
 * early unless appContext is an Activity. Native express ads run in three steps: loadNativeExpress
 * records width, height and radius under the ad id, setNativeExpressPosition creates or moves a
 * hidden CardView for that id on the UI thread, and showNativeExpress makes it visible.
 */
package com.sydedex.ads.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.sydedex.ads.bean.BannerPosition;
import com.sydedex.ads.listener.IAdsListener;
import com.sydedex.ads.style.NativeExpressStyle;
import com.sydedex.ads.utils.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告基类
 */
public abstract class BaseAds {

    /**
     * Every layout method in this class casts this to Activity and checks it first; a null value
     * fails the instanceof test as well.
     */
    protected static Context appContext;
    /**
     * Created on the first loadBannerWithSize and added to the decor view once; being static, it
     * is reused by every adapter.
     */
    protected static FrameLayout bannerContainer;
    protected static ViewGroup rootView;
    /**
     * Created on the first loadSplash and attached once to the decor view, like bannerContainer.
     */
    protected static FrameLayout splashContainer;
    protected static ViewGroup splashRootView;
    protected static ViewGroup expressRoot;  //原生广告
    protected static CardView expressView;  //原生广告
    /**
     * Keyed by ad id and created on the UI thread by setNativeExpressPosition; each id gets at
     * most one CardView, reused on later calls.
     */
    protected static Map<String, CardView> expressViews;  //原生广告
    /**
     * Written by loadNativeExpress under the ad id; calling it again with the same id replaces
     * that entry.
     */
    protected static Map<String, Map<String, Object>> expressParams = new HashMap<>();  //各原生广告的宽高与圆角参数

    /**
     * Defaults of 640 x 100 until loadBannerWithSize overwrites them for this instance.
     */
    protected int expressWidth = 640;
    protected int expressHeight = 100;
    public abstract void init(Context context, String appId,
                       String appSecret, String appName, String channel);

    public abstract void loadInterstitial(String hippoAdsId, String id, int width, int height,
                                          IAdsListener iAdsListener);

    public abstract void showInterstitial(Activity activity,
                                          String hippoAdsId, String id,
                                          IAdsListener iAdsListener);

    /**
     * Stores the size on this instance before the Activity check, so the size is kept even when
     * the method returns early. In this class it then only makes sure bannerContainer is attached
     * to the decor view, once.
     */
    public void loadBannerWithSize(String hippoAdsId, String id,
                           int width, int height,
                           IAdsListener listener) {
        this.expressWidth = width;
        this.expressHeight = height;
        Logger.d("BaseAds Load Banner sContext is null:" + (appContext == null));
        if (!(appContext instanceof Activity)) {
            Log.e("hippo_sdk", "BaseAds Load Banner failed: Context is not Activity");
            return;
        }
        Activity mActivity = (Activity) appContext;
        if (rootView == null) {
            rootView = (ViewGroup) mActivity.getWindow().getDecorView();
        }
        if (bannerContainer == null) {
            bannerContainer = new FrameLayout(mActivity);
            rootView.addView(bannerContainer);
        }
    }

    /**
     * A width of 0 selects the 375 x 270 default and ignores the given height: (0, 500) stores 375
     * x 270, while (300, 0) stores 300 x 0. The radius is 0 when no style is given.
     */
    public void loadNativeExpress(String hippoAdsId, String id, int width, int height, NativeExpressStyle nativeExpressStyle, IAdsListener listener){
        Map<String, Object> paramsSet = new HashMap<>();
        if (width != 0) {
            paramsSet.put("width",width);
            paramsSet.put("height",height);
        }else {
            paramsSet.put("width",375);
            paramsSet.put("height",270);
        }
        int radius = 0;
        if(nativeExpressStyle!=null){
            radius = nativeExpressStyle.getRadius();
        }
        paramsSet.put("radius", radius);
        expressParams.put(id, paramsSet);
        // Called with x = 0 and y = 0, so a new id gets a card at the top-left corner, while a
        // card that already exists is not moved.
        setNativeExpressPosition(hippoAdsId, id,0,0,listener);
    }
    /**
     * Same as loadNativeExpress with no style, so the card radius is 0.
     */
    public void loadNativeExpressSize(String hippoAdsId, String id, int width, int height, IAdsListener listener) {
        loadNativeExpress(hippoAdsId, id, width, height, null, listener);
    }

    /**
     * Shows the card that setNativeExpressPosition left INVISIBLE.
     */
    public void showNativeExpress(Activity activity, String hippoAdsId, final String id, IAdsListener listener) {
        // View changes must run on the UI thread; an id that has no card yet does nothing.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (expressViews != null && expressViews.get(id) != null) {
                    expressViews.get(id).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public abstract void loadBanner(Activity activity, String hippoAdsId, String id, BannerPosition position, IAdsListener listener);

    public abstract void showBanner(Activity activity, String hippoAdsId, String id, IAdsListener listener);

    /**
     * Calls the two abstract steps in order, load and then show, for callers that want a banner in
     * one call.
     */
    public void showBanner(Activity activity, String hippoAdsId, String id, BannerPosition position, IAdsListener listener) {
        loadBanner(activity, hippoAdsId, id, position, listener);
        showBanner(activity, hippoAdsId, id, listener);
    }

    /**
     * In this class it only makes sure splashContainer is attached to the decor view, once, after
     * the Activity check.
     */
    public void loadSplash(String hippoAdsId, String id, int timeout, final IAdsListener listener) {
        Logger.d("BaseAds Load SplashAd sContext is null: " + (appContext == null));
        if (!(appContext instanceof Activity)) {
            Logger.e("BaseAds Load SplashAd failed: Context is not Activity");
            return;
        }
        Activity mActivity = (Activity) appContext;
        if (splashRootView == null) {
            splashRootView = (ViewGroup) mActivity.getWindow().getDecorView();
        }
        if (splashContainer == null) {
            splashContainer = new FrameLayout(mActivity);
            splashRootView.addView(splashContainer);
        }
    }

    /**
     * Splash ads show as soon as loadSplash has them, so there is nothing left to do here.
     */
    public void showSplash(Activity activity, String hippoAdsId, String id, IAdsListener listener) {
    }

    public abstract void loadRewardVideo(String hippoAdsId, String id, IAdsListener iAdsListener);

    public abstract void showRewardVideo(Activity activity, String hippoAdsId, String id, IAdsListener iAdsListener);

    public abstract void loadFullScreenVideo(String hippoAdsId, String id, IAdsListener iAdsListener);

    public abstract void showFullScreenVideo(Activity activity, String hippoAdsId, String id, IAdsListener iAdsListener);

    public abstract boolean isReady(String id);

    public abstract void destroy();

    public abstract void release();

    /**
     * Runs its view work on the UI thread. There are three steps for the id: move an existing card
     * when x or y is positive, create a hidden card for a new id, then apply the stored radius and
     * a plain card style.
     */
    public void setNativeExpressPosition(String hippoAdsId, final String id, final int x, final int y, IAdsListener listener) {
        Logger.d("BaseAds set nativeExpressPosition sContext is null:" + (appContext == null));
        if (!(appContext instanceof Activity)) {
            Logger.e("BaseAds set nativeExpressPosition failed: Context is not Activity");
            return;
        }
        ((Activity) appContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Activity mActivity = (Activity) appContext;
                if (expressRoot == null) {
                    expressRoot = (ViewGroup) mActivity.getWindow().getDecorView();
                }
                if (expressViews == null) {
                    expressViews = new ConcurrentHashMap<>();
                }
                FrameLayout.LayoutParams expressLyParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                // An existing card with a positive margin is detached and added again at (x, y),
                // then hidden until showNativeExpress. With x = 0 and y = 0, or negative values,
                // it stays where it is.
                if (expressViews.get(id) != null && (x>0 || y>0)) {
                    expressView = expressViews.get(id);
                    Logger.i("BaseAds set nativeExpressPosition. x: " + x + " , y: " + y);
                    expressLyParams.setMargins(x, y, 0, 0);
                    // Puts the decor view back at full opacity before the card is attached to it.
                    expressRoot.setAlpha(1.0f);
                    expressRoot.removeView(expressView);
                    expressRoot.addView(expressView, expressLyParams);
                    expressView.setVisibility(View.INVISIBLE);
                }
                // A new id gets a fresh CardView placed at margins (x, y) and left INVISIBLE.
                if (expressViews.get(id) == null) {
                    CardView cardView = new CardView(mActivity);
                    expressViews.put(id, cardView);
                    expressView = expressViews.get(id);
                    Logger.i("BaseAds set nativeExpressPosition. x: " + x + " , y: " + y);
                    expressLyParams.setMargins(x, y, 0, 0);
                    expressRoot.setAlpha(1.0f);
                    expressRoot.removeView(expressView);
                    expressRoot.addView(expressView, expressLyParams);
                    expressView.setVisibility(View.INVISIBLE);
                }
                // Runs on every call, so a radius stored later by loadNativeExpress is applied the
                // next time the position is set. A radius of 0 or less is applied as 0.
                if (expressViews.get(id) != null) {
                    expressView = expressViews.get(id);
                    Map<String, Object> paramsSet = expressParams.get(id);
                    if (paramsSet != null) {
                        try {
                            int radius = Integer.valueOf(paramsSet.get("radius").toString());
                            if (radius > 0) {
                                Logger.i("mExpressView" + expressView + "radius: " + radius);
                                expressView.setRadius(radius);
                            }else {
                                radius = 0;
                                Logger.i("mExpressView" + expressView + "radius: " + radius);
                                expressView.setRadius(radius);
                            }
                        } catch (Exception ex) {
                            Logger.e("error: The radius of NativeExpressAds is " + Integer.valueOf(paramsSet.get("radius").toString()));
                        }
                    }
                    // A transparent background and no elevation mean the card itself draws no
                    // frame or shadow around the ad.
                    expressView.setCardBackgroundColor(Color.TRANSPARENT);
                    expressView.setCardElevation(0);
                }
            }
        });
    }
}
