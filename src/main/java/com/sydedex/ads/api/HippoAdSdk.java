/*
 * A static facade that reads a JSON config, starts analytics, ad and game platforms from it, and
 * then routes every ad-unit request to the matching platform object. init records the context and
 * listener and starts analytics from the local config. It then gets the ad config either from the
 * local file or through AdsConfigLoader.requestConfig, and parseJsonConfig stores the parsed lists
 * and, on the UI thread, builds adPlatformMap before marking the status SUCCESS. Each load or show
 * call reports an event, finds the hippoAdId in ads, walks that unit's AdBean entries in order and
 * calls the BaseAds registered under the bean's platform type, always handing over the shared
 * adsListener. Because all state is static and filled in by init, ad calls made before parsing
 * finishes only log and return.
 */
package com.sydedex.ads.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.everyplay.Everyplay.Everyplay;
import com.everyplay.Everyplay.IEveryplayListener;
import com.sydedex.ads.bean.AdPlatformInfo;
import com.sydedex.ads.bean.AdsInfo;
import com.sydedex.ads.bean.AnalyticPlatformInfo;
import com.sydedex.ads.bean.AndroidAdsConfig;
import com.sydedex.ads.bean.BannerPosition;
import com.sydedex.ads.bean.GameInfo;
import com.sydedex.ads.bean.HPShareHandler;
import com.sydedex.ads.bean.InitSdkStatus;
import com.sydedex.ads.bean.ShareContentInfo;
import com.sydedex.ads.bean.SharePlatform;
import com.sydedex.ads.bean.ShareType;
import com.sydedex.ads.config.AdsConfigLoader;
import com.sydedex.ads.platform.ByteDanceAdPlatform;
import com.sydedex.ads.platform.DouyinShare;
import com.sydedex.ads.platform.GdtAds;
import com.sydedex.ads.platform.HippoRemoteAnalytics;
import com.sydedex.ads.platform.KuaishouAds;
import com.sydedex.ads.platform.KuaishouAnalytics;
import com.sydedex.ads.platform.RecloudAnalytics;
import com.sydedex.ads.platform.SsGameAds;
import com.sydedex.ads.platform.TtAnalyticsAds;
import com.sydedex.ads.platform.UmengAnalytics;
import com.sydedex.ads.platform.XiaomiAdPlatform;
import com.sydedex.ads.base.BaseAds;
import com.sydedex.ads.listener.IAdsListener;
import com.sydedex.ads.listener.IHippoSDKInitListener;
import com.sydedex.ads.listener.IRecordListener;
import com.sydedex.ads.listener.IRequestJsonConfigListener;
import com.sydedex.ads.style.NativeExpressStyle;
import com.sydedex.ads.utils.JsonUtil;
import com.sydedex.ads.utils.Logger;
import com.sydedex.remoteanalytics.analytics.HippoConfigAnalytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HippoAdSdk {

    /**
     * Maps a platform type key such as "bytedance" to its BaseAds instance. It stays null until
     * initAdsPlatform runs, which is why every lookup checks the map for null before calling get.
     */
    private static Map<String, BaseAds> adPlatformMap;

    /**
     * Holds per-platform analytics overrides written by enableAnalyticsPlatform. Only
     * initAnalyticsPlatform reads it, so an override only takes effect if it is set before init.
     */
    private static Map<String, Boolean> analyticsEnabledMap = new HashMap<>();

    /**
     * The one ads callback passed into every platform call. Each load or show call reads this
     * field at the moment it runs, so it should be set before ads are loaded.
     */
    private static IAdsListener adsListener;

    /**
     * Moves from UNINIT to INITIALIZING in init, then to SUCCESS or FAILURE; checkSDKInited
     * answers from this value.
     */
    private static InitSdkStatus initStatus = InitSdkStatus.UNINIT;

    // 初始化SDK监听
    private static IHippoSDKInitListener initListener = null;

    /**
     * Ad-unit config keyed by adUnitId. It is null until a config has been parsed, and every load
     * and show method returns early while it is null.
     */
    private static List<AdsInfo> ads;

    /**
     * Platform credentials from the parsed config, read by initAdsPlatform to build adPlatformMap.
     */
    private static List<AdPlatformInfo> adPlatforms;

    /**
     * Game platform entries from the parsed config, read by initGamePlatform.
     */
    private static List<GameInfo> games;

    /**
     * Analytics entries, always taken from the local config file and never from the remotely
     * requested one.
     */
    private static List<AnalyticPlatformInfo> analyticsPlatforms;

    /**
     * Context stored by init and used for every report. Methods that post work to the UI thread do
     * so only when this is an Activity; otherwise they do nothing.
     */
    private static Context context;

    /**
     * Created on the first Douyin share and reused for later shares.
     */
    private static DouyinShare douyinShareHelper;

    /**
     * Platform type of the most recent showBannerAds call, so hideBanner knows which platform to
     * release.
     */
    private static String bannerPlatform;

    /**
     * Platform type of the most recent showNativeExpressAd call, used by hideNativeExpressAd.
     */
    private static String nativeExpressPlatform;

    /**
     * Answers directly from Everyplay; it does not depend on initRecorder or init having run.
     */
    public static boolean isRecordingSupported() {
        return Everyplay.isRecordingSupported();
    }

    /**
     * Sends the hp_sdk_int event with a status value. The message key is added only when the
     * message is non-empty, so a null message produces a one-entry map.
     */
    private static void reportInitStatus(Context ctx, String status, String message) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("status", status);
        if (!TextUtils.isEmpty(message)) {
            paramsMap.put("message", message);
        }
        HippoReport.reportEvent(ctx, "hp_sdk_int", paramsMap);
    }

    /**
     * Reports the result of an isLoaded check, using the static context stored by init rather than
     * taking one as a parameter.
     */
    private static void reportAdCheck(String hippoAdId, String isLoaded) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("hippoAdId", hippoAdId);
        paramsMap.put("isLoaded", isLoaded);
        HippoReport.reportEvent(context, "hp_sdk_ad_check", paramsMap);
    }

    /**
     * Turns a config string into stored state and finishes initialization. A config that fails to
     * parse ends in FAILURE with code 501, and a non-Activity context ends in FAILURE with code
     * 502. Callbacks go to the initListener field, not the listener argument, so a listener
     * installed later through checkSDKInited is the one that is notified.
     */
    private static void parseJsonConfig(final Context context, String jsonConfig, final IHippoSDKInitListener listener) {
        AndroidAdsConfig androidAdsConfig = AdsConfigLoader.parseConfig(jsonConfig);
        if (androidAdsConfig == null) {
            Log.e("hippo_sdk", "jsonConfig is null !");
            initStatus = InitSdkStatus.FAILURE;
            if (initListener != null) {
                initListener.onFailure(501, "jsonConfig is null");
            }
            return;
        }
        Logger.i("hippo_sdk_jsonConfig_version:" + AdsConfigLoader.jsonVersion);
        Logger.d("Hippo config parse sucess!");
        // These lists are assigned before the UI-thread step runs. A load call made in that gap
        // finds ads set but adPlatformMap possibly still null, and then quietly skips.
        ads = androidAdsConfig.getAds();
        adPlatforms = androidAdsConfig.getPlatform();
        games = androidAdsConfig.getGames();
        // 在主线程中初始化渠道
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                // Ad platforms are started before game platforms, and SUCCESS is set only after
                // both have run. The success callback therefore fires on the UI thread, after
                // adPlatformMap has been filled.
                @Override
                public void run() {
                    // 初始化广告平台
                    initAdsPlatform(context);
                    // 初始化游戏平台
                    initGamePlatform(context);
                    // 初始化SDK状态
                    initStatus = InitSdkStatus.SUCCESS;
                    if (initListener != null) {
                        initListener.onSuccess();
                    }
                }
            });
        } else {
            // Initialization requires an Activity because platform setup is posted through
            // runOnUiThread.
            Log.e("hippo_sdk", "HippoAdSdk init failed: Context is not Activity");
            initStatus = InitSdkStatus.FAILURE;
            if (initListener != null) {
                initListener.onFailure(502, "Context is not Activity");
            }
        }
    }

    /**
     * 初始化游戏平台
     *
     * @param context 应用上下文
     */
    private static void initGamePlatform(Context context) {
        // A missing games list only logs; it does not change initStatus, which the caller still
        // sets to SUCCESS.
        if (games == null) {
            Log.e("hippo_sdk", "HippoAdSdk initGamePlatform sGames is null");
            return;
        }
        for (int i = 0; i < games.size(); i++) {
            GameInfo gameInfo = games.get(i);
            if (gameInfo == null) {
                continue;
            }
            // Only enabled entries whose type is "ssgame" are started. The SsGameAds instance is
            // not kept after init.
            if ("ssgame".equals(gameInfo.getPlatformType())
                    && gameInfo.isEnable()) {
                // ssgame 平台初始化
                SsGameAds ssGameAds = new SsGameAds();
                ssGameAds.init(context, gameInfo.getAppId(), gameInfo.getShareAppId(), gameInfo.getAdAppId());
            }
        }
    }

    /**
     * 检查SDK是否初始化完成
     *
     * @param listener SDK初始化回调
     */
    public static void checkSDKInited(IHippoSDKInitListener listener) {
        // A null listener is ignored. A finished init is answered at once, and a FAILURE is always
        // reported as 504 "unknown" whatever the original error was. While init is still running,
        // the listener replaces the one given to init, so only the latest waiter is notified.
        if (listener != null) {
            if (initStatus.equals(InitSdkStatus.SUCCESS)) {
                listener.onSuccess();
                return;
            }
            if (initStatus.equals(InitSdkStatus.FAILURE)) {
                listener.onFailure(504, "unknown");
                return;
            }
            HippoAdSdk.setHippoSDKInitListener(listener);
        }
    }



    /**
     * Always reads the local config file, even when the ad config is later fetched remotely, so
     * analytics can be set up synchronously before that request starts.
     */
    private static void initAnalyticsPlatform(Context context) {
        String localJsonConfig = AdsConfigLoader.readLocalConfig(context);

        final AndroidAdsConfig androidAdsConfig = AdsConfigLoader.parseConfig(localJsonConfig);
        if (androidAdsConfig == null) {
            Log.e("hippo_sdk", "jsonConfig is null !");
            return;
        }

        analyticsPlatforms = androidAdsConfig.getAnalytics();

        // A null or empty analytics list leaves analyticsPlatforms set but starts nothing.
        if (analyticsPlatforms == null || analyticsPlatforms.size() <= 0) {
            Log.d("hippo_sdk", "HippoAdSdk initAnalyticsPlatform sAnalytics is null");
            return;
        }

        for (int i = 0; i < analyticsPlatforms.size(); i++) {
            AnalyticPlatformInfo analyticPlatformInfo = analyticsPlatforms.get(i);
            if (analyticPlatformInfo == null) {
                continue;
            }

            // An override from enableAnalyticsPlatform replaces the config's enable flag, and a
            // null result keeps the config value. For example, an entry enabled in the config but
            // overridden with false is skipped by the next check.
            Boolean enable = HippoAdSdk.isEnableAnalyticsPlatform(analyticPlatformInfo.getPlatformType());
            if (enable != null) {
                analyticPlatformInfo.setEnable(enable);
            }

            if (!analyticPlatformInfo.isEnable()) {
                Logger.d("Closed " + analyticPlatformInfo.getPlatformType()
                        + " successfully.");
                continue;
            }

            // Each analytics object is added to HippoReport.analyticsList before its init call, so
            // later reportEvent calls reach it.
            String channel = analyticPlatformInfo.getChannel();
            if ("tttracker".equals(analyticPlatformInfo.getPlatformType())) {
                TtAnalyticsAds ttAnalyticsAds = new TtAnalyticsAds();
                HippoReport.analyticsList.add(ttAnalyticsAds);
                // When the config gives no channel, this tracker receives "jrtt"; the other
                // platforms receive the channel as configured, including null or empty.
                ttAnalyticsAds.init(context, analyticPlatformInfo.getAppId(), analyticPlatformInfo.getAppName(), TextUtils.isEmpty(channel) ? "jrtt" : channel );
            } else if ("umeng".equals(analyticPlatformInfo.getPlatformType())) {
                UmengAnalytics umengAnalytics = new UmengAnalytics();
                HippoReport.analyticsList.add(umengAnalytics);
                umengAnalytics.init(context, analyticPlatformInfo.getAppId(), analyticPlatformInfo.getAppName(), channel);
            } else if ("hippoanalytics".equals(analyticPlatformInfo.getPlatformType())) {
                // Debug logging for remote analytics follows Logger.isDebug, so openDebugLog has
                // to be called before init for this to apply.
                if (Logger.isDebug) {
                    HippoConfigAnalytics.openDebugLog();
                }

                HippoRemoteAnalytics hippoRemoteAnalytics = new HippoRemoteAnalytics();
                HippoReport.analyticsList.add(hippoRemoteAnalytics);

                // The schedule is applied before the enable check, and the object stays in
                // analyticsList even when isEnable turns out false and init is skipped.
                hippoRemoteAnalytics.setSchedule(analyticPlatformInfo.getScheduleType(), analyticPlatformInfo.getScheduleValue());
                if (hippoRemoteAnalytics.isEnable()) {
                    hippoRemoteAnalytics.init(context, analyticPlatformInfo.getAppId(), analyticPlatformInfo.getAppSecret(), channel);
                } else {
                    Logger.i("HippoRemoteAnalytics isEnable: " + hippoRemoteAnalytics.isEnable());
                }
            } else if ( "kuaishou".equals(analyticPlatformInfo.getPlatformType())) {
                KuaishouAnalytics kuaishouAnalytics = new KuaishouAnalytics();
                HippoReport.analyticsList.add(kuaishouAnalytics);
                kuaishouAnalytics.init(context, analyticPlatformInfo.getAppId(), analyticPlatformInfo.getAppName(), channel);
            } else if ("recloud".equals(analyticPlatformInfo.getPlatformType())) {
                RecloudAnalytics recloudAnalytics = new RecloudAnalytics();
                HippoReport.analyticsList.add(recloudAnalytics);
                recloudAnalytics.init(context, analyticPlatformInfo.getAppId(), analyticPlatformInfo.getAppName(), channel);
            }
        }
    }

    /**
     *    初始化广告
     *    @param context 应用上下文
     */
    private static void initAdsPlatform(Context context) {
        // msg becomes "failed" only when there is no platform list. A list in which no entry
        // matches a known type still reports "success".
        String msg = "success";
        String message = null;
        if (adPlatforms == null) {
            Log.e("hippo_sdk", "HippoAdSdk initAdsPlatform sAdPlatforms is null");
            msg = "failed";
            message = "AdPlatforms config is null";
        } else {
            // The map is created once and reused across repeated init calls. A type listed twice
            // replaces the earlier instance under the same key.
            if(adPlatformMap == null) {
                adPlatformMap = new ConcurrentHashMap<>();
            }
            for(int i = 0; i < adPlatforms.size(); i++) {
                AdPlatformInfo info = adPlatforms.get(i);
                if(info == null) {
                    continue;
                }
                // Disabled entries never enter the map, so ad beans naming that platform are
                // skipped by every load and show method.
                if(!info.isEnable()) {
                    continue;
                }

                // Each known type is put in the map before its init call, and the per-platform
                // event records status success once init returns, without inspecting any result.
                // Unknown platform types fall through every branch and are ignored.
                if ("bytedance".equals(info.getPlatformType())){
                    // 字节跳动
                    BaseAds byteDanceAds = new ByteDanceAdPlatform();
                    adPlatformMap.put("bytedance", byteDanceAds);
                    byteDanceAds.init(context, info.getAppId(), info.getSecret(), info.getAppName(), info.getChannel());
                    Map<String, String> map = new HashMap<>();
                    map.put("platform", "bytedance");
                    map.put("status", "success");
                    HippoReport.reportEvent(context, "hp_sdk_ad_platform_init", map);
                } else if ("xiaomi".equals(info.getPlatformType())){
                    // 小米
                    BaseAds xiaomiAds = new XiaomiAdPlatform();
                    adPlatformMap.put("xiaomi", xiaomiAds);
                    xiaomiAds.init(context, info.getAppId(), info.getSecret(), info.getAppName(), info.getChannel());
                    Map<String, String> map = new HashMap<>();
                    map.put("platform", "xiaomi");
                    map.put("status", "success");
                    HippoReport.reportEvent(context, "hp_sdk_ad_platform_init", map);
                } else if("kuaishou".equals(info.getPlatformType())) {
                    // 快手广告平台初始化
                    BaseAds kuaishouAds = new KuaishouAds();
                    adPlatformMap.put("kuaishou",kuaishouAds);
                    kuaishouAds.init(context, info.getAppId(), info.getSecret(), info.getAppName(),info.getChannel());
                    Map<String, String> map = new HashMap<>();
                    map.put("platform", "kuaishou");
                    map.put("status", "success");
                    HippoReport.reportEvent(context, "hp_sdk_ad_platform_init", map);
                } else if("gdt".equals(info.getPlatformType())) {
                    BaseAds gdtAds = new GdtAds();
                    adPlatformMap.put("gdt",gdtAds);
                    gdtAds.init(context, info.getAppId(), info.getSecret(), info.getAppName(),info.getChannel());
                    Map<String, String> map = new HashMap<>();
                    map.put("platform", "gdt");
                    map.put("status", "success");
                    HippoReport.reportEvent(context, "hp_sdk_ad_platform_init", map);
                }
            }
        }

        // Exactly one hp_sdk_int event is sent per call, after every platform entry has been
        // processed.
        reportInitStatus(context, msg, message);
    }

    /**
     * 初始化SDK
     * @param context 应用上下文
     * @param listener SDK初始化回调
     */
    public static void init(final Context context, final IHippoSDKInitListener listener) {
        // The status, context and listener are set before anything else, so the reports sent
        // during analytics and ad setup have a context and a status check during init sees
        // INITIALIZING.
        initStatus = InitSdkStatus.INITIALIZING;
        HippoAdSdk.context = context;
        initListener = listener;

        // Analytics is started synchronously before the ad config is obtained, so the init and
        // platform events that follow can be delivered to it.
        initAnalyticsPlatform(context);

        // This flag is only ever set to true by setJsonConfigFromLocal. The local path parses
        // synchronously, but parseJsonConfig still posts the platform setup to the UI thread.
        if(Variable.isGetJsonConfigFromLocal) {
            // 是否从本地读取 Json 配置文件
            Logger.d("HippoAdSdk init getJsonConfigFromLocal:isGetJsonConfigFromLocal is true!");
            String localJsonConfig = AdsConfigLoader.readLocalConfig(context);
            parseJsonConfig(context, localJsonConfig, listener);
        } else {
            Logger.i("hippo_sdk_version_name:1.4.7, hippo_sdk_version_code:47");
            // The remote request is asynchronous; init returns before either callback runs.
            AdsConfigLoader.requestConfig(context, new IRequestJsonConfigListener() {
                @Override
                public void onFailure(int errCode, String errMsg) {
                    // A failed request keeps the loader's error code and message and skips
                    // platform setup entirely, so adPlatformMap stays null.
                    initStatus = InitSdkStatus.FAILURE;
                    Log.e("hippo_sdk", "Hippo config parse failed, errCode:" + errCode + ", errMessage:" + errMsg);
                    if (initListener != null) {
                        initListener.onFailure(errCode, errMsg);
                    }
                }

                @Override
                public void onSuccess(String jsonConfig) {
                    parseJsonConfig(context, jsonConfig, listener);
                }
            });
        }
    }

    /**
     * 展示横幅广告
     * 上报事件
     *
     * @Param activity 应用程序活动实例
     * @Param hippoAdId 广告位ID
     * @Param bannerPosition 横幅广告位置
     */
    public static void showBannerAds(final Activity activity, final String hippoAdId, BannerPosition bannerPosition) {

        // The toshow event is reported before validation, so it is sent even for an empty or
        // unknown hippoAdId.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("adType", "banner");
        paramsMap.put("hippoAdId", hippoAdId);
        HippoReport.reportEvent(context, "hp_sdk_ad_toshow", paramsMap);

        if (ads == null || TextUtils.isEmpty(hippoAdId)) {
            Log.e("hippo_sdk", "HippoAdSdk showBannerAds sAds is null!");
            return ;
        }
        // The first enabled bean whose platform is registered is shown, and the loop stops there.
        // Unlike the load methods, the unit-level enable flag is not consulted.
        for(int i = 0; i < ads.size(); i++) {
            AdsInfo info = ads.get(i);
            if(hippoAdId.equals(info.getAdUnitId())) {
                List<AdsInfo.AdBean> adUnits = info.getAdUnits();
                for(int j = 0; j < adUnits.size(); j++) {
                    AdsInfo.AdBean adBean = adUnits.get(j);
                    if (adBean.isEnable() && adPlatformMap != null && adPlatformMap.get(adBean.getPlatformType()) != null) {
                        // Recorded before the call so that hideBanner targets the platform
                        // actually used.
                        bannerPlatform = adBean.getPlatformType();
                        adPlatformMap.get(adBean.getPlatformType()).showBanner(activity, hippoAdId,  adBean.getPlatformAdUnitId(), bannerPosition, adsListener);
                        return ;
                    }
                }
            }
        }
    }

    /**
     * Releases the platform recorded by the last showBannerAds. bannerPlatform is not cleared
     * afterwards, so a second call releases the same platform again.
     */
    public static void hideBanner() {
        if (adPlatformMap != null && bannerPlatform != null && adPlatformMap.get(bannerPlatform) != null) {
            adPlatformMap.get(bannerPlatform).release();
        }
    }

    /**
     * Picks the first enabled bean and posts the call to the UI thread, returning as soon as it
     * has posted. The map check runs inside the runnable, so if that bean's platform is
     * unregistered, nothing happens and later beans are not tried.
     */
    public static void setNativeExpressPosition(final String hippoAdId, final int x, final int y) {
        if (ads == null || TextUtils.isEmpty(hippoAdId)) {
            Log.e("hippo_sdk", "HippoAdSdk setNativeExpressPosition sAds is null!");
            return ;
        }
        for(int i = 0; i < ads.size(); i++) {
            AdsInfo info = ads.get(i);
            if(hippoAdId.equals(info.getAdUnitId()) && info.isEnable()) {
                List<AdsInfo.AdBean> adUnits = info.getAdUnits();
                for(int j = 0; j < adUnits.size(); j++) {
                    final AdsInfo.AdBean adBean = adUnits.get(j);
                    // With a non-Activity context this condition is false for every bean, so the
                    // method does nothing.
                    if (adBean.isEnable() && context instanceof Activity) {
                        ((Activity)context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (adPlatformMap != null && adPlatformMap.get(adBean.getPlatformType()) != null) {
                                    adPlatformMap.get(adBean.getPlatformType()).setNativeExpressPosition(hippoAdId, adBean.getPlatformAdUnitId(), x, y, adsListener);
                                }
                            }
                        });
                        return ;
                    }
                }
            }
        }
    }

    /**
     * Follows the same first-enabled-bean pattern as setNativeExpressPosition. For example, with
     * beans [A enabled but unregistered, B enabled and registered], only A is posted and no ad
     * loads.
     */
    public static void loadNativeExpressAd(final String hippoAdId, final int width, final int height, final NativeExpressStyle style) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("adType", "nativeExpress");
        paramsMap.put("hippoAdId", hippoAdId);
        HippoReport.reportEvent(context, "hp_sdk_ad_toload", paramsMap);

        if (ads == null || TextUtils.isEmpty(hippoAdId)) {
            Log.e("hippo_sdk", "HippoAdSdk loadNativeExpressAds sAds is null!");
            return ;
        }
        for(int i = 0; i < ads.size(); i++) {
            AdsInfo info = ads.get(i);
            if(hippoAdId.equals(info.getAdUnitId())) {
                if (info.isEnable()) {
                    List<AdsInfo.AdBean> adUnits = info.getAdUnits();
                    for(int j = 0; j < adUnits.size(); j++) {
                        final AdsInfo.AdBean adBean = adUnits.get(j);
                        if (adBean.isEnable() && context instanceof Activity) {
                            ((Activity)context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (adPlatformMap != null && adPlatformMap.get(adBean.getPlatformType()) != null) {
                                        adPlatformMap.get(adBean.getPlatformType()).loadNativeExpress(hippoAdId, adBean.getPlatformAdUnitId(), width, height, style, adsListener);
                                    }
                                }
                            });
                            return ;
                        }
                    }
                }
            }
        }
    }

    /**
     * Destroys the platform recorded by the last showNativeExpressAd; loading alone does not set
     * nativeExpressPlatform.
     */
    public static void hideNativeExpressAd() {
        if (adPlatformMap != null && nativeExpressPlatform != null && adPlatformMap.get(nativeExpressPlatform) != null) {
            adPlatformMap.get(nativeExpressPlatform).destroy();
        }
    }

    /**
     * There is no return inside the loop, so every enabled and registered bean of the unit starts
     * a load. The show call then uses whichever platform is ready first.
     */
    public static void loadFullScreenVideoAds(String hippoAdId) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("adType", "fullScreenVideo");
        paramsMap.put("hippoAdId", hippoAdId);
        HippoReport.reportEvent(context, "hp_sdk_ad_toload", paramsMap);

        if (ads == null || TextUtils.isEmpty(hippoAdId)) {
            Log.e("hippo_sdk", "HippoAdSdk loadFullScreenVideoAds sAds is null!");
            return ;
        }

        for(int i = 0; i < ads.size(); i++) {
            AdsInfo info = ads.get(i);
            if(hippoAdId.equals(info.getAdUnitId())) {
                if (info.isEnable()) {
                    List<AdsInfo.AdBean> adUnits = info.getAdUnits();
                    for(int j = 0; j < adUnits.size(); j++) {
                        AdsInfo.AdBean adBean = adUnits.get(j);
                        if (adBean.isEnable() && adPlatformMap != null && adPlatformMap.get(adBean.getPlatformType()) != null) {
                            adPlatformMap.get(adBean.getPlatformType()).loadFullScreenVideo(hippoAdId, adBean.getPlatformAdUnitId(), adsListener);
                        }
                    }
                }
            }
        }
    }

    /**
     * Like full-screen video, this loads on every enabled and registered bean of the matching
     * unit.
     */
    public static void loadInterstitialAds(String hippoAdId) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("adType", "interstitial");
        paramsMap.put("hippoAdId", hippoAdId);
        HippoReport.reportEvent(context, "hp_sdk_ad_toload", paramsMap);

        if (ads == null || TextUtils.isEmpty(hippoAdId)) {
            Log.e("hippo_sdk", "HippoAdSdk loadInterstitialAds sAds is null!");
            return ;
        }

        for(int i = 0; i < ads.size(); i++) {
            AdsInfo info = ads.get(i);
            if(hippoAdId.equals(info.getAdUnitId())) {
                if (info.isEnable()) {
                    List<AdsInfo.AdBean> adUnits = info.getAdUnits();
                    for(int j = 0; j < adUnits.size(); j++) {
                        AdsInfo.AdBean adBean = adUnits.get(j);
                        if (adBean.isEnable() && adPlatformMap != null && adPlatformMap.get(adBean.getPlatformType()) != null) {
                            // Non-positive configured sizes fall back to 300. For example, width 0
                            // and height 480 give a 300x480 request.
                            int width = adBean.getWidth() > 0 ? adBean.getWidth() : 300;
                            int height = adBean.getHeight() > 0 ? adBean.getHeight() : 300;
                            adPlatformMap.get(adBean.getPlatformType()).loadInterstitial(hippoAdId, adBean.getPlatformAdUnitId(), width, height, adsListener);
                        }
                    }
                }
            }
        }
    }

    /**
     * Beans are tried in config order, and the first whose platform reports isReady for its unit
     * id is shown. Bean and unit enable flags are not checked, and if nothing is ready the method
     * returns without any callback.
     */
    public static void showFullScreenVideoAds(String hippoAdId, Activity activity) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("adType", "fullScreenVideo");
        paramsMap.put("hippoAdId", hippoAdId);
        HippoReport.reportEvent(context, "hp_sdk_ad_toshow", paramsMap);

        if (ads == null || TextUtils.isEmpty(hippoAdId)) {
            Log.e("hippo_sdk", "HippoAdSdk showFullScreenVideoAds sAds is null!");
            return ;
        }

        for(int i = 0; i < ads.size(); i++) {
            AdsInfo info = ads.get(i);
            if(hippoAdId.equals(info.getAdUnitId())) {
                List<AdsInfo.AdBean> adUnits = info.getAdUnits();
                for(int j = 0; j < adUnits.size(); j++) {
                    AdsInfo.AdBean adBean = adUnits.get(j);
                    if (adPlatformMap != null && adPlatformMap.get(adBean.getPlatformType()) != null) {
                        boolean hasAds = adPlatformMap.get(adBean.getPlatformType()).isReady(adBean.getPlatformAdUnitId());
                        if (hasAds) {
                            adPlatformMap.get(adBean.getPlatformType()).showFullScreenVideo(activity, hippoAdId, adBean.getPlatformAdUnitId(), adsListener);
                            return ;
                        }
                    }
                }
            }
        }
    }

    /**
     * The first bean with a registered platform is shown without any readiness check, and no later
     * bean is tried.
     */
    public static void showInterstitialAds(String hippoAdId, Activity activity) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("adType", "interstitial");
        paramsMap.put("hippoAdId", hippoAdId);
        HippoReport.reportEvent(context, "hp_sdk_ad_toshow", paramsMap);

        if (ads == null || TextUtils.isEmpty(hippoAdId)) {
            Log.e("hippo_sdk", "HippoAdSdk showInterstitialAds sAds is null!");
            return ;
        }

        for(int i = 0; i < ads.size(); i++) {
            AdsInfo info = ads.get(i);
            if(hippoAdId.equals(info.getAdUnitId())) {
                List<AdsInfo.AdBean> adUnits = info.getAdUnits();
                for(int j = 0; j < adUnits.size(); j++) {
                    AdsInfo.AdBean adBean = adUnits.get(j);
                    if (adPlatformMap != null && adPlatformMap.get(adBean.getPlatformType()) != null) {
                        adPlatformMap.get(adBean.getPlatformType()).showInterstitial(activity, hippoAdId, adBean.getPlatformAdUnitId(), adsListener);
                        return ;
                    }
                }
            }
        }
    }

    /**
     * Passing zero for both sizes makes the height come only from the bean's configured height, if
     * it has one.
     */
    public static void loadBannerAds(String hippoAdId) {
        loadBannerAds(hippoAdId, 0, 0);
    }

    /**
     * Uses the first enabled bean, posted to the UI thread, like loadNativeExpressAd. Inside the
     * runnable, a positive bean height overrides the device height. For example, device 1920 with
     * bean 0 gives 1920, bean 150 gives 150, and device -1 with bean 0 gives 0. deviceWidth is
     * passed through unchanged.
     */
    public static void loadBannerAds(final String hippoAdId, final int deviceWidth, final int deviceHeight) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("adType", "banner");
        paramsMap.put("hippoAdId", hippoAdId);
        HippoReport.reportEvent(context, "hp_sdk_ad_toload", paramsMap);

        if (ads == null || TextUtils.isEmpty(hippoAdId)) {
            Log.e("hippo_sdk", "HippoAdSdk loadBannerAds sAds is null!");
            return ;
        }

        for(int i = 0; i < ads.size(); i++) {
            AdsInfo info = ads.get(i);
            if(hippoAdId.equals(info.getAdUnitId())) {
                if (info.isEnable()) {
                    List<AdsInfo.AdBean> adUnits = info.getAdUnits();
                    for(int j = 0; j < adUnits.size(); j++) {
                        final AdsInfo.AdBean adBean = adUnits.get(j);
                        if (adBean.isEnable() && context instanceof Activity) {
                            ((Activity)context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (adPlatformMap != null && adPlatformMap.get(adBean.getPlatformType()) != null) {
                                        int height = deviceHeight > 0 ? deviceHeight : 0;
                                        if (adBean.getHeight() > 0) {
                                            height = adBean.getHeight();
                                        }
                                        adPlatformMap.get(adBean.getPlatformType()).loadBannerWithSize( hippoAdId, adBean.getPlatformAdUnitId(), deviceWidth, height, adsListener);
                                    }
                                }
                            });
                            return ;
                        }
                    }
                }
            }
        }
    }

    /**
     * Calls loadSplash on every enabled and registered bean, each with that bean's own timeout,
     * rather than stopping at the first.
     */
    public static void loadAndShowSplashAd(String hippoAdId) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("adType", "splash");
        paramsMap.put("hippoAdId", hippoAdId);
        HippoReport.reportEvent(context, "hp_sdk_ad_toload", paramsMap);

        if (ads == null || TextUtils.isEmpty(hippoAdId)) {
            Log.e("hippo_sdk", "HippoAdSdk loadSplashAds sAds is null!");
            return ;
        }

        for(int i = 0; i < ads.size(); i++) {
            AdsInfo info = ads.get(i);
            if(hippoAdId.equals(info.getAdUnitId())) {
                if (info.isEnable()) {
                    List<AdsInfo.AdBean> adUnits = info.getAdUnits();
                    for(int j = 0; j < adUnits.size(); j++) {
                        AdsInfo.AdBean adBean = adUnits.get(j);
                        if (adBean.isEnable() && adPlatformMap != null && adPlatformMap.get(adBean.getPlatformType()) != null) {
                            adPlatformMap.get(adBean.getPlatformType()).loadSplash(  hippoAdId, adBean.getPlatformAdUnitId(),adBean.getTimeout(),adsListener);
                        }
                    }
                }
            }
        }
    }

    /**
     * 加载激励广告
     * @param hippoAdId 广告位ID
     */
    public static void loadRewardVideoAds(String hippoAdId) {
        // The toload event is reported before validation. Every enabled bean with a registered
        // platform then starts a load, so several platforms may hold a reward video at once.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("adType", "rewardVideo");
        paramsMap.put("hippoAdId", hippoAdId);
        HippoReport.reportEvent(context, "hp_sdk_ad_toload", paramsMap);

        if (ads == null || TextUtils.isEmpty(hippoAdId)) {
            Log.e("hippo_sdk", "HippoAdSdk loadRewardVideoAds sAds is null!");
            return ;
        }

        for (int i = 0; i < ads.size(); i++) {
            AdsInfo info = ads.get(i);
            if (hippoAdId.equals(info.getAdUnitId())) {
                if (info.isEnable()) {
                    List<AdsInfo.AdBean> adUnits = info.getAdUnits();
                    for (int j = 0; j < adUnits.size(); j++) {
                        AdsInfo.AdBean adBean = adUnits.get(j);
                        if (adBean.isEnable()) {
                            if (adPlatformMap != null && adPlatformMap.get(adBean.getPlatformType()) != null) {
                                adPlatformMap.get(adBean.getPlatformType()).loadRewardVideo(hippoAdId, adBean.getPlatformAdUnitId(), adsListener);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows through the first enabled, registered bean and records its platform type so that
     * hideNativeExpressAd can destroy it later.
     */
    public static void showNativeExpressAd(String hippoAdId, Activity activity) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("adType", "nativeExpress");
        paramsMap.put("hippoAdId", hippoAdId);
        HippoReport.reportEvent(context, "hp_sdk_ad_toshow", paramsMap);

        if (ads == null || TextUtils.isEmpty(hippoAdId)) {
            Log.e("hippo_sdk", "HippoAdSdk showNativeExpressAds sAds is null!");
            return ;
        }
        for(int i = 0; i < ads.size(); i++) {
            AdsInfo info = ads.get(i);
            if(hippoAdId.equals(info.getAdUnitId())) {
                List<AdsInfo.AdBean> adUnits = info.getAdUnits();
                for(int j = 0; j < adUnits.size(); j++) {
                    AdsInfo.AdBean adBean = adUnits.get(j);
                    if (adBean.isEnable() && adPlatformMap != null && adPlatformMap.get(adBean.getPlatformType()) != null) {
                        nativeExpressPlatform = adBean.getPlatformType();
                        adPlatformMap.get(adBean.getPlatformType()).showNativeExpress(activity, hippoAdId, adBean.getPlatformAdUnitId(), adsListener);
                        return ;
                    }
                }
            }
        }
    }

    /**
     * Like showFullScreenVideoAds, this shows through the first platform reporting isReady for its
     * unit id and ignores the enable flags. When nothing is ready, neither the log line nor any
     * callback runs.
     */
    public static void showRewardVideoAds(String hippoAdId, Activity activity) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("adType", "rewardVideo");
        paramsMap.put("hippoAdId", hippoAdId);
        HippoReport.reportEvent(context, "hp_sdk_ad_toshow", paramsMap);

        if (ads == null || TextUtils.isEmpty(hippoAdId)) {
            Log.e("hippo_sdk", "HippoAdSdk showRewardVideoAds sAds is null!");
            return ;
        }
        for(int i = 0; i < ads.size(); i++) {
            AdsInfo info = ads.get(i);
            if(hippoAdId.equals(info.getAdUnitId())) {
                List<AdsInfo.AdBean> adUnits = info.getAdUnits();
                for(int j = 0; j < adUnits.size(); j++) {
                    AdsInfo.AdBean adBean = adUnits.get(j);
                    if (adPlatformMap != null && adPlatformMap.get(adBean.getPlatformType()) != null ) {
                        boolean hasAds = adPlatformMap.get(adBean.getPlatformType()).isReady(adBean.getPlatformAdUnitId());
                        if (hasAds) {
                            Logger.d("HippoAdSdk showRewardVideoAds");
                            adPlatformMap.get(adBean.getPlatformType()).showRewardVideo(activity, hippoAdId, adBean.getPlatformAdUnitId(), adsListener);
                            return ;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a three-state value: true or false when an override exists, and null when none has
     * been set, which initAnalyticsPlatform reads as "keep the config value".
     */
    public static Boolean isEnableAnalyticsPlatform(String platformType) {
        if ((analyticsEnabledMap != null) && (analyticsEnabledMap.get(platformType) != null)) {
            return analyticsEnabledMap.get(platformType);
        }
        return null;
    }

    /**
     * Takes effect only in a later init, because analytics platforms are started only during init.
     */
    public static void enableAnalyticsPlatform(String platformType, boolean enable) {
        analyticsEnabledMap.put(platformType, enable);
        Logger.i("enableAnalyticsPlatform, platform: " + platformType + " isEnable: " + enable);
    }

    /**
     * Returns true as soon as any bean's registered platform reports ready for its unit id,
     * checking beans in config order and ignoring the enable flags. Every path, including an empty
     * id or a missing config, sends exactly one hp_sdk_ad_check event with the outcome.
     */
    public static boolean isLoaded(String hippoAdId) {
        if (ads == null || TextUtils.isEmpty(hippoAdId)) {
            Log.e("hippo_sdk", "HippoAdSdk isLoaded sAds is null!");
        } else {
            for (int i = 0; i < ads.size(); i++) {
                AdsInfo info = ads.get(i);
                if (hippoAdId.equals(info.getAdUnitId())) {
                    List<AdsInfo.AdBean> adUnits = info.getAdUnits();
                    for (int j = 0; j < adUnits.size(); j++) {
                        AdsInfo.AdBean adBean = adUnits.get(j);
                        if(adPlatformMap != null && adPlatformMap.get(adBean.getPlatformType()) != null ) {
                            boolean isLoaded = adPlatformMap.get(adBean.getPlatformType()).isReady(adBean.getPlatformAdUnitId());
                            if(isLoaded) {
                                reportAdCheck(hippoAdId, "true");
                                Logger.v("HippoAdSdk isLoaded: true");
                                return true;
                            }
                        }
                    }
                }
            }
        }
        reportAdCheck(hippoAdId, "false");
        return false;

    }

    /**
     *    设置广告监听
     *    @param listener 广告监听
     */
    public static void setAdsListener(IAdsListener listener){
        // Every later load and show call hands this listener to the platform, so replacing it does
        // not change listeners already passed in earlier calls.
        adsListener = listener;
    }

    /**
     * Replaces any listener given to init, so only the most recent one receives the init result.
     */
    public static void setHippoSDKInitListener(IHippoSDKInitListener listener) {
        initListener = listener;
    }

    /**
     *    设置用户ID
     *    @param userId 用户ID
     */
    public static void setUserId(String userId) {
        // Stored in the shared Variable holder for other code to read; nothing in this class uses
        // it.
        Variable.userId = userId;
    }

    /**
     *    开启调试模式
     */
    public static void openDebugLog() {
        // Must be called before init for initAnalyticsPlatform to switch on the remote-analytics
        // debug log.
        Logger.isDebug = true;
    }

    /**
     *    发送自定义事件
     *    @param eventName 事件名称
     *    @param jsonMap 事件参数 json 格式
     */
    public static void sendCustomEvent(String eventName, String jsonMap) {
        // The JSON string is turned into a string map by JsonUtil and sent to every analytics
        // platform registered with HippoReport.
        Logger.d("Send Umeng Event:" + eventName + ", jsonMap:" + jsonMap);
        Map<String, String> paramsMap = JsonUtil.getMapFromJson(jsonMap);
        HippoReport.reportEvent(context, eventName, paramsMap);
    }

    /**
     * Sends the event without parameters through HippoReport.reportCustomEvent.
     */
    public static void sendCustomEvent(String eventName) {
        Logger.d("Send Umeng Event:" + eventName);
        HippoReport.reportCustomEvent(context, eventName);
    }

    /**
     *    设置从本地读取配置参数
     */
    public static void setJsonConfigFromLocal() {
        // Only a call made before init changes where the ad config comes from; analytics always
        // reads the local file regardless.
        Variable.isGetJsonConfigFromLocal = true;
    }

    /**
     *    设置验证广告
     */
    public static void setShouldVerifyRewarded() {
        // Sets a shared flag in Variable; this class does not read it.
        Variable.shouldVerifyRewarded = true;
    }

    /**
     * Only SharePlatform.DOUYIN is checked. The result is true only when both checks on the helper
     * object return true, and every other platform returns false.
     */
    public static boolean isSupported(Context context, SharePlatform sharePlatform){
        boolean hasInstalled = false;
        if (SharePlatform.DOUYIN.equals(sharePlatform)) {
            com.bytedance.sdk.account.open.aweme.a.a douyinOpenApi = com.bytedance.sdk.account.open.aweme.impl.a.a(context);
            boolean isAwemeInstalled = douyinOpenApi.a();
            boolean isAwemeSupportOpenApi = douyinOpenApi.b();
            hasInstalled = isAwemeInstalled && isAwemeSupportOpenApi;
        }
        return hasInstalled;
    }
    /**
     * 分享功能
     * @param context android.app.Activity
     * @param sharePlatform enum SharePlatform
     * @param shareType enum ShareType
     * @param content 分享内容
     * @param shareHandler handler 分享回调
     */
    public static void share(Activity context, SharePlatform sharePlatform, ShareType shareType,
                             ShareContentInfo content, HPShareHandler shareHandler) {
        // Only Douyin sharing is handled; other platforms return without calling shareHandler. Any
        // exception is logged and swallowed, so the caller sees no failure except through whatever
        // the helper reports.
        try {
            if (SharePlatform.DOUYIN.equals(sharePlatform)) {
                if (douyinShareHelper == null) {
                    douyinShareHelper = new DouyinShare();
                }
                douyinShareHelper.share(context, shareType, content, shareHandler);
            }
        } catch (Exception e) {
            Log.e("hippo_sdk", "share error :" + e.getMessage());
        }

    }

    /****************************** 录制接口 start *************************************/

    public static void startRecorder() {
        // Recording events reach the listener only if initRecorder has registered one.
        Logger.d("HippoAdSdk startRecorder");
        Everyplay.startRecording();
    }

    public static void stopRecorder() {
        // Stopping leads to Everyplay's onFileReady callback, which initRecorder forwards to the
        // listener.
        Logger.d("HippoAdSdk stopRecorder");
        Everyplay.stopRecording();
        Everyplay.getFilePath();
    }

    /**
     * Registers one Everyplay listener that logs each event and forwards it to the given
     * IRecordListener. A null listener still gets the logging but no forwarding.
     */
    public static void initRecorder(Activity activity, final IRecordListener listener) {
        Logger.d("Hippo Recorder initRecorder");
        Everyplay.initEveryplay(new IEveryplayListener() {
            @Override
            public void onEveryplayHidden() {
                Logger.d("initRecorder: onEveryplayHidden");
                if (listener != null) {
                    listener.onEveryplayHidden();
                }
            }

            @Override
            public void onEveryplayReadyForRecording(int resultCode) {
                Logger.d("initRecorder: onEveryplayReadyForRecording resultCode:" + resultCode);
                if (listener != null) {
                    listener.onEveryplayReadyForRecording(resultCode);
                }
            }

            @Override
            public void onEveryplayRecordingStarted() {
                Logger.d("initRecorder: onEveryplayRecordingStarted");
                if (listener != null) {
                    listener.onEveryplayRecordingStarted();
                }
            }

            @Override
            public void onEveryplayRecordingStopped() {
                Logger.d("initRecorder: onEveryplayRecordingStopped");
                if (listener != null) {
                    listener.onEveryplayRecordingStopped();
                }
            }

            @Override
            public void onEveryplayShown() {
                Logger.d("initRecorder: onEveryplayShown");
                if (listener != null) {
                    listener.onEveryplayShown();
                }
            }

            @Override
            public void onEveryplayThumbnailReadyAtTextureId(int textureId, int portraitMode) {
                Logger.d("initRecorder: onEveryplayThumbnailReadyAtTextureId textureId=" + textureId + ", portraitMode=" + portraitMode);
                if (listener != null) {
                    listener.onEveryplayThumbnailReadyAtTextureId(textureId, portraitMode);
                }
            }

            @Override
            public void onFileReady(String filePath) {
                Logger.d("initRecorder: onFileReady filePath:" + filePath);
                if (listener != null) {
                    listener.onFileReady(filePath);
                }
            }
        }, activity);
    }

    /****************************** 录制接口 end *************************************/

    /**
     * 退到后台
     * @param context android.content.Context
     */
    public static void onAppPause(Context context) {
        // Lifecycle hooks forward to HippoReport so analytics sessions can track the app going to
        // the background and coming back.
        HippoReport.onPause(context);
        Logger.d("HippoAdSdk onAppPause");
    }

    /**
     * 返回应用
     * @param context android.content.Context
     */
    public static void onAppResume(Context context) {
        // Pairs with onAppPause and should be called when the app returns to the foreground.
        HippoReport.onResume(context);
        Logger.d("HippoAdSdk onAppResume");
    }

}
