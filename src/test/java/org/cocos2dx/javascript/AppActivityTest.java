/*
 * Checks what a full activity start leaves behind, and Global's helpers for JS answers and
 * bitmaps. Standard output is captured around each test because the stub bridge prints there and
 * the start prints its real-name result there. The capture is put back and echoed afterwards so
 * the output still shows. Answers to JS are read from the stub bridge's log after idling the main
 * looper, where the stubs post their work.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.fenlalia.egg.Global;
import com.fenlalia.egg.response.YJLGAntiAddictionGlobalCallback;
import com.ss.union.game.sdk.core.LGSDKCore;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The start, and Global's answers to JS as the started game gives them.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream stdout;
    private AppActivity activity;

    @Before
    public void start() {
        // Capture starts before setup so that lines printed during onCreate and by its posted
        // answers are caught.
        stdout = System.out;
        System.setOut(new PrintStream(printed, true));
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void showPrinted() {
        System.setOut(stdout);
        System.out.print(printed);
    }

    static List<String> scripts() {
        // Runs posted work first, since the stubs answer on the main looper rather than inside a
        // call.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    @Test
    public void startRecordsTheActivityAndVersionFetchesRealNameAndRegistersAntiAddiction() throws Exception {
        assertSame(activity, AppActivity.getAppActivity());
        assertEquals("com.fenlalia.egg", Global.packageName);
        assertEquals("1.0.0", Global.getVersionName());
        // The stub real-name service always answers not real-named, and that answer is printed
        // once the looper idles in setup.
        assertTrue(printed.toString().contains("realname success: false"));
        // The stub keeps the callback in a private static field with no getter, so it is read by
        // reflection.
        Field registered = LGSDKCore.class.getDeclaredField("antiAddictionGlobalCallback");
        registered.setAccessible(true);
        assertTrue(registered.get(null) instanceof YJLGAntiAddictionGlobalCallback);
    }

    @Test
    public void responseToJSSendsTheJsonAndLeavesOutAnEmptyMsg() {
        Global.responseToJS("ohayoo", "ad", Global.ERROR_CODE_UNKNOWN, "complete");
        // An empty msg and a null msg both leave the msg key out; -100 is ERROR_CODE_UNKNOWN.
        Global.responseToJS("ohayoo", "ad", 0, "");
        Global.responseToJS("ohayoo", "ad", 0, null);
        assertEquals(List.of(
                "BridgeSdkResponse({\"channel\":\"ohayoo\",\"function\":\"ad\",\"code\":-100,\"msg\":\"complete\"})",
                "BridgeSdkResponse({\"channel\":\"ohayoo\",\"function\":\"ad\",\"code\":0})",
                "BridgeSdkResponse({\"channel\":\"ohayoo\",\"function\":\"ad\",\"code\":0})"), scripts());
    }

    @Test
    public void dispatchCustomEventCallsTheWindowHandler() {
        Global.dispatchCustomEvent("{\"event\":\"pause\"}");
        // Unlike responseToJS, the JSON is passed through as given and the call goes through
        // window.
        assertEquals(List.of("window.BridgeSdkResponse({\"event\":\"pause\"})"), scripts());
    }

    @Test
    public void compressImageFitsTheLongerSide() {
        // The longer side is scaled to 200 with the ratio kept: 1000x500 gives a factor of 0.2, so
        // 200x100, and 500x1000 gives 100x200.
        Bitmap wide = Global.compressImage(Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888), 200);
        Bitmap tall = Global.compressImage(Bitmap.createBitmap(500, 1000, Bitmap.Config.ARGB_8888), 200);
        assertEquals(200, wide.getWidth());
        assertEquals(100, wide.getHeight());
        assertEquals(100, tall.getWidth());
        assertEquals(200, tall.getHeight());
    }

    @Test
    public void bmpToByteArrayGivesJpegAndRecyclesOnlyWhenAsked() {
        Bitmap kept = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        Bitmap recycled = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        byte[] jpeg = Global.bmpToByteArray(kept, false);
        Global.bmpToByteArray(recycled, true);
        // Every JPEG begins with the bytes FF D8.
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, new byte[] {jpeg[0], jpeg[1]});
        assertFalse(kept.isRecycled());
        assertTrue(recycled.isRecycled());
    }
}
