package com.ss.union.game.sdk.core.realName;

import android.os.Handler;
import android.os.Looper;

import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import com.ss.union.game.sdk.core.realName.entity.LGRealNameRewardInfo;

/**
 * Stand-in for the game SDK's real-name service. No identity service is here, so the device is
 * never verified: the answer comes later on the main looper as "not real-named, no reward".
 */
public class LGRealNameManager {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void fetchDeviceRealName(final LGRealNameCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(false, false, new LGRealNameRewardInfo());
            }
        });
    }
}
