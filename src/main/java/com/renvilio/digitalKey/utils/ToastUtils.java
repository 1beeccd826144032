/*
 * Shows a short toast on the application instance from App, so callers need no Context.
 */
package com.renvilio.digitalKey.utils;

import android.widget.Toast;

import com.renvilio.digitalKey.app.App;

/**
 * 不需要传入 Context 的 Toast
 */
public class ToastUtils {

    public static void toast(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
