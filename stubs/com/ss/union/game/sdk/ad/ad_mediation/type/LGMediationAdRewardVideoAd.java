package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;

/**
 * Stand-in for the game SDK's rewarded video (no video is played here). It is ready from its load
 * until it is shown or destroyed; a show plays to the end, later on the main looper.
 */
public class LGMediationAdRewardVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LGMediationAdRewardVideoAdDTO request;
    private InteractionCallback callback;
    private boolean ready = true;

    public interface InteractionCallback {
        void onRewardedAdShow();

        void onRewardedAdShowFail(int code, String message);

        void onRewardClick();

        void onRewardedAdClosed();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, float rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    public LGMediationAdRewardVideoAd(LGMediationAdRewardVideoAdDTO request) {
        this.request = request;
    }

    public boolean isReady() {
        return ready;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    public void showRewardAd(Activity activity) {
        ready = false;
        final InteractionCallback shown = callback;
        handler.post(new Runnable() {
            @Override
            public void run() {
                shown.onRewardedAdShow();
                shown.onVideoComplete();
                shown.onRewardVerify(true, request.rewardAmount, request.rewardName);
                shown.onRewardedAdClosed();
            }
        });
    }

    public void destroy() {
        ready = false;
    }
}
