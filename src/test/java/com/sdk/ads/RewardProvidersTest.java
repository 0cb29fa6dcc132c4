/*
 * Drives the reward video and banner providers through AdManager.callNativeAd in the order the
 * game would call it, then compares what the JS bridge delivered as "event:value" strings. Each
 * call is followed by idling the main looper, so callbacks posted by a provider arrive before the
 * next call. The events list is cleared before each test, so every expected list starts with that
 * test's own initAd.
 */
package com.sdk.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.sdk.game.AppTestSupport;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The reward video providers other than hippo and ttad, as the game calls them. */
@RunWith(RobolectricTestRunner.class)
public class RewardProvidersTest {

    @Before
    public void startApp() {
        // Starts the activity before clearing, so events raised during app start are not counted.
        AppTestSupport.startApp();
        AppTestSupport.clearGameEvents();
    }

    /**
     * Takes its arguments in method and JSON pairs; an odd count throws
     * ArrayIndexOutOfBoundsException on the last method. It returns every event since the last
     * clear, not only those from this call.
     */
    private static List<String> call(String... methodAndJson) throws JSONException {
        for (int i = 0; i < methodAndJson.length; i += 2) {
            AdManager.callNativeAd(methodAndJson[i], methodAndJson[i + 1]);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return AppTestSupport.gameEvents();
    }

    private static List<String> playVideo(String initJson) throws JSONException {
        // Loading and showing take an empty JSON string; only initAd carries a configuration.
        return call("initAd", initJson, "loadVideoAd", "", "showVideoAd", "");
    }

    @Test
    public void m4399ReportsNoLoadedBeforeALoadThenPlaysTheVideo() throws JSONException {
        // The first showVideoAd comes before any load and must give onAdNoLoaded; only the show
        // after loadVideoAd plays, giving completion then close.
        assertEquals(Arrays.asList("InitSDK:1", "onAdNoLoaded:", "onVideoComplete:", "onAdClose:"),
                call("initAd", "{\"name\":\"m4399\",\"appId\":\"m1\",\"advId\":\"m2\",\"bannerId\":\"m3\"}",
                        "showVideoAd", "", "loadVideoAd", "", "showVideoAd", ""));
    }

    @Test
    public void m4399BannerShowsAndCloseBannerHidesItUntilTheNextShow() throws JSONException {
        call("initAd", "{\"name\":\"m4399\",\"appId\":\"m1\",\"advId\":\"m2\",\"bannerId\":\"m3\"}",
                "loadBanner", "", "showBanner", "");
        // closeBanner does not add an event of its own; it is checked through rootLayout's
        // visibility instead.
        assertEquals(Arrays.asList("InitSDK:1", "onBannerAdShow:"), AppTestSupport.gameEvents());
        call("closeBanner", "");
        assertEquals(View.INVISIBLE, AdManager.getInstance().rootLayout.getVisibility());
        call("showBanner", "");
        assertEquals(View.VISIBLE, AdManager.getInstance().rootLayout.getVisibility());
    }

    @Test
    public void sigmobPlaysTheVideo() throws JSONException {
        assertEquals(Arrays.asList("onAdLoaded:", "onAdLoaded:", "onVideoShow:", "onVideoComplete:"),
                playVideo("{\"name\":\"sigmob\",\"appId\":\"s1\",\"advId\":\"s2\",\"bannerId\":\"s3\"}"));
    }

    @Test
    public void baihuiPlaysTheVideo() throws JSONException {
        assertEquals(Arrays.asList("onAdLoaded:", "onAdLoaded:", "onVideoComplete:", "onAdClose:"),
                playVideo("{\"name\":\"baihui\",\"appId\":\"b1\",\"advId\":\"b2\",\"appKey\":\"b3\"}"));
    }

    @Test
    public void zgalaxyPlaysTheVideo() throws JSONException {
        assertEquals(Arrays.asList("onAdLoaded:", "onAdLoaded:", "onAdShow:", "onVideoComplete:", "onAdClose:"),
                playVideo("{\"name\":\"zgalaxy\",\"appId\":\"z1\",\"advId\":\"z2\"}"));
    }

    @Test
    public void yomobPlaysTheVideo() throws JSONException {
        assertEquals(Arrays.asList("onAdLoaded:", "onAdLoaded:", "onAdShow:", "onVideoComplete:", "onAdClose:"),
                playVideo("{\"name\":\"yomob\",\"appId\":\"y1\",\"advId\":\"y2\"}"));
    }

    @Test
    public void initAdNeedsANameAndEachConfigKeyAndAdmobKeepsTheCurrentProvider() throws JSONException {
        // Without "name", or without one of a provider's keys (advId here for sigmob), initAd
        // throws JSONException straight to the caller.
        assertThrows(JSONException.class, () -> AdManager.callNativeAd("initAd", "{\"appId\":\"y1\"}"));
        assertThrows(JSONException.class, () -> AdManager.callNativeAd("initAd", "{\"name\":\"sigmob\",\"appId\":\"s1\"}"));
        // An empty advId is accepted, and initing "admob" afterwards must leave yomob as the
        // current provider.
        call("initAd", "{\"name\":\"yomob\",\"appId\":\"y1\",\"advId\":\"\"}", "initAd", "{\"name\":\"admob\"}");
        // Events accumulate since the clear, so this list also holds whatever the two initAd calls
        // produced, and the show itself yields no onVideoComplete.
        assertEquals(Arrays.asList("onNoAd:", "onAdNoLoaded:", "onNoAd:"), call("showVideoAd", ""));
    }
}
