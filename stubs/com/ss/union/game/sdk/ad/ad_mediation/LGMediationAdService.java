package com.ss.union.game.sdk.ad.ad_mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;

/**
 * Stand-in for the game SDK's ad service (no ad network is here). Every answer comes later on the
 * main looper, never inside the call.
 */
public class LGMediationAdService {
    public static final int ERROR_CODE_NO_CODE_ID = -1;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface MediationRewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ad);

        void onRewardVideoCached(LGMediationAdRewardVideoAd ad);
    }

    /**
     * A request without a codeID fails; any other gets a new ad, loaded and then cached.
     */
    public void loadRewardAd(Context context, final LGMediationAdRewardVideoAdDTO dto,
                             final MediationRewardVideoAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (dto.codeID == null || dto.codeID.isEmpty()) {
                    listener.onError(ERROR_CODE_NO_CODE_ID, "codeID is empty");
                    return;
                }
                LGMediationAdRewardVideoAd ad = new LGMediationAdRewardVideoAd(dto);
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached(ad);
            }
        });
    }

    public void setLocationPermissionSwitch(boolean enabled) {
    }
}
