/*
 * Checks the app and device details that Device exposes after the app starts. These are the
 * channel from manifest metadata, the package name, lower-case hex app signature digests, and
 * device ids filled after a permission result. Each setting in the Robolectric environment is
 * changed before startApp, because startApp is where the values are read.
 */
package com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.sdk.game.AppActivity;
import com.sdk.game.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    /**
     * The order here matches the result arrays passed below: storage first, phone state second.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    @Test
    public void startLoadsAppDetails() {
        AppTestSupport.startApp();
        assertEquals("official", Device.getChannelId());
        assertEquals("com.sdk.game", Device.getPackageName());
        // Lengths of 32, 40 and 64 hex digits match 16-, 20- and 32-byte digests written in lower
        // case.
        assertTrue(Device.getAppMD5(), Device.getAppMD5().matches("[0-9a-f]{32}"));
        assertTrue(Device.getAppSHA1(), Device.getAppSHA1().matches("[0-9a-f]{40}"));
        assertTrue(Device.getAppSHA256(), Device.getAppSHA256().matches("[0-9a-f]{64}"));
    }

    @Test
    public void metaDataWithoutAChannelGivesAnEmptyChannel() {
        Application app = RuntimeEnvironment.getApplication();
        // The channel key is removed from the application metadata before startApp, so the start
        // finds no channel and must give an empty string rather than null.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.remove("LD_CHANNELID");
        AppTestSupport.startApp();
        assertEquals("", Device.getChannelId());
    }

    @Test
    public void grantedPermissionResultFillsDeviceIds() {
        Application app = givenDevice("a1b2c3d4e5f60718");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("861234567890123");
        AppActivity activity = AppTestSupport.startApp();
        // The phone-state permission is granted before the result arrives, matching the
        // PERMISSION_GRANTED entry for READ_PHONE_STATE below.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity.onRequestPermissionsResult(1, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});

        assertEquals("a1b2c3d4e5f60718", Device.getAndroidId());
        assertEquals("861234567890123", Device.getImei());
        // The device id must be the name-based UUID built from the UTF-8 bytes of the Android id,
        // so the same Android id always gives the same device id.
        assertEquals(UUID.nameUUIDFromBytes("a1b2c3d4e5f60718".getBytes(StandardCharsets.UTF_8)).toString(), Device.getDeviceId());
        assertTrue(Device.getResolution(), Device.getResolution().matches("\\d+x\\d+"));
    }

    @Test
    public void deniedPhoneStateStillReadsAndroidId() {
        Application app = givenDevice("0f0e0d0c0b0a0908");
        // The telephony shadow refuses phone-state reads, and both permissions are reported denied
        // below.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        AppActivity activity = AppTestSupport.startApp();
        activity.onRequestPermissionsResult(1, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        // Without phone-state access, the IMEI and card number come back as empty strings, while
        // the Android id is still read.
        assertEquals("", Device.getImei());
        assertEquals("", Device.getCardNumber());
        assertEquals("0f0e0d0c0b0a0908", Device.getAndroidId());
    }

    /**
     * Writes the given Android id into secure settings and returns the application. Tests call it
     * before startApp, so the start reads this id.
     */
    private static Application givenDevice(String androidId) {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        return app;
    }
}
