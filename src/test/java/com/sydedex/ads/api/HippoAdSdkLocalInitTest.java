/*
 * Inits HippoAdSdk from the config shipped in the app's assets, not from the server, and checks
 * the result. It verifies that a platform-init event was reported for each of four platforms and
 * that the game SDK received the configured ids.
 */
package com.sydedex.ads.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.applog.a_2;
import com.sdk.game.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HippoAdSdkLocalInitTest {

    @Test
    public void initFromTheShippedConfigSetsUpItsPlatformsAndGame() throws Exception {
        // Must come before init so that init reads the local config instead of requesting it.
        HippoAdSdk.setJsonConfigFromLocal();
        assertEquals("success", InitRecorder.init(AppTestSupport.startApp()));

        String events = a_2.events.toString();
        for (String platform : new String[]{"bytedance", "xiaomi", "kuaishou", "gdt"}) {
            // (?s) lets .* cross line breaks; [^}]* keeps the platform key within the same event's
            // braces as hp_sdk_ad_platform_init.
            assertTrue(platform, events.matches("(?s).*hp_sdk_ad_platform_init \\{[^}]*\"platform\":\"" + platform + "\".*"));
        }
        com.ss.union.game.sdk.b.a game = com.ss.union.game.sdk.a.config;
        // The ids are compared in cpId, shareAppId, adAppId order.
        assertEquals(Arrays.asList("160001", "awx1234567", "5001121"), Arrays.asList(game.cpId, game.shareAppId, game.adAppId));
        assertEquals("success", InitRecorder.checkSDKInited());
    }
}
