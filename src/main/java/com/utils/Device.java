/*
 * Caches app and device details in static fields once an Activity is handed to init. init stores
 * the Activity and loads app details at once: label, package name, version, channel meta-data and
 * signing-certificate digests. It loads device identifiers only if READ_PHONE_STATE is already
 * granted. Otherwise it requests the permissions, and identifiers are loaded when
 * onRequestPermissionsResult is called. Getters return whatever was last loaded, so before init
 * they give the field defaults ("" for text, "1.0.0" for versionName, 0 for versionCode).
 */
package com.utils;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

public class Device {
    /**
     * Every query, permission and version helper reads this Activity, and init sets it before
     * either load step runs.
     */
    public static Activity currentActivity = null;

    private static String deviceId = "";
    private static String resolution = "";
    private static String brand = "";
    private static String deviceName = "";
    private static String imei = "";
    private static String imsi = "";
    private static String cardNumber = "";
    private static String androidId = "";
    private static String appName = ""; //软件名称
    private static String packageName = "";
    private static String versionName = "1.0.0";
    /**
     * Stays 0 until loadDeviceInfo runs, unlike the fallback of 1 used when the package lookup
     * fails.
     */
    private static int versionCode;
    private static String channelId = "";
    private static String appMD5 = "";
    private static String appSHA1 = "";
    private static String appSHA256 = "";
    private static String TAG = "Device";
    public static void GetOAID(){
    }
    /**
     * The order matters: packageName must be stored before the version lookups and the three
     * digest queries, because they read the packageName field rather than querying again. It
     * shares the class lock with init and loadDeviceIds.
     */
    private static synchronized void loadDeviceInfo() {
        appName = queryAppLabel();
        Log.d(TAG, "Device getAppName: " + appName);

        packageName = queryPackageName();
        Log.d(TAG, "Device getPackageName: " + packageName);

        versionName = getVersionNameByPackage(packageName);
        Log.d(TAG, "Device getVersionName: " + versionName);

        versionCode = getVersionCodeByPackage(packageName);
        Log.d(TAG, "Device getVersionCode: "+ versionCode);

        channelId = queryChannelId();
        Log.d(TAG, "Device getChannelId: " + channelId);

        // Each digest query keeps only the first entry of the list from SignatureUtils, which
        // holds one hex string per signature of the package.
        appMD5 = queryAppMD5();
        Log.d(TAG, "Device $getAppMD5: " + appMD5);

        appSHA1 = queryAppSHA1();
        Log.d(TAG, "Device $getAppSHA1: " + appSHA1);

        appSHA256 = queryAppSHA256();
        Log.d(TAG, "Device $getAppSHA256: " + appSHA256);
    }
    /**
     * Both permissions are requested with request code 1, and the outcome reaches the Activity
     * later. The rationale toast is decided right after the request call, so it shows only when
     * the system reports that a rationale should be shown for the one permission passed in.
     */
    private static void requestPermission(String permission, String[] permissions) {

        ActivityCompat.requestPermissions(currentActivity, permissions, 1);
        if (ActivityCompat.shouldShowRequestPermissionRationale(currentActivity, permission)) {
            Toast.makeText(currentActivity, "请开通相关权限哦，否则可能无法正常使用本应用哦！", Toast.LENGTH_SHORT).show();
        }

    }

    private static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    private static boolean hasPermission(String permission) {
        return ActivityCompat.checkSelfPermission(currentActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Falls back to 1 if the package lookup throws for any reason, so a caller cannot tell a
     * failed lookup from a real versionCode of 1.
     */
    private static int getVersionCodeByPackage(String pkgName) {
        int versionCode = 1;

        try {
            PackageInfo pi = currentActivity.getPackageManager().getPackageInfo(pkgName, 0);
            versionCode = pi.versionCode;
            return versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

    /**
     * Falls back to "1.0.0" when the lookup throws; otherwise it returns the package's versionName
     * as reported.
     */
    private static String getVersionNameByPackage(String pkgName) {
        String versionName = "1.0.0";

        try {
            PackageInfo pi = currentActivity.getPackageManager().getPackageInfo(pkgName, 0);
            versionName = pi.versionName;
            return versionName;
        } catch (Exception e) {
        }
        return versionName;
    }
    /**
     * Does nothing while currentActivity is null. Any exception stops the remaining lookups and
     * only logs the message, so later fields keep their earlier values.
     */
    private static synchronized void loadDeviceIds() {
        if (currentActivity != null) {
            try {
                deviceId = new DeviceIdProvider(currentActivity).getDeviceUuid().toString();
                // deviceId falls back in order: the DeviceIdProvider UUID first, then DeviceUtils,
                // and finally androidId further down.
                if (isEmpty(deviceId)) {
                    deviceId = DeviceUtils.getDeviceId(currentActivity);
                    Log.d(TAG, "deviceId = DeviceUtils.getDeviceId(activity)" + deviceId);
                }

                resolution = DeviceInfoHelper.getResolution(currentActivity);

                brand = DeviceInfoHelper.getBrand();

                deviceName = DeviceInfoHelper.getDeviceName();

                imei = DeviceInfoHelper.getPhoneInfo("imei", currentActivity);

                imsi = DeviceInfoHelper.getPhoneInfo("imsi", currentActivity);

                cardNumber = DeviceInfoHelper.getCardNumber(currentActivity);

                androidId = DeviceInfoHelper.getAndroidId(currentActivity);

                Log.d(TAG, "Device getDeviceId: " + getDeviceId());

                Log.d(TAG, "Device getResolution: " + getResolution());

                Log.d(TAG, "Device getBrand: " + getBrand());

                Log.d(TAG, "Device getDeviceName: " + getDeviceName());

                Log.d(TAG, "Device getImei: " + getImei());

                Log.d(TAG, "Device getImsi:  " + getImsi());

                Log.d(TAG, "Device getCardNumber: " + getCardNumber());


                // This last fallback must come after androidId is read above; otherwise it would
                // copy the previous value.
                if (isEmpty(deviceId)) {
                    deviceId = androidId;

                    Log.d(TAG, "getDeviceUuid() = androidId" + deviceId);
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }


    }
    public static String getAndroidId() {
        return androidId;
    }

    public static String getAppMD5() {
        return appMD5;
    }

    public static String getAppName() {
        return appName;
    }

    public static String getAppSHA1() {
        return appSHA1;
    }

    public static String getAppSHA256() {
        return appSHA256;
    }

    public static String getBrand() {
        return brand;
    }


    public static String getCardNumber() {
        return cardNumber;
    }

    public static String getChannelId() {
        return channelId;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getDeviceName() {
        return deviceName;
    }

    public static String getImei() {
        return imei;
    }

    public static String getImsi() {
        return imsi;
    }

    public static String getPackageName() {
        return packageName;
    }

    public static String getResolution() {
        return resolution;
    }

    public static int getVersionCode() {
        return versionCode;
    }

    public static String getVersionName() {
        return versionName;
    }

    private static String queryAppLabel() {
        String label = "";
        try {
            PackageManager packageManager = currentActivity.getPackageManager();
            label = String.valueOf(packageManager.getApplicationLabel(currentActivity.getApplicationInfo()));
        } catch (Exception e) {
        }

        return label;
    }

    private static String queryPackageName() {
        return currentActivity.getPackageName();
    }

    /**
     * Reads the LD_CHANNELID meta-data entry of this app's manifest. Returns "" when the app has
     * no such entry or the package is not found.
     */
    private static String queryChannelId() {
        String channel = "";
        try {
            ApplicationInfo appInfo = currentActivity.getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // The meta-data value can be any type and is turned into text with toString, so an
            // integer entry 123 becomes "123". Only NameNotFoundException is caught here.
            if (appInfo.metaData != null && appInfo.metaData.get("LD_CHANNELID") != null) {
                channel = appInfo.metaData.get("LD_CHANNELID").toString();
            }
            Log.d(TAG, " LD_CHANNELID : " + channel);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.d(TAG, " LD_CHANNELID : " + e.getMessage());
        }
        return channel;
    }

    private static String queryAppMD5() {
        ArrayList<String> sigDigest = SignatureUtils.getSignatureDigests(currentActivity, packageName, "MD5");
        return sigDigest.get(0);
    }

    private static String queryAppSHA1() {
        ArrayList<String> sigDigest = SignatureUtils.getSignatureDigests(currentActivity, packageName, "SHA1");
        return sigDigest.get(0);
    }

    private static String queryAppSHA256() {
        ArrayList<String> sigDigest = SignatureUtils.getSignatureDigests(currentActivity, packageName, "SHA256");
        return sigDigest.get(0);
    }

    /**
     * Only READ_PHONE_STATE (index 1) decides whether identifiers load now. App details load in
     * every case, before the permission check.
     */
    public static synchronized void init(Activity activity) {
        currentActivity = activity;
        String[] permission = new String[]{
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE",
        }; //通过授权可以获取到的设备信息

        loadDeviceInfo();
        if (hasPermission(permission[1])) {
            loadDeviceIds();
        } else {
            requestPermission(permission[1], permission);
        }
    }
    /**
     * Ignores the request code and the grant results and reloads identifiers whatever the user
     * chose.
     */
    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        loadDeviceIds();
    }

}
