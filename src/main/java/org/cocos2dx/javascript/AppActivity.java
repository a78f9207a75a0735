/*
 * Starts the game: after the engine activity's own onCreate, it keeps itself in a static field and
 * records the package name and version name in Global. It then registers the anti-addiction
 * callback with the SDK, and initialises the ad helper before the analytics helper, giving each
 * this activity.
 */
package org.cocos2dx.javascript;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.fenlalia.egg.Global;
import com.fenlalia.egg.response.YJLGAntiAddictionGlobalCallback;
import com.fenlalia.egg.utils.OhayooUtil;
import com.fenlalia.egg.utils.UMengUtil;
import com.ss.union.game.sdk.core.LGSDKCore;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 游戏入口
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Null until the first onCreate; a later onCreate replaces it.
     */
    private static AppActivity sAppActivity = null;

    public static AppActivity getAppActivity() {
        return sAppActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sAppActivity = this;

        Global.packageName = getPackageName();
        try {
            Global.versionName = getPackageManager().getPackageInfo(Global.packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // 防沉迷回调
        LGSDKCore.registerAntiAddictionGlobalCallback(new YJLGAntiAddictionGlobalCallback());
        OhayooUtil.init(this);
        UMengUtil.init(this);
    }
}
