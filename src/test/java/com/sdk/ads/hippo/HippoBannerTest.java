/*
 * Runs the hippo provider's banner end to end: it serves the shipped config on port 18080, inits
 * the provider and waits for the banner to load. It then checks that showBanner puts exactly one
 * shown blank View into the window and that closeBanner leaves none visible. The test lives in its
 * own class because HippoAdSdk keeps its banner container.
 */
package com.sdk.ads.hippo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.sdk.ads.AdManager;
import com.sdk.game.AppTestSupport;
import com.sydedex.ads.configserver.ConfigServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hippo provider's banner through HippoAdSdk; its own class, as HippoAdSdk keeps its banner container. */
@RunWith(RobolectricTestRunner.class)
public class HippoBannerTest {
    @Rule
    public TemporaryFolder configDir = new TemporaryFolder();

    @Test
    public void bannerReportsShownAndCloseBannerHidesIt() throws Exception {
        // The server is stopped in finally, so port 18080 is free for the next test that starts
        // one.
        ConfigServer server = AppTestSupport.serveConfig(configDir.getRoot());
        try {
            AppTestSupport.startApp();
            AdManager.callNativeAd("initAd", "{\"name\":\"hippo\",\"appId\":\"h1\",\"advId\":\"reward_bytedance\",\"bannerId\":\"banner_bytedance\"}");
            // Loading finishes asynchronously after the config is fetched, so the test polls the
            // looper instead of idling it once.
            assertTrue(AppTestSupport.waitForEvent("onBannerAdLoaded"));
            View decor = AdManager.getInstance().activity.getWindow().getDecorView();
            AdManager.callNativeAd("showBanner", "");
            assertTrue(AppTestSupport.waitForEvent("onBannerAdShow"));
            assertEquals(1, blankViewsShown(decor));
            AdManager.callNativeAd("closeBanner", "");
            // Lets the close posted to the main thread take effect before the view tree is
            // counted.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, blankViewsShown(decor));
        } finally {
            server.stop();
        }
    }

    /** The TT stand-in renders a banner as a plain blank View. */
    private static int blankViewsShown(View view) {
        // The exact class comparison skips every View subclass, and isShown also requires all
        // ancestors to be visible, so a hidden container drops the count to zero.
        int count = view.getClass() == View.class && view.isShown() ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += blankViewsShown(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }
}
