package com.sdk.analytics.umeng;

import android.util.Log;

import com.sdk.analytics.AnalyticsManager;
import com.umeng.commonsdk.UMConfigure;

/**
 * @description 友盟统计
 * @package com.sdk.analytics.umeng
 */

public class UmengTracker {
    private static final String TAG = "UmengTracker";
    private static UmengTracker instance;

    public static UmengTracker getInstance() {
        if (instance == null) {
            instance = new UmengTracker();
        }
        return instance;
    }

    /**
     * Starts Umeng on the activity that AnalyticsManager holds, with the app key and channel.
     */
    public void init(String key, String channelId) {
        Log.d(TAG, "init key: " + key + " channelId: " + channelId);
        UMConfigure.init(AnalyticsManager.getInstance().activity, key, channelId, UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
