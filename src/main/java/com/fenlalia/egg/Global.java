/*
 * Holds app-wide constants and mutable static settings, and sends results back to the Cocos
 * JavaScript layer. Both bridge methods post a Runnable to the GL thread through AppActivity.
 * There, a script string that calls BridgeSdkResponse is evaluated. The two image helpers can be
 * chained: compressImage scales a bitmap down, then bmpToByteArray encodes it to JPEG bytes.
 */
package com.fenlalia.egg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

/**
 * 全局配置类
 */
public class Global
{
    /**
     * 游戏名称
     */
    public static final String APP_NAME = "鸭蛋之王";

    /**
     * 错误码
     */
    public static final int ERROR_CODE_UNKNOWN = -100;


    /**
     * 广告位ID
     */
    public static String AD_CODE = "YOUR_AD_CODE_ID";

    public static String TapTapLoginCode = "";
    public static String udid = "";

    public static String TapTapClientId = "";

    /**
     * 包名
     */
    public static String packageName = "";

    /**
     * 版本名
     */
    public static String versionName = "";
    /**
     * Returns whatever versionName holds at call time, which starts as an empty string.
     */
    public static String getVersionName()
    {
        return versionName;
    }
    /**
     * 统计SDK AppKey
     */
    public static String umengAppKey = "YOUR_UMENG_APP_KEY";

    /**
     * The event text is put into the script without quoting, so it must already be a valid
     * JavaScript expression such as JSON text. Evaluation is posted to the GL thread because Cocos
     * runs its script engine there.
     */
    public static void dispatchCustomEvent(final String event)
    {
        // 回调JS
        AppActivity.getAppActivity().runOnGLThread(new Runnable()
        {
            @Override
            public void run()
            {
                Cocos2dxJavascriptJavaBridge.evalString("window.BridgeSdkResponse(" + event +")");
            }
        });
    }

    /**
     * 回调JS通用方法
     * 描述：通过channel、function区分请求来源及调用方法，通过code和msg反馈调用结果或结果参数
     */
    public static void responseToJS(final String channel, final String function, final int code, final String msg)
    {
        // 回调JS

        AppActivity.getAppActivity().runOnGLThread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    JSONObject obj = new JSONObject();
                    obj.put("channel", channel);
                    obj.put("function", function);
                    obj.put("code", code);
                    // msg is left out of the object when it is null or empty, so JS must treat a
                    // missing msg as "no message". For example, "ohayoo", "ad", -100, "complete"
                    // produces a call to BridgeSdkResponse with an object holding channel,
                    // function, code and msg.
                    if(msg!=null&&!(msg.equals("")))
                    {
                        obj.put("msg", msg);
                    }
                    System.out.println("obj"+obj.toString());
                    Cocos2dxJavascriptJavaBridge.evalString("BridgeSdkResponse(" + obj.toString() + ")");
                }
                catch (Exception e)
                {
                    // A failure while building or evaluating the object is only printed, so JS
                    // receives no response for that call.
                    System.out.println(e.toString());
                }
            }
        });
    }


    /**
     * Scales the image so its longer side equals size and the other side keeps the aspect ratio,
     * truncated to an int. For example, with size 400, an 800x600 image gives 400x300 and a
     * 600x800 image gives 300x400. A size larger than the source enlarges the image.
     */
    public static Bitmap compressImage(Bitmap image, int size) {
        if (image.getWidth() >= image.getHeight()) {
            return Bitmap.createScaledBitmap(image, size, (int)(((double)size / image.getWidth()) * image.getHeight()), true);
        } else {
            return Bitmap.createScaledBitmap(image, (int)(((double)size / image.getHeight()) * image.getWidth()), size, true);
        }
    }

    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Encodes at JPEG quality 60. Recycling right after this is fine because the bytes are
        // already in the stream, but when needRecycle is true the caller must not use bmp
        // afterwards.
        bmp.compress(Bitmap.CompressFormat.JPEG, 60, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
