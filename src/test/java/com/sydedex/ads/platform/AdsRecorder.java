/*
 * Test helper that starts the app, inits HippoAdSdk from the shipped config and then installs
 * itself as the ads listener. It keeps each callback as "kind:adsId", dropping adsType, error
 * codes and messages. It can also find the one leaf view an ad added to the window, by diffing the
 * window's leaf views before and after.
 */
package com.sydedex.ads.platform;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.sdk.game.AppTestSupport;
import com.sydedex.ads.api.HippoAdSdk;
import com.sydedex.ads.api.InitRecorder;
import com.sydedex.ads.listener.IAdsListener;

import java.util.ArrayList;
import java.util.List;

/** Starts the game, inits HippoAdSdk from the shipped config and records its ads listener as "kind:hippoAdId". */
class AdsRecorder implements IAdsListener {
    /**
     * Callbacks are appended in arrival order, so tests can compare the whole list.
     */
    final List<String> events = new ArrayList<>();
    /**
     * Set by start; leaves reads this activity's window.
     */
    Activity activity;

    /**
     * The listener is set only after init succeeds, so callbacks from before that point are not
     * recorded.
     */
    static AdsRecorder start() throws InterruptedException {
        AdsRecorder recorder = new AdsRecorder();
        HippoAdSdk.setJsonConfigFromLocal();
        recorder.activity = AppTestSupport.startApp();
        assertEquals("success", InitRecorder.init(recorder.activity));
        HippoAdSdk.setAdsListener(recorder);
        return recorder;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The views without children in the window, to tell an ad's view from what was there. */
    List<View> leaves() {
        // A ViewGroup with no children is not a leaf here, so an empty container an ad adds does
        // not show up.
        List<View> leaves = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), leaves);
        return leaves;
    }

    private static void collect(View view, List<View> leaves) {
        if (!(view instanceof ViewGroup)) {
            leaves.add(view);
            return;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), leaves);
        }
    }

    /** The one view that came into the window since before was taken. */
    View newLeaf(List<View> before) {
        List<View> added = leaves();
        // removeAll compares with equals, which for views is identity, so only views absent from
        // before remain.
        added.removeAll(before);
        // Exactly one new leaf is required; zero or several fail the test instead of returning
        // one.
        assertEquals(1, added.size());
        return added.get(0);
    }

    @Override
    public void hippoAdsClicked(String adsId, String adsType) {
        events.add("clicked:" + adsId);
    }

    @Override
    public void hippoAdsClosed(String adsId, String adsType, String message) {
        events.add("closed:" + adsId);
    }

    @Override
    public void hippoAdsError(String adsId, String adsType, int errorCode, String message) {
        // The error code and message are dropped, so tests see only that an error occurred for
        // that id.
        events.add("error:" + adsId);
    }

    @Override
    public void hippoAdsLoaded(String adsId, String adsType) {
        events.add("loaded:" + adsId);
    }

    @Override
    public void hippoAdsShown(String adsId, String adsType) {
        events.add("shown:" + adsId);
    }

    @Override
    public void hippoAdsVideoComplete(String adsId, String adsType, String message) {
        events.add("complete:" + adsId);
    }
}
