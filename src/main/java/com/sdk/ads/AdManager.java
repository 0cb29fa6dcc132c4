/*
 * Routes string commands given to callNativeAd to one active ad provider, held as a lazily created
 * singleton. An "initAd" command parses its JSON, reads "name" and hands both to initProvider,
 * which initialises that provider's singleton with the stored activity and keeps it as currentAd.
 * Later load, show, banner and splash commands, and the activity lifecycle callbacks, are passed
 * to currentAd and do nothing while it is still null. init should run before "initAd" so that
 * providers receive the activity and not null; init also lays two screen-sized layers over the
 * content view, exposed as rootLayout and adContainer.
 */
package com.sdk.ads;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.sdk.ads.base.AdAdapter;
import com.sdk.ads.core.AdController;
import com.sdk.ads.admob.AdMobRewardAd;
import com.sdk.ads.hippo.HippoRewardAd;
import com.sdk.ads.m4399.M4399RewardAd;
import com.sdk.ads.pangle.PangleAds;
import com.sdk.ads.providers.sigmob.SigmobRewardAd;
import com.sdk.ads.providers.yomob.YomobAdProvider;
import com.sdk.ads.providers.zgalaxy.ZGalaxyAdProvider;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告管理器
 *
 * @description 广告管理器
 * @package com.sdk.ads
 */

public class AdManager {
    private static AdManager instance;
    private HashMap<String, AdAdapter> adInstances = new HashMap<>();

    private String channelName;
    /**
     * Provider chosen by the latest successful initProvider; null until then, and every forwarding
     * method below checks it, so commands sent before "initAd" are silently dropped.
     */
    private AdController currentAd;

    public Cocos2dxActivity activity;

    public RelativeLayout rootLayout;
    public FrameLayout adContainer;

    /**
     * Created on first call; callNativeAd and setupAdLayers both reach the instance through here,
     * so all of this state lives on the one object.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Each recognised name initialises that provider's singleton with the activity and the whole
     * JSON object, "name" key included, and then makes it currentAd. For example {"name":"sigmob"}
     * selects SigmobRewardAd. An unrecognised name, or "admob", leaves currentAd as it was, so any
     * provider chosen earlier stays active.
     */
    private synchronized void initProvider(String name, final JSONObject params) throws JSONException {
        switch (name) {
            case "hippo":
                HippoRewardAd.getInstance().init(activity, params);
                currentAd = HippoRewardAd.getInstance();
                break;
            case "m4399":
                M4399RewardAd.getInstance().init(activity, params);
                currentAd = M4399RewardAd.getInstance();
                break;
            case "zgalaxy":
                ZGalaxyAdProvider.getInstance().init(activity, params);
                currentAd = ZGalaxyAdProvider.getInstance();
                break;
            case "yomob":
                    YomobAdProvider.getInstance().init(activity, params);
                    currentAd = YomobAdProvider.getInstance();
                break;
            case "baihui":
                    AdMobRewardAd.getInstance().init(activity, params);
                    currentAd = AdMobRewardAd.getInstance();
                break;
            case "sigmob":
                SigmobRewardAd.getInstance().init(activity, params);
                currentAd = SigmobRewardAd.getInstance();
                break;
            case "ttad":
                PangleAds.getInstance().init(activity, params);
                currentAd = PangleAds.getInstance();
                break;
            case "admob":
                break;

        }
    }

    private synchronized void prepareAds() {
    }

    /**
     * The second log line only appears when a provider exists, which shows in the log whether the
     * command was forwarded.
     */
    private synchronized void loadVideoAd() {
        Log.d("NativeAdManager", "loadVideoAd~~~");
        if (currentAd!=null) {
            Log.d("NativeAdManager", "loadVideoAd~~~2");
            currentAd.loadVideoAd();
        }
    }

    private synchronized void showVideoAd() {
        Log.d("NativeAdManager", "showVideoAd~~~");
        if (currentAd!=null) {
            Log.d("NativeAdManager", "showVideoAd~~~2");
            currentAd.showVideoAd();
        }
    }

    private synchronized void loadBanner() {
        if (currentAd!=null) {
            currentAd.loadBanner();
        }
    }

    private synchronized void showBanner() {
        if (currentAd!=null) {
            currentAd.showBanner();
        }
    }

    private synchronized void closeBanner() {
        if(currentAd!=null) {
            currentAd.closeBanner();
        }
    }

    private synchronized void showSplash() {
        if (currentAd != null) {
            currentAd.showSplash();
        }
    }
    /**
     * Reads the display size in pixels and adds two views of that size on top of the activity's
     * content. The RelativeLayout gathers its children at the bottom centre; the FrameLayout is
     * added after it and so is drawn above it. Each call adds a new pair, and the public fields
     * point to the latest one.
     */
    private synchronized void setupAdLayers() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        RelativeLayout rl = new RelativeLayout(activity);
        RelativeLayout.LayoutParams rep = new RelativeLayout.LayoutParams(width,
                        height);
        rl.setGravity(Gravity.BOTTOM);
        rl.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        activity.addContentView(rl, rep);
        // getInstance() returns this same object, so these assignments set this instance's fields.
        AdManager.getInstance().rootLayout = rl;

        FrameLayout lf = new FrameLayout(activity);
        FrameLayout.LayoutParams cp = new FrameLayout.LayoutParams(width,
                height);
        activity.addContentView(lf, cp);
        AdManager.getInstance().adContainer = lf;
    }

    /**
     * method picks the action, and paramJson is read only for "initAd". A method name matching no
     * case does nothing, and a null method throws NullPointerException from the string switch.
     */
    public static void callNativeAd(String method, String paramJson) throws JSONException {
        String name = "";
        JSONObject data = null;
        switch (method) {
            case "initAd":
                // A null or empty paramJson leaves data null, so the else branch only logs and the
                // current provider is kept. Malformed JSON or a missing "name" key throws
                // JSONException to the caller before channelName changes.
                if (paramJson != null && !paramJson.equals("")) {
                    Log.d("NativeAdManager", paramJson);
                    data = new JSONObject(paramJson);
                    name = data.getString("name");
                    Log.d("NativeAdManager", name);
                    getInstance().channelName = name;
                }
                if (data!=null) {
                    getInstance().initProvider(name, data);
                } else {
                    Log.d("NativeAdManager", "没有初始化数据~~~");
                }
                break;
            case "loadVideoAd":
                getInstance().loadVideoAd();
                break;
            case "showVideoAd":
                getInstance().showVideoAd();
                break;
            case "loadBanner":
                getInstance().loadBanner();
                break;
            case "showBanner":
                getInstance().showBanner();
                break;
            case "closeBanner":
                getInstance().closeBanner();
                break;
            case "showSplash":
                getInstance().showSplash();
                break;
        }
    }

    public synchronized boolean isDebug() {
        return false;
    }
    /**
     * Replaces the activity without building the ad layers that init adds.
     */
    public synchronized void setActivity(Cocos2dxActivity act) {
        this.activity = act;
    }

    /**
     * The activity must be set first because setupAdLayers dereferences it; a null act throws
     * there.
     */
    public synchronized void init(Cocos2dxActivity act) {
        this.activity = act;
        this.prepareAds();
        this.setupAdLayers();

    }

    /**
     * The lifecycle forwarders are not synchronized, unlike the command methods above.
     */
    public void onStart() {
        if (currentAd!=null) {
            currentAd.onStart();
        }
    }

    public void onStop() {
        if (currentAd != null) {
            currentAd.onStop();
        }
    }

    public void onPause() {
        if (currentAd != null) {
            currentAd.onPause();
        }
    }

    /**
     * 更新权限信息
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (currentAd != null) {
            currentAd.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 更新Resume信息
     */
    public void onResume() {
        if (currentAd != null) {
            currentAd.onResume();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (currentAd != null) {
            currentAd.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onDestroy() {
        if (currentAd != null) {
            currentAd.onDestroy();
        }
    }

}
