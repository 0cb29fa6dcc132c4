/*
 * Checks that both judge and screenSize record the screen size that the activity's display metrics
 * report, as width and height in pixels.
 */
package com.sydedex.ads.utils;

import static org.junit.Assert.assertEquals;

import android.util.DisplayMetrics;

import com.sdk.game.AppActivity;
import com.sdk.game.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneScreenSizeUtilTest {

    @Test
    public void judgeAndScreenSizeGiveTheScreensSize() {
        AppActivity activity = AppTestSupport.startApp();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        PhoneScreenSizeUtil judged = new PhoneScreenSizeUtil();
        judged.judge(activity);
        PhoneScreenSizeUtil measured = new PhoneScreenSizeUtil();
        measured.screenSize(activity);
        // Joining width and height as "WxH" compares both values in one assertion and shows both
        // in a failure message.
        assertEquals(metrics.widthPixels + "x" + metrics.heightPixels, judged.getWidth() + "x" + judged.getHeight());
        assertEquals(metrics.widthPixels + "x" + metrics.heightPixels, measured.getWidth() + "x" + measured.getHeight());
    }
}
