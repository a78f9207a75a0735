/*
 * Drives OhayooUtil against the stub ad service after a full activity start, then reads each
 * answer to JS from the log that the stub bridge writes under its tag. The stubs answer only on a
 * later main-looper pass, so each test queues its calls first and the helpers idle the looper
 * before reading. Where calls fall against those idles decides what a test sees.
 */
package com.fenlalia.egg.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.fenlalia.egg.Global;
import com.ss.union.game.sdk.core.LGSDKCore;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Ads, network and protocol pages through OhayooUtil as AppActivity starts it, read where the
 * answers reach JS.
 */
@RunWith(RobolectricTestRunner.class)
public class OhayooUtilTest {
    /**
     * Code -100 is what Global.ERROR_CODE_UNKNOWN prints, as AppActivityTest shows.
     */
    private static final String COMPLETE =
            "BridgeSdkResponse({\"channel\":\"ohayoo\",\"function\":\"ad\",\"code\":-100,\"msg\":\"complete\"})";
    private static final String LOAD_ERROR =
            "BridgeSdkResponse({\"channel\":\"ohayoo\",\"function\":\"loadAdErr\",\"code\":-100,\"msg\":\"fail\"})";

    /**
     * Saved because Global.AD_CODE is static and tests blank it; the teardown puts it back.
     */
    private final String adCode = Global.AD_CODE;
    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
    }

    /**
     * Idling first lets any posted load or show answer run before destroy drops the held ad, so
     * the next test starts with none.
     */
    @After
    public void releaseTheHeldAd() {
        idle();
        OhayooUtil.destroy();
        Global.AD_CODE = adCode;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ShadowLog keeps every message since the test began, so a later read also returns the entries
     * an earlier read saw.
     */
    private static List<String> logged(String tag) {
        idle();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> scripts() {
        return logged(Cocos2dxJavascriptJavaBridge.TAG);
    }

    @Test
    public void hasNetIsOneOnlyWithAConnectedNetwork() {
        assertEquals(1, OhayooUtil.hasNet());
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric starts with a connected active network; clearing it makes hasNet answer 0.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(0, OhayooUtil.hasNet());
    }

    @Test
    public void showAdBeforeALoadLoadsShowsAnswersCompleteAndPreloads() {
        OhayooUtil.showAd();
        assertEquals(List.of(COMPLETE), scripts());

        // The next ad is already held, so it shows even though a new load would now fail.
        Global.AD_CODE = "";
        OhayooUtil.showAd();
        assertEquals(List.of(COMPLETE, COMPLETE, LOAD_ERROR), scripts());
    }

    @Test
    public void aLoadWithoutAdCodeAnswersLoadAdErrOnce() {
        Global.AD_CODE = "";
        OhayooUtil.loadAd();
        // A second load while the first is on its way asks the SDK nothing more.
        OhayooUtil.loadAd();
        assertEquals(List.of(LOAD_ERROR), scripts());
    }

    @Test
    public void aShowWhileLoadingIsDropped() {
        OhayooUtil.loadAd();
        OhayooUtil.showAd();
        // The show came before the load's answer, so nothing is shown; the idle inside scripts()
        // then only finishes the load, which sends nothing on success.
        assertEquals(List.of(), scripts());
    }

    @Test
    public void destroyReleasesTheHeldAdSoTheNextLoadAsksAnew() {
        OhayooUtil.loadAd();
        idle();
        Global.AD_CODE = "";
        OhayooUtil.loadAd();
        // After the idle the first load holds an ad, so this blank-code load asks nothing and
        // stays silent.
        assertEquals(List.of(), scripts());

        OhayooUtil.destroy();
        OhayooUtil.loadAd();
        assertEquals(List.of(LOAD_ERROR), scripts());
    }

    @Test
    public void eachProtocolCallOpensItsOwnPage() {
        OhayooUtil.openUserProtocol();
        OhayooUtil.openPrivacyProtocl();
        OhayooUtil.openIdentifyProtocol();
        assertEquals(List.of("open protocol page: user", "open protocol page: privacy", "open protocol page: identify"),
                logged(LGSDKCore.TAG));
    }
}
