/*
 * Checks that reward video, full-screen video and interstitial ads load and play through each
 * platform via HippoAdSdk. Each test starts the game through AdsRecorder, then compares the
 * recorded event list with the exact shown, complete, closed, loaded sequence. It also checks that
 * two GDT reward placements stay independent, and that platform init logs success without ever
 * logging the app secret.
 */
package com.sydedex.ads.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sydedex.ads.api.HippoAdSdk;
import com.sydedex.ads.base.BaseAds;
import com.sydedex.ads.utils.Logger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VideoAdsPlatformTest {
    /**
     * A fresh recorder is set before each test, so events and the activity are not shared between
     * tests.
     */
    private AdsRecorder ads;

    @Before
    public void startGame() throws Exception {
        ads = AdsRecorder.start();
    }

    /** Shown, complete and closed, then the next ad loads. */
    private void assertPlayedThrough(String id) {
        // The id is passed as the assertion message, so a failure names the placement. The list
        // must match exactly, so an extra event fails as well.
        assertEquals(id, Arrays.asList("shown:" + id, "complete:" + id, "closed:" + id, "loaded:" + id), ads.events);
    }

    @Test
    public void rewardVideoLoadsAndPlaysThroughEachPlatform() {
        // An id that no platform is set up for must stay unloaded and produce no events.
        HippoAdSdk.loadRewardVideoAds("reward_unknown");
        AdsRecorder.idle();
        assertFalse(HippoAdSdk.isLoaded("reward_unknown"));
        assertTrue(ads.events.isEmpty());

        // Each id is unloaded before its own load and loaded after it, which shows the load itself
        // filled the ad.
        for (String id : new String[]{"reward_gdt", "reward_kuaishou", "reward_bytedance", "reward_xiaomi"}) {
            assertFalse(id, HippoAdSdk.isLoaded(id));
            HippoAdSdk.loadRewardVideoAds(id);
            AdsRecorder.idle();
            assertTrue(id, HippoAdSdk.isLoaded(id));
            // Load events are cleared, so only the events from the show are compared.
            ads.events.clear();
            HippoAdSdk.showRewardVideoAds(id, ads.activity);
            AdsRecorder.idle();
            assertPlayedThrough(id);
        }

        // With verification on, the reward comes once, from the verdict.
        HippoAdSdk.setShouldVerifyRewarded();
        ads.events.clear();
        HippoAdSdk.showRewardVideoAds("reward_bytedance", ads.activity);
        AdsRecorder.idle();
        // The recorded sequence must be the same as without verification.
        assertPlayedThrough("reward_bytedance");
    }

    @Test
    public void showingOneGdtPlacementLeavesAnotherReady() {
        // The two placements have code ids that differ only in their last digit, so this checks
        // that GdtAds keeps each one apart.
        GdtAds gdt = new GdtAds();
        gdt.loadRewardVideo("gdt_a", "9040714184494018", ads);
        gdt.loadRewardVideo("gdt_b", "9040714184494019", ads);
        AdsRecorder.idle();
        ads.events.clear();
        gdt.showRewardVideo(ads.activity, "gdt_a", "9040714184494018", ads);
        AdsRecorder.idle();
        assertPlayedThrough("gdt_a");

        // Showing gdt_a must not use up gdt_b, which stays ready under its own code id.
        assertTrue(gdt.isReady("9040714184494019"));
        ads.events.clear();
        gdt.showRewardVideo(ads.activity, "gdt_b", "9040714184494019", ads);
        AdsRecorder.idle();
        assertPlayedThrough("gdt_b");
    }

    @Test
    public void platformInitLogsNoAppSecret() {
        // Debug logging is switched on, so init writes the messages checked below.
        HippoAdSdk.openDebugLog();
        try {
            for (BaseAds platform : new BaseAds[]{new GdtAds(), new KuaishouAds(), new ByteDanceAdPlatform(), new XiaomiAdPlatform()}) {
                platform.init(ads.activity, "1101152570", "app-secret-1", "game", "12");
            }
        } finally {
            // Resetting the static flag in finally keeps debug logging from leaking into other
            // tests, even when an init throws.
            Logger.isDebug = false;
        }
        // Each of the four platforms must log "init success" once under the hippo_sdk tag.
        assertEquals(4, ShadowLog.getLogsForTag("hippo_sdk").stream().filter(log -> log.msg.contains("init success")).count());
        // The secret passed to init must appear in no log message under any tag.
        assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("app-secret-1")));
    }

    @Test
    public void fullScreenVideoAndInterstitialShowThroughKuaishouAndBytedance() {
        // Ids are built as "fullscreen_" or "interstitial_" plus the platform name, for example
        // "interstitial_kuaishou".
        for (String platform : new String[]{"kuaishou", "bytedance"}) {
            String id = "fullscreen_" + platform;
            HippoAdSdk.loadFullScreenVideoAds(id);
            AdsRecorder.idle();
            ads.events.clear();
            HippoAdSdk.showFullScreenVideoAds(id, ads.activity);
            AdsRecorder.idle();
            assertPlayedThrough(id);

            id = "interstitial_" + platform;
            HippoAdSdk.loadInterstitialAds(id);
            AdsRecorder.idle();
            ads.events.clear();
            HippoAdSdk.showInterstitialAds(id, ads.activity);
            AdsRecorder.idle();
            assertPlayedThrough(id);
        }
    }
}
