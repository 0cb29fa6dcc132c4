/*
 * Checks sharing to Douyin through HippoAdSdk. A video file that exists gives one success
 * callback, while a path with no file behind it gives no callback at all. Douyin counts as
 * supported only after a package with its name is installed in Robolectric's package manager.
 */
package com.sydedex.ads.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.sdk.game.AppActivity;
import com.sdk.game.AppTestSupport;
import com.sydedex.ads.api.HippoAdSdk;
import com.sydedex.ads.bean.HPShareHandler;
import com.sydedex.ads.bean.ShareContentInfo;
import com.sydedex.ads.bean.SharePlatform;
import com.sydedex.ads.bean.ShareType;
import com.sydedex.ads.listener.IShareListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SsGameShareTest {

    @Test
    public void aVideoThatExistsIsSharedAndAMissingOneGetsNoCall() throws Exception {
        AppActivity activity = AppTestSupport.startApp();
        final List<String> results = new ArrayList<>();
        // Each callback appends its outcome to results, so the list shows how many callbacks fired
        // and which ones.
        HPShareHandler handler = new HPShareHandler(AppActivity.class.getName(), new IShareListener() {
            @Override
            public void hippoShareSuccess() {
                results.add("success");
            }

            @Override
            public void hippoShareFailed() {
                results.add("failed");
            }
        });
        // The file is created in the activity's cache directory, so the first share gets a path
        // that exists on disk.
        File video = new File(activity.getCacheDir(), "clip.mp4");
        assertTrue(video.createNewFile());

        HippoAdSdk.share(activity, SharePlatform.DOUYIN, ShareType.VIDEO, new ShareContentInfo(video.getPath()), handler);
        // The same path with ".gone" appended names no file; this call must add neither "success"
        // nor "failed".
        HippoAdSdk.share(activity, SharePlatform.DOUYIN, ShareType.VIDEO, new ShareContentInfo(video.getPath() + ".gone"), handler);
        // A single "success" here proves the existing file succeeded and the missing one produced
        // no callback.
        assertEquals(Arrays.asList("success"), results);
    }

    @Test
    public void douyinIsSupportedOnlyOnceItsAppIsInstalled() {
        AppActivity activity = AppTestSupport.startApp();
        // A fresh Robolectric environment has no Douyin package installed, so support starts out
        // false.
        assertFalse(HippoAdSdk.isSupported(activity, SharePlatform.DOUYIN));
        PackageInfo douyin = new PackageInfo();
        douyin.packageName = "com.ss.android.ugc.aweme";
        // Registering a PackageInfo under Douyin's package name is enough for the lookup to find
        // it, so support turns true.
        shadowOf(activity.getPackageManager()).installPackage(douyin);
        assertTrue(HippoAdSdk.isSupported(activity, SharePlatform.DOUYIN));
    }
}
