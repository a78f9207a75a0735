/*
 * Receives the device real-name lookup started by OhayooUtil.fetchDeviceRealName and only prints
 * the outcome; the reward info and the failure code and message are ignored.
 */
package com.fenlalia.egg.response;

import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import com.ss.union.game.sdk.core.realName.entity.LGRealNameRewardInfo;

public class YJLGRealNameCallback implements LGRealNameCallback {
    //成功
    @Override
    public void onSuccess(boolean isRealName, boolean hasRealNameReward, LGRealNameRewardInfo info) {
        System.out.println("realname success: " + isRealName);
    }

    //失败
    @Override
    public void onFail(int code, String msg) {
        System.out.println("realname fail");
    }
}
