/*
 * Parses one ad slot from the config's ads array: its id, its enable flag and its list of AdBean
 * units. Each unit is one placement on one platform, with an optional size and timeout. All values
 * are read in the constructors and exposed only through getters.
 */
package com.sydedex.ads.bean;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad slot (hippoAdId) and the units that fill it, in priority order.
 */
public class AdsInfo {

    private String adUnitId;
    private boolean enable;
    /**
     * Never null after construction. When adUnits is missing or not an array it becomes an empty
     * list, and AndroidAdsConfig.list leaves out entries that are not objects.
     */
    private List<AdBean> adUnits;

    public AdsInfo(JSONObject json) {
        adUnitId = json.optString("adUnitId");
        enable = json.optBoolean("enable");
        adUnits = AndroidAdsConfig.list(json.optJSONArray("adUnits"), AdBean::new);
        if (adUnits == null) {
            adUnits = new ArrayList<>();
        }
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isEnable() {
        return enable;
    }

    public List<AdBean> getAdUnits() {
        return adUnits;
    }

    /**
     * One unit: a placement id on one ad platform.
     */
    public static class AdBean {

        private String platformType;
        private String platformAdUnitId;
        private boolean enable;
        private int width;
        private int height;
        private int timeout;

        /**
         * optInt and optString don't throw, so missing numbers become 0 and missing strings become
         * an empty string.
         */
        public AdBean(JSONObject json) {
            platformType = json.optString("platformType");
            platformAdUnitId = json.optString("platformAdUnitId");
            enable = json.optBoolean("enable");
            width = json.optInt("width");
            height = json.optInt("height");
            timeout = json.optInt("timeout");
        }

        public String getPlatformType() {
            return platformType;
        }

        public String getPlatformAdUnitId() {
            return platformAdUnitId;
        }

        public boolean isEnable() {
            return enable;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getTimeout() {
            return timeout;
        }
    }
}
