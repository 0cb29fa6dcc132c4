/*
 * Checks that AnalyticsManager.initChannel configures UMConfigure only for the "umeng" channel,
 * passing the key through unchanged.
 */
package com.sdk.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sdk.game.AppTestSupport;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {

    @Test
    public void umengChannelStartsTrackerWithKeyAndChannelId() {
        AppTestSupport.startApp();
        AnalyticsManager.getInstance().initChannel("talkingdata", "other-key");
        // A channel other than "umeng" must leave the umeng app key unset.
        assertNull(UMConfigure.appKey);

        AnalyticsManager.getInstance().initChannel("umeng", "5f881b4e3be2aae22be5f039");
        assertEquals("5f881b4e3be2aae22be5f039", UMConfigure.appKey);
        // The channel id is not passed to initChannel, so "official" has to come from the app's
        // own setup.
        assertEquals("official", UMConfigure.channel);
    }
}
