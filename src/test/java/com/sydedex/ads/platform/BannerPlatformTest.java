/*
 * Checks, under Robolectric, that a bottom banner loaded and then shown through HippoAdSdk appears
 * as one new visible view flush with the window's bottom edge, reports a shown event, and leaves
 * the window once it is hidden.
 */
package com.sydedex.ads.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sydedex.ads.api.HippoAdSdk;
import com.sydedex.ads.bean.BannerPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerPlatformTest {

    @Test
    public void bannerShownAtTheBottomSitsInTheWindowUntilHidden() throws Exception {
        AdsRecorder ads = AdsRecorder.start();
        List<View> before = ads.leaves();
        HippoAdSdk.loadBannerAds("banner_bytedance");
        AdsRecorder.idle();
        HippoAdSdk.showBannerAds(ads.activity, "banner_bytedance", BannerPosition.BOTTOM);
        AdsRecorder.idle();

        // The banner is found as the one leaf view present now that was absent from the list taken
        // before loading.
        View banner = ads.newLeaf(before);
        assertTrue(banner.isShown());
        View window = ads.activity.getWindow().getDecorView();
        int[] at = new int[2];
        banner.getLocationInWindow(at);
        // The banner's top y plus its height must equal the window height, so it touches the
        // bottom edge: in a 1000-pixel window, a 150-pixel banner must sit at y 850.
        assertEquals(window.getHeight(), at[1] + banner.getHeight());
        assertTrue(banner.getHeight() > 0 && banner.getWidth() > 0);
        assertTrue(ads.events.contains("shown:banner_bytedance"));

        HippoAdSdk.hideBanner();
        AdsRecorder.idle();
        assertFalse(banner.isAttachedToWindow());
    }
}
