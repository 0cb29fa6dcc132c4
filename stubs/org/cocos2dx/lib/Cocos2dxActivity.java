// Stand-in for the Cocos2d-x engine's activity, not the real engine: there is no GL view or
// renderer here. It gives the game's activity its base class and runs GL-thread work on the UI
// thread, which is the only thread this host has for it.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
