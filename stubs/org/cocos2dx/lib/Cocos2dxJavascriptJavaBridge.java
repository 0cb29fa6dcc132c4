// Stand-in for the Cocos2d-x engine's JavaScript bridge, not the real engine: there is no script
// engine here. It logs each script the game would evaluate and keeps it, so a run can read what
// the game receives.
package org.cocos2dx.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {
    public static final List<String> evaluated = new ArrayList<>();

    public static int evalString(String value) {
        Log.d("Cocos2dxJSBridge", "evalString: " + value);
        evaluated.add(value);
        return 1;
    }
}
