/*
 * Covers the ttad provider's reward video, banner and full-screen video. Each test starts from a
 * fresh app and an initAd carrying all five ids, with the looper idled so init's callbacks have
 * run. The private SDK callback is reached by reflection to check the reward path.
 */
package com.sdk.ads.pangle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.sdk.ads.AdManager;
import com.sdk.game.AppTestSupport;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Arrays;

/** The ttad provider, as the game calls it. */
@RunWith(RobolectricTestRunner.class)
public class PangleAdsTest {

    @Before
    public void startApp() throws JSONException {
        // Events are cleared before the app starts, so the InitSDK event from init stays at the
        // head of the expected list.
        AppTestSupport.clearGameEvents();
        AppTestSupport.startApp();
        AdManager.callNativeAd("initAd", "{\"name\":\"ttad\",\"appId\":\"t1\",\"advId\":\"t2\","
                + "\"bannerId\":\"t3\",\"splashId\":\"t4\",\"panelId\":\"t5\"}");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every ttad call here takes empty JSON; the idle delivers the provider's posted callbacks
     * before the assertions.
     */
    private static void call(String method) throws JSONException {
        AdManager.callNativeAd(method, "");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsTheRewardVideoAndRewardsOnlyAVerifiedView() throws Exception {
        call("loadVideoAd");
        call("showVideoAd");
        assertEquals(Arrays.asList("InitSDK:", "onAdLoaded:", "onAdLoaded:", "onAdShow:", "onVideoComplete:",
                "onAdClose:"), AppTestSupport.gameEvents());

        // The SDK's verdict that the reward is not verified.
        AppTestSupport.clearGameEvents();
        // rewardVideoAd is private in PangleAds, and the listener is private in the SDK's ad
        // class, so both are opened by reflection to deliver the SDK's verdict directly.
        Field ad = PangleAds.class.getDeclaredField("rewardVideoAd");
        ad.setAccessible(true);
        Field listener = TTRewardVideoAd.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((TTRewardVideoAd.RewardAdInteractionListener) listener.get(ad.get(PangleAds.getInstance())))
                .onRewardVerify(false, 0, "");
        // A failed verification must deliver nothing at all to the game.
        assertEquals(Arrays.asList(), AppTestSupport.gameEvents());
    }

    @Test
    public void bannerLandsInTheRootLayoutShowsAndHides() throws JSONException {
        call("loadBanner");
        // loadBanner alone must place the banner view in rootLayout; showBanner and closeBanner
        // then switch only the layout's visibility.
        assertEquals(1, AdManager.getInstance().rootLayout.getChildCount());
        call("showBanner");
        assertEquals(View.VISIBLE, AdManager.getInstance().rootLayout.getVisibility());
        call("closeBanner");
        assertEquals(View.INVISIBLE, AdManager.getInstance().rootLayout.getVisibility());
    }

    @Test
    public void showSplashShowsTheFullScreenVideo() throws JSONException {
        call("showSplash");
        // The full-screen video is checked through the provider's log line under the NativeTTAD
        // tag, not through a game event.
        assertTrue(ShadowLog.getLogsForTag("NativeTTAD").stream()
                .anyMatch(log -> log.msg.equals("Callback --> FullVideoAd show")));
    }
}
