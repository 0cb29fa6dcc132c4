/*
 * Static readers for screen, build and telephony details. The telephony readers catch the
 * SecurityException thrown when a permission is missing, log it at warning level under the Device
 * tag and return "". Every reader that passes through orEmpty turns a null from the platform into
 * "", so callers compare with isEmpty and never need a null check.
 */
package com.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

/**
 * Reads device details from the platform. A value the system refuses or does not have comes back
 * as "", so Device.loadDeviceIds goes on to the next one.
 */
public class DeviceInfoHelper {
    /**
     * Tag for this class's own Log.w calls, separate from the SDK Logger's tag.
     */
    private static String TAG = "Device";

    public static String getResolution(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Width comes first, so a portrait 1080 by 1920 screen gives "1080x1920".
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    /**
     * type is "imei" or "imsi"; any other type gives "".
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getPhoneInfo(String type, Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // The constant is on the left, so a null type falls through both checks to "" without
            // throwing.
            if ("imei".equals(type)) {
                return orEmpty(tm.getDeviceId());
            }
            if ("imsi".equals(type)) {
                return orEmpty(tm.getSubscriberId());
            }
        } catch (SecurityException e) {
            Log.w(TAG, type + " refused: " + e.getMessage());
        }
        // Reached for any type other than "imei" or "imsi", and after a refused read.
        return "";
    }

    /**
     * The SIM card's serial number.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getCardNumber(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // A missing SIM gives null, which orEmpty turns into "".
            return orEmpty(tm.getSimSerialNumber());
        } catch (SecurityException e) {
            Log.w(TAG, "card number refused: " + e.getMessage());
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        // Settings.Secure.getString can return null; orEmpty keeps the "" contract that
        // DeviceIdProvider relies on when it checks isEmpty.
        return orEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
