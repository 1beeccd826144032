/*
 * Keeps login details in one private SharedPreferences file: the typed token, user id and user
 * name accessors all go through setParam and getParam, which pick the String or Boolean call from
 * the runtime type of the value or the default.
 */
package com.renvilio.digitalKey.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取工具
 */
public class SpUtils {
    private static final String FILE_NAME = "digitalKey";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_USER_NAME = "userName";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据，根据 object 的类型选择保存方法
     */
    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        // Only String and Boolean are written; any other type, or null, leaves the editor empty,
        // so apply commits nothing and the old value stays.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        }
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after this sees the new value.
        editor.apply();
    }

    /**
     * 读取数据，根据默认值的类型选择读取方法
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        // The default's type decides the getter, so reading a key stored with the other type makes
        // SharedPreferences throw ClassCastException; any other default type returns null.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        return null;
    }

    public static String getToken(Context context) {
        // Empty string when nothing has been saved yet, such as before the first login.
        return (String) getParam(context, KEY_TOKEN, "");
    }

    public static void setToken(Context context, String token) {
        setParam(context, KEY_TOKEN, token);
    }

    public static String getUserId(Context context) {
        return (String) getParam(context, KEY_USER_ID, "");
    }

    public static void setUserId(Context context, String userId) {
        setParam(context, KEY_USER_ID, userId);
    }

    public static String getUserName(Context context) {
        return (String) getParam(context, KEY_USER_NAME, "");
    }

    public static void setUserName(Context context, String userName) {
        setParam(context, KEY_USER_NAME, userName);
    }
}
