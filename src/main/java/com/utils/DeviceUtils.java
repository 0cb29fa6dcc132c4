package com.utils;

import android.content.Context;

/**
 * The device id from the telephony service: the IMEI, or the Android id where that is refused.
 */
public class DeviceUtils {
    public static String getDeviceId(Context context) {
        String imei = DeviceInfoHelper.getPhoneInfo("imei", context);
        return imei.isEmpty() ? DeviceInfoHelper.getAndroidId(context) : imei;
    }
}
