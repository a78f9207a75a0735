/*
 * Handles the SDK's anti-addiction trigger with an empty handler, so the event has no effect.
 */
package com.fenlalia.egg.response;

import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionGlobalCallback;

public class YJLGAntiAddictionGlobalCallback implements LGAntiAddictionGlobalCallback {
    @Override
    public void onTriggerAntiAddiction() {
    }
}
