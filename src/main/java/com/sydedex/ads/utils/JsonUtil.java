package com.sydedex.ads.utils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class JsonUtil {

    /**
     * The top-level keys of a JSON object with their values as strings. Empty or malformed JSON
     * gives an empty map.
     */
    public static Map<String, String> getMapFromJson(String json) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(json)) {
            return map;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, jsonObject.optString(key));
            }
        } catch (JSONException e) {
            Logger.e("getMapFromJson error: " + e.getMessage());
        }
        return map;
    }
}
