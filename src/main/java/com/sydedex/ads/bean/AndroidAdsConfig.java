package com.sydedex.ads.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The aggregator's config: ad slots, ad platforms, games and analytics sinks. A list missing
 * from the JSON stays null; entries that are not objects are left out.
 */
public class AndroidAdsConfig {

    private List<AdsInfo> ads;
    private List<AdPlatformInfo> platform;
    private List<GameInfo> games;
    private List<AnalyticPlatformInfo> analytics;

    public AndroidAdsConfig(JSONObject json) {
        ads = list(json.optJSONArray("ads"), AdsInfo::new);
        platform = list(json.optJSONArray("platform"), AdPlatformInfo::new);
        games = list(json.optJSONArray("games"), GameInfo::new);
        analytics = list(json.optJSONArray("analytics"), AnalyticPlatformInfo::new);
    }

    interface Bean<T> {
        T from(JSONObject json);
    }

    /**
     * The beans of an array's objects, or null when there is no array.
     */
    static <T> List<T> list(JSONArray array, Bean<T> bean) {
        if (array == null) {
            return null;
        }
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            if (array.optJSONObject(i) != null) {
                list.add(bean.from(array.optJSONObject(i)));
            }
        }
        return list;
    }

    public List<AdsInfo> getAds() {
        return ads;
    }

    public List<AdPlatformInfo> getPlatform() {
        return platform;
    }

    public List<GameInfo> getGames() {
        return games;
    }

    public List<AnalyticPlatformInfo> getAnalytics() {
        return analytics;
    }
}
