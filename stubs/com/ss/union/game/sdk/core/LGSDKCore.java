package com.ss.union.game.sdk.core;

import android.util.Log;

import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionGlobalCallback;
import com.ss.union.game.sdk.core.realName.LGRealNameManager;

/**
 * Stand-in for the game SDK's core (an ad and real-name service that is not rebuilt here). No
 * page service is here: a protocol page is only logged by name.
 */
public class LGSDKCore {
    public static final String TAG = "LGSDKCore";

    private static final LGRealNameManager realNameManager = new LGRealNameManager();
    private static LGAntiAddictionGlobalCallback antiAddictionGlobalCallback = null;

    public static LGRealNameManager getRealNameManager() {
        return realNameManager;
    }

    /**
     * Keeps the callback; nothing here triggers anti-addiction.
     */
    public static void registerAntiAddictionGlobalCallback(LGAntiAddictionGlobalCallback callback) {
        antiAddictionGlobalCallback = callback;
    }

    public static void openUserProtocol() {
        openProtocol("user");
    }

    public static void openPrivacyProtocol() {
        openProtocol("privacy");
    }

    public static void openIdentifyProtocol() {
        openProtocol("identify");
    }

    private static void openProtocol(String page) {
        Log.i(TAG, "open protocol page: " + page);
    }
}
