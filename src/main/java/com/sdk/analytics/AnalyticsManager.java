/*
 * Keeps the activity passed to setActivity in a lazily created singleton and starts an analytics
 * tracker chosen by name through initChannel.
 */
package com.sdk.analytics;

import android.app.Activity;

import com.sdk.analytics.umeng.UmengTracker;
import com.utils.Device;

/**
 * @description 分析平台插件
 * @package com.sdk.analytics
 */

public class AnalyticsManager {
    private static AnalyticsManager instance;
    public Activity activity;

    public static AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only "umeng" starts a tracker, passing key and the id from Device.getChannelId(); other
     * names do nothing, and a null channel throws from the string switch.
     */
    public void initChannel(String channel,String key) {
        String channelId = Device.getChannelId();
        switch (channel) {
            case "umeng":
                UmengTracker.getInstance().init(key, channelId);
                break;
            default:
                break;
        }
    }

}
