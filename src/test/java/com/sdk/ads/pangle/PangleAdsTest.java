package com.sdk.ads.pangle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.sdk.ads.AdManager;
import com.sdk.game.AppTestSupport;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/** The ttad provider, as the game calls it. */
@RunWith(RobolectricTestRunner.class)
public class PangleAdsTest {

    @Before
    public void startApp() throws JSONException {
        AppTestSupport.startApp();
        AdManager.callNativeAd("initAd", "{\"name\":\"ttad\",\"appId\":\"t1\",\"advId\":\"t2\","
                + "\"bannerId\":\"t3\",\"splashId\":\"t4\",\"panelId\":\"t5\"}");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void call(String method) throws JSONException {
        AdManager.callNativeAd(method, "");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsTheRewardVideo() throws JSONException {
        call("loadVideoAd");
        call("showVideoAd");
        assertEquals(Arrays.asList("InitSDK:", "onAdLoaded:", "onAdLoaded:", "onAdShow:", "onVideoComplete:",
                "onVideoComplete:", "onAdClose:"), AppTestSupport.gameEvents());
    }

    @Test
    public void bannerLandsInTheRootLayoutShowsAndHides() throws JSONException {
        call("loadBanner");
        assertEquals(1, AdManager.getInstance().rootLayout.getChildCount());
        call("showBanner");
        assertEquals(View.VISIBLE, AdManager.getInstance().rootLayout.getVisibility());
        call("closeBanner");
        assertEquals(View.INVISIBLE, AdManager.getInstance().rootLayout.getVisibility());
    }

    @Test
    public void showSplashShowsTheFullScreenVideo() throws JSONException {
        call("showSplash");
        assertTrue(ShadowLog.getLogsForTag("NativeTTAD").stream()
                .anyMatch(log -> log.msg.equals("Callback --> FullVideoAd show")));
    }
}
