// Stand-in for the GDT (Tencent) ad SDK, not the real one: see the README.
package com.qq.e.comm.managers;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the GDT (Tencent ads) SDK's manager. Not the real SDK: it only logs the app id.
 */
public class GDTADManager {

    private static GDTADManager instance;

    public static GDTADManager getInstance() {
        if (instance == null) {
            instance = new GDTADManager();
        }
        return instance;
    }

    public boolean initWith(Context context, String appId) {
        Log.i("GDTADManager", "initWith appId=" + appId);
        return appId != null && !appId.isEmpty();
    }
}
