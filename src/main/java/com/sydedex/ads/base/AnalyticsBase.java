package com.sydedex.ads.base;

import android.content.Context;

import java.util.Map;

/**
 * An analytics sink. Sinks whose SDK has pause and resume override onPause and onResume.
 */
public abstract class AnalyticsBase {

    public abstract void init(Context context);

    public abstract void sendEvent(Context context, String eventName, Map<String, String> param);

    public abstract void release(Context context);

    public void onPause(Context context) {
    }

    public void onResume(Context context) {
    }
}
