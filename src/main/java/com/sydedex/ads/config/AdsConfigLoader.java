package com.sydedex.ads.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.sydedex.ads.bean.AndroidAdsConfig;
import com.sydedex.ads.listener.IRequestJsonConfigListener;
import com.sydedex.ads.net.JsonPoster;
import com.sydedex.ads.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the aggregator's config from the shipped asset or from the config server.
 */
public class AdsConfigLoader {

    private static final String LOCAL_CONFIG = "hippo_config.json";

    private static final String SDK_VERSION = "1.4.7";

    /**
     * The "version" of the config parsed last.
     */
    public static String jsonVersion;

    /**
     * Null for empty or malformed JSON.
     */
    public static AndroidAdsConfig parseConfig(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            jsonVersion = jsonObject.optString("version");
            return new AndroidAdsConfig(jsonObject);
        } catch (JSONException e) {
            Logger.e("AdsConfigLoader parseConfig error: " + e.getMessage());
            return null;
        }
    }

    /**
     * The config shipped in the assets, or "" when it can't be read.
     */
    public static String readLocalConfig(Context context) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(LOCAL_CONFIG), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }
        } catch (IOException e) {
            Logger.e("AdsConfigLoader readLocalConfig error: " + e.getMessage());
            return "";
        }
        return builder.toString();
    }

    /**
     * Posts the app's package and the SDK version to the config server named by the manifest's
     * HIPPO_CONFIG_URL meta-data. The listener is called on OkHttp's thread.
     */
    public static void requestConfig(Context context, IRequestJsonConfigListener listener) {
        String url = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null && appInfo.metaData.get("HIPPO_CONFIG_URL") != null) {
                url = appInfo.metaData.get("HIPPO_CONFIG_URL").toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e("AdsConfigLoader HIPPO_CONFIG_URL: " + e.getMessage());
        }
        if (TextUtils.isEmpty(url)) {
            listener.onFailure(503, "HIPPO_CONFIG_URL is not set");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("app", context.getPackageName());
        params.put("sdkVersion", SDK_VERSION);
        JsonPoster.post(url, params, listener);
    }
}
