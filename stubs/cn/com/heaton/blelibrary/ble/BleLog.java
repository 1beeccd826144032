package cn.com.heaton.blelibrary.ble;

import android.util.Log;

/**
 * Stand-in for the BleLog class of the Android-BLE library (cn.com.heaton.blelibrary), written
 * from the app's callers: writes to the Android log while the log switch set in the options
 * (setLogBleEnable) is on.
 */
public class BleLog {

    static boolean isDebug = true;

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg);
        }
    }
}
