package com.ss.union.game.sdk.core.realName.callback;

import com.ss.union.game.sdk.core.realName.entity.LGRealNameRewardInfo;

/**
 * Stand-in for the game SDK's real-name answer.
 */
public interface LGRealNameCallback {
    void onSuccess(boolean isRealName, boolean hasRealNameReward, LGRealNameRewardInfo info);

    void onFail(int code, String msg);
}
