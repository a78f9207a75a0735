/*
 * Drives one rewarded video ad through the LG mediation SDK and reports each outcome to JS through
 * Global.responseToJS. init must run first, because hasNet, loadAd and showAd all use the stored
 * activity. All state lives in static fields shared by the load listener and the play callbacks.
 * At most one ad is held or loading at a time. A show request made while no ready ad is held sets
 * needShowAd and starts a load; the load callback then calls showAd again. When a play ends,
 * through close, show failure or video error, the held ad is cleared, a result is sent, and the
 * next ad is preloaded.
 */
package com.fenlalia.egg.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;
import com.ss.union.game.sdk.core.LGSDKCore;
import com.fenlalia.egg.Global;
import com.fenlalia.egg.response.YJLGRealNameCallback;

import org.cocos2dx.javascript.AppActivity;

/**
 * 广告工具类
 */
public class OhayooUtil {
    private static String TAG = "LG_Mediation_Ad";
    /**
     * Set by init; stays null until then, and the methods that use it would fail.
     */
    private static AppActivity sContext = null;

    /**
     * The loaded ad. While it is non-null, loadAd does nothing; every play-end callback clears it
     * so that a new load can proceed.
     */
    private static LGMediationAdRewardVideoAd rewardVideoAd = null;
    private static boolean isExpressAd = false;
    /**
     * Set when showAd finds no ready ad. Both load callbacks consume it by calling showAd. onError
     * leaves it set, so a later successful load still plays the ad.
     */
    private static boolean needShowAd = false;
    /**
     * Becomes true when the video completes or the reward is verified. showAd resets it before
     * each play, so onRewardedAdClosed reports only the current play.
     */
    private static boolean isEnd = false;
    /**
     * Guards against overlapping loads. It is cleared by every load callback, including onError.
     */
    private static boolean isLoadingAd = false;

    /**
     * 实例化SDK
     */
    public static void init(AppActivity context) {
        sContext = context;
        System.out.println("init util");

        // Starts the real-name lookup as soon as the activity is stored; YJLGRealNameCallback
        // receives the result.
        OhayooUtil.fetchDeviceRealName();
    }

    /**
     * Returns 1 or 0 rather than a boolean; returns 0 when no network entries are reported or none
     * is connected.
     */
    public static int hasNet() {
        ConnectivityManager cm =
                (ConnectivityManager) sContext.getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] infos = cm.getAllNetworkInfo();
        boolean isNetConnected = false;
        for (int i = 0; i < infos.length; i++) {
            if (infos[i].getState() == NetworkInfo.State.CONNECTED) {
                System.out.println("有网络");
                isNetConnected = true;
                break;
            }
        }
        if (isNetConnected == false) {
            System.out.println("无网络");
        }
        return isNetConnected ? 1 : 0;
    }

    public static void fetchDeviceRealName() {
        System.out.println("实名认证");
        LGSDKCore.getRealNameManager().fetchDeviceRealName(
                new YJLGRealNameCallback()
        );
    }

    public static void openUserProtocol() {
        LGSDKCore.openUserProtocol();
    }

    public static void openPrivacyProtocl() {
        LGSDKCore.openPrivacyProtocol();
    }

    public static void openIdentifyProtocol() {
        LGSDKCore.openIdentifyProtocol();
    }


    public static void loadAd() {
        // A load already in flight or an ad already held makes this call a no-op.
        if (isLoadingAd) {
            System.out.println("广告正在加载中");
            return;
        }
        if (rewardVideoAd != null) {
            return;
        }

        System.out.println("loadAd");

        LGMediationAdRewardVideoAdDTO lgMediationAdRewardVideoAdDTO = new LGMediationAdRewardVideoAdDTO();
        lgMediationAdRewardVideoAdDTO.context = sContext;
        lgMediationAdRewardVideoAdDTO.codeID = Global.AD_CODE;
        lgMediationAdRewardVideoAdDTO.userID = "user123";
        lgMediationAdRewardVideoAdDTO.rewardName = "钻石";
        // The DTO carries fixed user and reward values; no caller data is passed to the SDK.
        lgMediationAdRewardVideoAdDTO.rewardAmount = 0;
        lgMediationAdRewardVideoAdDTO.videoPlayOrientation = 1;
        lgMediationAdRewardVideoAdDTO.mediaExtraKey = "media_key";
        lgMediationAdRewardVideoAdDTO.mediaExtra = "media_extra";
        lgMediationAdRewardVideoAdDTO.isPopDownLoadWindow = true;


        LGMediationAdService.MediationRewardVideoAdListener adListener = new LGMediationAdService.MediationRewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                isLoadingAd = false;
                System.out.println("code" + code);
                System.out.println("message" + message);
                // Every load failure is reported under the function name "loadAdErr" with msg
                // "fail", whatever the SDK code is.
                Global.responseToJS("ohayoo", "loadAdErr", Global.ERROR_CODE_UNKNOWN, "fail");
            }

            @Override
            public void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ad) {
                isLoadingAd = false;
                System.out.println("RewardVideoAd network loaded！");
                rewardVideoAd = ad;
                // Plays the ad immediately only if a show was requested before it loaded;
                // otherwise it is kept for the next showAd.
                if (needShowAd) {
                    needShowAd = false;

                    showAd();
                }
            }

            @Override
            public void onRewardVideoCached(LGMediationAdRewardVideoAd ad) {
                isLoadingAd = false;
                System.out.println("RewardVideoAd cache loaded！");
                rewardVideoAd = ad;
                if (needShowAd) {
                    needShowAd = false;

                    showAd();
                }
            }
        };
        LGAdManager.getMediationAdService().loadRewardAd(sContext, lgMediationAdRewardVideoAdDTO, adListener);
        // Set after the request is issued; the listener clears it when the load ends.
        isLoadingAd = true;
    }


    /**
     * 播放广告
     */
    public static void showAd() {
        System.out.println("call showAd");
        // While a load is in flight, the request returns without setting needShowAd, so it is not
        // queued; only the branch below queues a show.
        if (isLoadingAd) {
            System.out.println("广告正在加载中...");
            return;
        }
        // Requires both a held ad and the SDK reporting it ready; otherwise the else branch
        // discards the ad and reloads.
        if (rewardVideoAd != null && rewardVideoAd.isReady()) {
            rewardVideoAd.setInteractionCallback(new LGMediationAdRewardVideoAd.InteractionCallback() {
                @Override
                public void onRewardedAdShow() {
                    // 广告展示
                    Log.e(TAG, "RewardVideoAd show");
                }

                @Override
                public void onRewardedAdShowFail(int code, String message) {
                    // 广告展示失败
                    Log.e(TAG, "RewardVideoAd onRewardedAdShowFail code = "  + code + "---message = " + message);
                    // A show failure is reported with msg "showfail" and a new ad is loaded right
                    // away.
                    rewardVideoAd = null;
                    Global.responseToJS("ohayoo","ad",Global.ERROR_CODE_UNKNOWN,"showfail");
                    loadAd();
                }

                @Override
                public void onRewardClick() {
                    // 广告点击
                    Log.e(TAG, "RewardVideoAd bar click");
                }

                @Override
                public void onRewardedAdClosed() {
                    // 广告关闭
                    Log.e(TAG, "RewardVideoAd close");
                    rewardVideoAd = null;
                    // Every ad response uses ERROR_CODE_UNKNOWN as its code, so JS must tell
                    // outcomes apart by msg. Closing after completion or reward verification sends
                    // "complete"; closing earlier sends "fail".
                    Global.responseToJS("ohayoo","ad",Global.ERROR_CODE_UNKNOWN,isEnd?"complete":"fail");
                    loadAd();
                }

                @Override
                public void onVideoComplete() {
                    Log.e(TAG, "RewardVideoAd complete");
                    rewardVideoAd = null;
                    // Only marks success here; the JS response waits until the ad is closed.
                    isEnd = true;
                }

                @Override
                public void onVideoError() {
                    Log.e(TAG, "RewardVideoAd error");
                    rewardVideoAd = null;
                    // A playback error is reported as "error" at once, and then a new ad is
                    // loaded.
                    Global.responseToJS("ohayoo", "ad", Global.ERROR_CODE_UNKNOWN, "error");
                    loadAd();
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, float rewardAmount, String rewardName) {
                    Log.e(TAG, "RewardVideoAd verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                    rewardVideoAd = null;
                    isEnd = true;

                }

                @Override
                public void onSkippedVideo() {
                    Log.e(TAG, "RewardVideoAd onSkippedVideo");
                    // A skip does not set isEnd, so the close that follows reports "fail".
                    rewardVideoAd = null;
                }
            });

            LGAdManager.getMediationAdService().setLocationPermissionSwitch(false);
            // Cleared before playing, so a completion left over from an earlier play cannot turn
            // this play's close into "complete".
            isEnd = false;
            rewardVideoAd.showRewardAd(sContext);
        } else {
            System.out.println("请先加载广告");
            // Drops an ad that is not ready so that loadAd, which skips when an ad is held, will
            // fetch a new one.
            rewardVideoAd = null;
            needShowAd = true;
            loadAd();
        }
    }

    /**
     * Releases the held ad and clears the reference, so a later loadAd can start fresh.
     */
    public static void destroy() {
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
            rewardVideoAd = null;
        }
    }
}
