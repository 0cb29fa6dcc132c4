/*
 * Stand-in for the Everyplay screen recorder (not the real SDK; the recorder is a device): each
 * call answers through the listener. initEveryplay answers ready, startRecording started, and
 * stopRecording stopped and then file ready, with an empty video file it creates in the
 * activity's cache folder.
 */
package com.everyplay.Everyplay;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class Everyplay {

    private static final String TAG = "everyplay";
    private static IEveryplayListener listener;
    private static Activity activity;
    private static boolean recording;
    private static String filePath;

    // Screen capture needs Android 5.0 or later.
    public static boolean isRecordingSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static void initEveryplay(IEveryplayListener everyplayListener, Activity host) {
        listener = everyplayListener;
        activity = host;
        Log.i(TAG, "init");
        listener.onEveryplayReadyForRecording(isRecordingSupported() ? 1 : 0);
    }

    public static void startRecording() {
        if (listener == null || recording) {
            Log.w(TAG, "startRecording ignored: not ready or already recording");
            return;
        }
        recording = true;
        Log.i(TAG, "recording started");
        listener.onEveryplayRecordingStarted();
    }

    public static void stopRecording() {
        if (!recording) {
            Log.w(TAG, "stopRecording ignored: not recording");
            return;
        }
        recording = false;
        listener.onEveryplayRecordingStopped();
        File file = new File(activity.getCacheDir(), "record_" + System.currentTimeMillis() + ".mp4");
        try {
            file.createNewFile();
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + file, e);
            return;
        }
        filePath = file.getAbsolutePath();
        Log.i(TAG, "recording stopped, file " + filePath);
        listener.onFileReady(filePath);
    }

    public static String getFilePath() {
        return filePath;
    }
}
