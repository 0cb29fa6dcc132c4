package com.qq.e.comm.managers;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the GDT (Tencent ads) SDK's manager. Not the real SDK: it only keeps the app id.
 */
public class GDTADManager {

    private static GDTADManager instance;
    private String appId;

    public static GDTADManager getInstance() {
        if (instance == null) {
            instance = new GDTADManager();
        }
        return instance;
    }

    public boolean initWith(Context context, String appId) {
        this.appId = appId;
        Log.i("GDTADManager", "initWith appId=" + appId);
        return appId != null && !appId.isEmpty();
    }
}
