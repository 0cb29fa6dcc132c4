/*
 * Checks that the recorder reached through HippoAdSdk reports ready, started, stopped and a
 * finished file to the listener given at init, in that order, and that the path it hands over
 * names a real file. The listener is handed over at init, so init runs before start and stop.
 */
package com.sydedex.ads.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sdk.game.AppTestSupport;
import com.sydedex.ads.api.HippoAdSdk;
import com.sydedex.ads.listener.IRecordListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EveryplayRecorderTest {

    @Test
    public void aRecordingStartsStopsAndHandsOnItsFile() {
        final List<String> calls = new ArrayList<>();
        final String[] file = new String[1];
        assertTrue(HippoAdSdk.isRecordingSupported());
        // Each callback appends a fixed name to calls, so the list records the order of callbacks.
        // onFileReady also keeps the path in a one-slot array, because the anonymous class can
        // only capture effectively final locals.
        HippoAdSdk.initRecorder(AppTestSupport.startApp(), new IRecordListener() {
            public void onEveryplayHidden() {
                calls.add("hidden");
            }

            public void onEveryplayReadyForRecording(int resultCode) {
                calls.add("ready");
            }

            public void onEveryplayRecordingStarted() {
                calls.add("started");
            }

            public void onEveryplayRecordingStopped() {
                calls.add("stopped");
            }

            public void onEveryplayShown() {
                calls.add("shown");
            }

            public void onEveryplayThumbnailReadyAtTextureId(int textureId, int portraitMode) {
                calls.add("thumbnail");
            }

            public void onFileReady(String filePath) {
                calls.add("file");
                file[0] = filePath;
            }
        });
        HippoAdSdk.startRecorder();
        HippoAdSdk.stopRecorder();

        // The hidden, shown and thumbnail callbacks must not fire here at all; any extra, missing
        // or reordered entry fails this equality.
        assertEquals(Arrays.asList("ready", "started", "stopped", "file"), calls);
        // The path alone is not enough: a file must exist at it.
        assertTrue(new File(file[0]).isFile());
    }
}
