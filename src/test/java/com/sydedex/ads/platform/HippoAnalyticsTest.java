/*
 * Checks that a custom event sent through HippoAdSdk reaches each analytics sink that stays
 * enabled and skips the one switched off before init, and that app pause and resume reach two
 * sinks' lifecycle hooks. The order is disable, load the local JSON config, then init, because the
 * sinks are set up at init.
 */
package com.sydedex.ads.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.applog.a_2;
import com.kwai.monitor.log.TurboAgent;
import com.recloud.analytics.RecloudAgent;
import com.sdk.game.AppActivity;
import com.sdk.game.AppTestSupport;
import com.sydedex.ads.api.HippoAdSdk;
import com.sydedex.ads.api.InitRecorder;
import com.sydedex.remoteanalytics.analytics.HippoConfigAnalytics;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HippoAnalyticsTest {

    @Test
    public void customEventsAndPausesReachTheEnabledSinksOnly() throws Exception {
        AppActivity activity = AppTestSupport.startApp();
        // Turns the recloud sink off before init, so the assertion on RecloudAgent later expects
        // nothing.
        HippoAdSdk.enableAnalyticsPlatform("recloud", false);
        HippoAdSdk.setJsonConfigFromLocal();
        assertEquals("success", InitRecorder.init(activity));

        HippoAdSdk.sendCustomEvent("level_up");
        // The sinks record an event as its name, a space and its params JSON; an event with no
        // params prints as "level_up {}".
        assertTrue(a_2.events.contains("level_up {}"));
        assertTrue(MobclickAgent.events.contains("level_up {}"));
        assertTrue(HippoConfigAnalytics.events.contains("level_up {}"));
        assertTrue(TurboAgent.events.contains("level_up {}"));
        assertTrue(RecloudAgent.events.isEmpty());

        // The lists are cleared first, so any calls made during init are dropped and only the
        // pause and resume below are compared.
        MobclickAgent.lifecycle.clear();
        TurboAgent.lifecycle.clear();
        HippoAdSdk.onAppPause(activity);
        HippoAdSdk.onAppResume(activity);
        assertEquals(Arrays.asList("onPause", "onResume"), MobclickAgent.lifecycle);
        assertEquals(Arrays.asList("onPagePause", "onPageResume"), TurboAgent.lifecycle);
    }

    @Test
    public void theRemoteSinkIsOnOnlyWithAScheduleAboveZero() {
        HippoRemoteAnalytics sink = new HippoRemoteAnalytics();
        sink.setSchedule("percent", 100);
        assertTrue(sink.isEnable());
        sink.setSchedule("percent", 0);
        assertFalse(sink.isEnable());
        sink.setSchedule("", 100);
        assertFalse(sink.isEnable());
    }
}
