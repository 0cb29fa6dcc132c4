/*
 * Launches AppActivity, then plays a reward video through the provider named by the provider
 * system property and prints every event the game received. It relies on the shipped config being
 * served on port 18080, which is stopped in finally. For hippo only, it also checks the show,
 * complete and close order and that pausing and resuming the activity reaches umeng's lifecycle
 * calls.
 */
package com.sdk.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sdk.ads.AdManager;
import com.sydedex.ads.configserver.ConfigServer;
import com.umeng.analytics.MobclickAgent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The start: AppActivity launched as its host launches it, then the game's calls for a reward
 * video through a provider (-Dprovider=NAME, hippo by default), printing what the game receives.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public TemporaryFolder configDir = new TemporaryFolder();

    @Test
    public void startsAndPlaysARewardVideoThroughAProvider() throws Exception {
        // Run with a different -Dprovider value to exercise another provider through the same
        // calls.
        String provider = System.getProperty("provider", "hippo");
        ConfigServer server = AppTestSupport.serveConfig(configDir.getRoot());
        try {
            AppActivity activity = AppTestSupport.startApp();
            // AdManager must hold the very activity the host started, since providers attach their
            // views to it.
            assertSame(activity, AdManager.getInstance().activity);
            // One configuration carries every key that any provider reads, so the same JSON works
            // for whichever name is chosen.
            AdManager.callNativeAd("initAd", "{\"name\":\"" + provider + "\",\"appId\":\"app1\",\"appKey\":\"key1\","
                    + "\"advId\":\"reward_bytedance\",\"bannerId\":\"banner_bytedance\","
                    + "\"splashId\":\"splash_bytedance\",\"panelId\":\"fullscreen_bytedance\"}");
            // The result is not asserted, so a provider that never reports onAdLoaded only costs
            // up to 10 seconds before the load and show calls go ahead.
            AppTestSupport.waitForEvent("onAdLoaded");
            AdManager.callNativeAd("loadVideoAd", "");
            AdManager.callNativeAd("showVideoAd", "");
            assertTrue(AppTestSupport.waitForEvent("onVideoComplete"));
            List<String> events = AppTestSupport.gameEvents();
            for (String event : events) {
                System.out.println("game received " + event);
            }
            if ("hippo".equals(provider)) {
                // If onAdShow: never arrived, indexOf gives -1 and subList throws
                // IndexOutOfBoundsException instead of failing the assertion.
                int shown = events.indexOf("onAdShow:");
                assertEquals(Arrays.asList("onAdShow:", "onVideoComplete:", "onAdClose:"), events.subList(shown, shown + 3));
                activity.onPause();
                activity.onResume();
                // MobclickAgent.lifecycle records calls in order; only this pause and resume are
                // expected, so nothing earlier may have been recorded.
                assertEquals(Arrays.asList("onPause", "onResume"), MobclickAgent.lifecycle);
            }
        } finally {
            server.stop();
        }
    }
}
