package com.sdk;

import android.app.Activity;
import android.widget.Toast;

import com.bugly.BuglyAgent;
import com.sdk.analytics.AnalyticsManager;

/**
 * @description 主要功能
 * @package com.sdk
 */

public class SdkManager {
    private static SdkManager instance;
    public Activity activity;

    /**
     * typeAndChannel has the form "type_channel". Input without "_" throws at arr[1], and null
     * throws before the split. Known types do nothing here.
     */
    public static void callNativeAd(String method, String typeAndChannel){
        String[] arr = typeAndChannel.split("_");
        String type = arr[0];
        String channel = arr[1];
        switch (type) {
            case "account":
                break;
            case "pay":
                break;
            case "share":
                break;
            case "push":
                break;
            case "analytics":
                break;
            case "ads":
                break;
            default:
                // Uses the activity stored by init.
                Toast.makeText(getInstance().activity,"不支持的插件类型",Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public static SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }


    public void init(Activity ac) {
        // Stored first, because both the analytics manager and the call below use it.
        this.activity = ac;
        AnalyticsManager.getInstance().setActivity(ac);
        BuglyAgent.initSDK(this.activity, "BUGLY_APP_ID_PLACEHOLDER");
    }
}
