package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Cocos2d-x engine's activity (the engine is not part of this project). There is
 * no GL thread here: runOnGLThread queues the runnable on the main looper, so it runs later, in
 * order, never inside the call.
 */
public class Cocos2dxActivity extends Activity {
    private final Handler glHandler = new Handler(Looper.getMainLooper());

    /**
     * Cocos2d-x itself runs this on its GL thread.
     */
    public void runOnGLThread(Runnable runnable) {
        glHandler.post(runnable);
    }
}
