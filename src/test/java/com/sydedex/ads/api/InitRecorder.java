package com.sydedex.ads.api;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sydedex.ads.listener.IHippoSDKInitListener;

/** Records what HippoAdSdk's init answers: "success" or "failure <code>". */
public class InitRecorder implements IHippoSDKInitListener {
    public volatile String result;

    @Override
    public void onSuccess() {
        result = "success";
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        result = "failure " + errorCode;
    }

    /** Runs init and the main looper until init has answered, for up to 10 s. */
    public static String init(Context context) throws InterruptedException {
        InitRecorder recorder = new InitRecorder();
        HippoAdSdk.init(context, recorder);
        for (int i = 0; i < 200 && recorder.result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return recorder.result;
    }

    /** What checkSDKInited answers before it returns, or null. */
    public static String checkSDKInited() {
        InitRecorder recorder = new InitRecorder();
        HippoAdSdk.checkSDKInited(recorder);
        return recorder.result;
    }
}
