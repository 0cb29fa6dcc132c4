/*
 * Drives HippoAdSdk.init against the config server on port 18080, serving files from a temporary
 * folder. It checks that init uses the served version and sets up only enabled platforms. It also
 * checks the failure code init reports for each fault.
 */
package com.sydedex.ads.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.applog.a_2;
import com.sdk.game.AppActivity;
import com.sdk.game.AppTestSupport;
import com.sydedex.ads.api.InitRecorder;
import com.sydedex.ads.configserver.ConfigServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** HippoAdSdk.init through AdsConfigLoader.requestConfig and the config server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdsConfigServerTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private void serve(String config) throws Exception {
        // The served file is named after the app's package, com.sdk.game, which is the name the
        // request looks for.
        Files.write(new File(dir.getRoot(), "com.sdk.game.json").toPath(), config.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void initFromTheServerSetsUpTheServedPlatforms() throws Exception {
        // gdt is present but disabled, so it must produce no platform-init event.
        serve("{\"version\":\"7\",\"platform\":[{\"platformType\":\"kuaishou\",\"enable\":true,\"appId\":\"90009\"},"
                + "{\"platformType\":\"gdt\",\"enable\":false,\"appId\":\"1\"}],\"ads\":[],\"games\":[]}");
        ConfigServer server = ConfigServer.start(18080, dir.getRoot());
        try {
            assertEquals("success", InitRecorder.init(AppTestSupport.startApp()));
        } finally {
            server.stop();
        }
        assertEquals("7", AdsConfigLoader.jsonVersion);
        String events = a_2.events.toString();
        assertTrue(events.contains("\"platform\":\"kuaishou\""));
        assertFalse(events.contains("\"platform\":\"gdt\""));
        assertEquals("success", InitRecorder.checkSDKInited());
    }

    @Test
    public void initFailsWithTheCodeOfWhatWentWrong() throws Exception {
        AppActivity activity = AppTestSupport.startApp();
        ConfigServer server = ConfigServer.start(18080, dir.getRoot());
        try {
            // The folder is still empty here, so the request gets a 404 from the server.
            assertEquals("failure 404", InitRecorder.init(activity));
            // After a failed init, checkSDKInited answers 504.
            assertEquals("failure 504", InitRecorder.checkSDKInited());
            serve("{\"version\":");
            assertEquals("failure 501", InitRecorder.init(activity));
            serve("{}");
            // Passing the Application instead of the activity must still reach the parsing step,
            // so init accepts either context.
            assertEquals("failure 502", InitRecorder.init(activity.getApplication()));
        } finally {
            server.stop();
        }
        // The server is stopped by now, so the request cannot connect.
        assertEquals("failure 503", InitRecorder.init(activity));
    }
}
