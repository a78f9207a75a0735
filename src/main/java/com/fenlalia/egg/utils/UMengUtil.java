/*
 * Wraps the Umeng analytics SDK. init stores the context and configures the SDK; the event methods
 * need that stored context, so init must run first. Events are sent either bare or with a small
 * string map of attributes.
 */
package com.fenlalia.egg.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.fenlalia.egg.Global;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计埋点
 */
public class UMengUtil {
    private static Context mContext = null;

    /**
     * 实例化SDK
     */
    public static void init(Context context) {
        mContext = context;
        // 开启日志
        UMConfigure.setLogEnabled(true);
        // 预初始化
        UMConfigure.preInit(context, Global.umengAppKey, "Umeng");
        // preInit runs before init with the same key and channel, as the SDK's two-stage startup
        // expects.
        UMConfigure.init(context, Global.umengAppKey, "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);
    }

    public static void onEvent(String eventID, String mainType, String subType) {
        System.out.println("onEvent: " + eventID);
        System.out.println("mainType = " + mainType);
        System.out.println("subType = " + subType);
        // A null or empty mainType sends a bare event. Otherwise a map is sent with "type", plus
        // "subType" unless subType is exactly the empty string. A null subType is therefore still
        // put in the map. For example, ("level", "start", "") sends {type=start}.
        if((mainType == null || mainType.isEmpty())) {
            MobclickAgent.onEvent(mContext, eventID);
        } else {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("type", mainType);
            if(!"".equals(subType)) {
                hashMap.put("subType", subType);
            }
            MobclickAgent.onEvent(mContext, eventID, hashMap);
        }
    }

    public static void onEventObject(String eventID, String map) {
        Map<String, Object> hashMap = new HashMap<>();
        // The whole string is sent as the single "type" attribute; it is not parsed into separate
        // keys.
        hashMap.put("type", map);
        MobclickAgent.onEventObject(mContext, eventID, hashMap);
    }

    public static void registerPush() {
    }
}
