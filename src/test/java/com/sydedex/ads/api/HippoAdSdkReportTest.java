/*
 * Inits HippoAdSdk from the shipped config with umeng switched off, then sends one custom event.
 * It checks that every other analytics sink recorded that event and that umeng recorded nothing.
 * It also checks that pause and resume are forwarded to the kuaishou agent's page lifecycle.
 */
package com.sydedex.ads.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.applog.a_2;
import com.kwai.monitor.log.TurboAgent;
import com.recloud.analytics.RecloudAgent;
import com.sdk.game.AppActivity;
import com.sdk.game.AppTestSupport;
import com.sydedex.remoteanalytics.analytics.HippoConfigAnalytics;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HippoAdSdkReportTest {

    @Test
    public void customEventAndLifecycleReachEveryEnabledSinkButTheOneTurnedOff() throws Exception {
        // The switch is set before init, which is when the sinks are set up.
        HippoAdSdk.enableAnalyticsPlatform("umeng", false);
        HippoAdSdk.setJsonConfigFromLocal();
        AppActivity activity = AppTestSupport.startApp();
        assertEquals("success", InitRecorder.init(activity));

        HippoAdSdk.sendCustomEvent("e", "{\"k\":\"v\"}");

        for (List<String> sink : List.of(a_2.events, TurboAgent.events, RecloudAgent.events, HippoConfigAnalytics.events)) {
            // Sinks record the parameters either as the raw JSON text or as a parsed map's
            // toString, so either form passes.
            assertTrue(sink.toString(), sink.contains("e {\"k\":\"v\"}") || sink.contains("e {k=v}"));
        }
        assertTrue(MobclickAgent.events.toString(), MobclickAgent.events.isEmpty());

        HippoAdSdk.onAppPause(activity);
        HippoAdSdk.onAppResume(activity);
        // The lifecycle list must hold exactly these two calls in order, so init must not have
        // recorded any.
        assertEquals(List.of("onPagePause", "onPageResume"), TurboAgent.lifecycle);
    }
}
