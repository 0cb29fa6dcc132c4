package com.sdk.ads.core;

import android.content.Intent;

/**
 * What AdManager asks of the current ad provider: the game's ad calls and the activity's
 * lifecycle.
 */
public interface AdController {
    void loadVideoAd();

    void showVideoAd();

    void loadBanner();

    void showBanner();

    void closeBanner();

    void showSplash();

    void onStart();

    void onStop();

    void onPause();

    void onResume();

    void onDestroy();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
