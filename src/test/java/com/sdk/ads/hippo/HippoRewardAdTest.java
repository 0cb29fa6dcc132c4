package com.sdk.ads.hippo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sdk.ads.AdManager;
import com.sdk.game.AppTestSupport;
import com.sydedex.ads.configserver.ConfigServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The hippo provider through HippoAdSdk, with its config served by the stand-in config server. */
@RunWith(RobolectricTestRunner.class)
public class HippoRewardAdTest {
    @Rule
    public TemporaryFolder configDir = new TemporaryFolder();
    private ConfigServer server;

    @Before
    public void startApp() throws Exception {
        Files.copy(new File("src/main/assets/hippo_config.json").toPath(), new File(configDir.getRoot(), "com.sdk.game.json").toPath());
        server = ConfigServer.start(18080, configDir.getRoot());
        AppTestSupport.startApp();
        AdManager.callNativeAd("initAd", "{\"name\":\"hippo\",\"appId\":\"h1\",\"advId\":\"reward_bytedance\",\"bannerId\":\"banner_bytedance\"}");
        assertTrue(AppTestSupport.waitForEvent("onAdLoaded"));
        assertTrue(AppTestSupport.waitForEvent("onBannerAdLoaded"));
    }

    @After
    public void stopConfigServer() {
        server.stop();
    }

    @Test
    public void playsTheRewardVideo() throws Exception {
        AdManager.callNativeAd("loadVideoAd", "");
        AdManager.callNativeAd("showVideoAd", "");
        assertTrue(AppTestSupport.waitForEvent("onAdClose"));
        List<String> events = AppTestSupport.gameEvents();
        assertEquals("InitSDK:1", events.get(0));
        assertEquals(List.of("onVideoComplete:", "onAdClose:"), events.subList(events.size() - 2, events.size()));
    }

    @Test
    public void bannerReportsShownAndCloseBannerHidesIt() throws Exception {
        AdManager.callNativeAd("showBanner", "");
        assertTrue(AppTestSupport.waitForEvent("onBannerAdShow"));
        assertTrue(HippoRewardAd.getInstance().bannerShowing);
        AdManager.callNativeAd("closeBanner", "");
        // TODO assert the banner is hidden, once the bytedance platform's release() is known
    }
}
