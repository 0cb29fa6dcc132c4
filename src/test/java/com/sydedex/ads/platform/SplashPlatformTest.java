/*
 * Checks that a splash loaded and shown in one call fills its parent container exactly and reports
 * shown. After five seconds of main-looper time, the splash must have left the window and reported
 * closed.
 */
package com.sydedex.ads.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.sydedex.ads.api.HippoAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashPlatformTest {

    @Test
    public void splashFillsItsContainerUntilItsTimeIsOver() throws Exception {
        AdsRecorder ads = AdsRecorder.start();
        List<View> before = ads.leaves();
        HippoAdSdk.loadAndShowSplashAd("splash_bytedance");
        AdsRecorder.idle();

        View splash = ads.newLeaf(before);
        View container = (View) splash.getParent();
        assertTrue(splash.isShown());
        assertTrue(container.getWidth() > 0 && container.getHeight() > 0);
        // Width and height must match the container one for one, and the check above rules out the
        // case where both are zero.
        assertEquals(container.getWidth(), splash.getWidth());
        assertEquals(container.getHeight(), splash.getHeight());
        assertTrue(ads.events.contains("shown:splash_bytedance"));

        // Moves the paused main looper's clock forward by five seconds, so the splash's timed
        // close runs without the test waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(splash.isAttachedToWindow());
        assertTrue(ads.events.contains("closed:splash_bytedance"));
    }
}
