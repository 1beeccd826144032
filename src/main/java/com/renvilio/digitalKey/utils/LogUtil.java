/*
 * Thin pass-through to android.util.Log, so all logging here goes through one class; each method
 * forwards the tag, message and throwable unchanged.
 */
package com.renvilio.digitalKey.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
