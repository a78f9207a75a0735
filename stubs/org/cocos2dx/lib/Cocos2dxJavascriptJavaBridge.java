package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x engine's JS bridge. There is no JS VM here: evalString writes the
 * script it is given to the log and to standard output.
 */
public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    /**
     * Cocos2d-x itself evaluates the script as JavaScript.
     */
    public static void evalString(String script) {
        Log.i(TAG, script);
        System.out.println("evalString: " + script);
    }
}
