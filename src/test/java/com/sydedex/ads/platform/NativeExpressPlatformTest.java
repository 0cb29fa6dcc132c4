/*
 * Checks that a native express ad, loaded at 300 by 200 with an 8-pixel corner radius and placed
 * at (20, 40), stays hidden until shown. Once shown, it must appear inside a CardView at that y
 * with that radius, report a shown event, and leave the window when hidden.
 */
package com.sydedex.ads.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.sydedex.ads.api.HippoAdSdk;
import com.sydedex.ads.style.NativeExpressStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeExpressPlatformTest {

    @Test
    public void nativeExpressAdShowsInItsCardUntilHidden() throws Exception {
        AdsRecorder ads = AdsRecorder.start();
        List<View> before = ads.leaves();
        // The style's 8 becomes the card's corner radius, which is checked below.
        HippoAdSdk.loadNativeExpressAd("native_bytedance", 300, 200, new NativeExpressStyle(8));
        AdsRecorder.idle();
        HippoAdSdk.setNativeExpressPosition("native_bytedance", 20, 40);
        AdsRecorder.idle();

        View ad = ads.newLeaf(before);
        CardView card = (CardView) ad.getParent();
        // Loading and placing the ad already adds its view, but it must stay invisible until
        // showNativeExpressAd.
        assertFalse(ad.isShown());
        HippoAdSdk.showNativeExpressAd("native_bytedance", ads.activity);
        AdsRecorder.idle();
        assertTrue(ad.isShown());
        int[] at = new int[2];
        card.getLocationInWindow(at);
        // The card's y in the window must equal the 40 passed as the second position argument.
        assertEquals(40, at[1]);
        assertEquals(8f, card.getRadius(), 0f);
        assertTrue(ads.events.contains("shown:native_bytedance"));

        HippoAdSdk.hideNativeExpressAd();
        AdsRecorder.idle();
        assertFalse(ad.isAttachedToWindow());
    }
}
