/*
 * The engine's main activity, which ties the app's helpers to the Android lifecycle. onCreate
 * starts Device, SdkManager and AdManager in that order with this activity. Every later lifecycle
 * callback runs the engine's own handling first and then forwards the same event to AdManager, and
 * permission results also go to Device.
 */
package com.sdk.game;

import android.content.Intent;
import android.os.Bundle;

import com.sdk.SdkManager;
import com.sdk.ads.AdManager;
import com.utils.Device;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: starts the device helper, the SDK manager and the ad manager, and hands
 * the lifecycle on to the ad manager.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Device.init(this);
        SdkManager.getInstance().init(this);
        // AdManager is started last, once the engine's onCreate and the other helpers have run.
        AdManager.getInstance().init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AdManager.getInstance().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AdManager.getInstance().onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdManager.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.getInstance().onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The engine's teardown runs before AdManager's onDestroy.
        AdManager.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AdManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Device sees permission results before AdManager does.
        Device.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AdManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
