/*
 * Checks through Robolectric's toast shadow that SdkManager.callNativeAd shows no toast for an
 * "ads_" argument and shows its unsupported-type toast for a "foo_" one.
 */
package com.sdk;

import static org.junit.Assert.assertEquals;

import com.sdk.game.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {

    @Test
    public void unsupportedPluginTypeShowsToastKnownTypeNone() {
        AppTestSupport.startApp();
        // Drops any toasts shown while the app was starting, so the count of zero reflects only
        // the first call.
        ShadowToast.reset();
        SdkManager.callNativeAd("m", "ads_x");
        assertEquals(0, ShadowToast.shownToastCount());

        SdkManager.callNativeAd("m", "foo_x");
        assertEquals("不支持的插件类型", ShadowToast.getTextOfLatestToast());
    }
}
