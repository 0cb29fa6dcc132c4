// Stand-in for the Bugly crash-report agent, not the real one: it only logs what it is given.
package com.bugly;

import android.content.Context;
import android.util.Log;

public class BuglyAgent {
    public static String appId;

    public static void initSDK(Context context, String appId) {
        BuglyAgent.appId = appId;
        Log.d("BuglyAgent", "initSDK appId=" + appId + " package=" + context.getPackageName());
    }
}
