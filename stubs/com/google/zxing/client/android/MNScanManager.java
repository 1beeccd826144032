package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the camera QR scanner library (MNScanManager), written from the app's caller.
 * <p>
 * There is no camera: a run puts the text of the code "in front of the scanner" with putText, and
 * every scan reads that text until it is replaced or cleared with putText(null). The result
 * reaches the callback on the main thread after startScan has returned, as a scanner activity's
 * result would: code 0 with the text in INTENT_KEY_RESULT_SUCCESS, or code 1 with a message in
 * INTENT_KEY_RESULT_ERROR when there is no code to read.
 */
public class MNScanManager {

    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAIL = 1;
    public static final String INTENT_KEY_RESULT_SUCCESS = "INTENT_KEY_RESULT_SUCCESS";
    public static final String INTENT_KEY_RESULT_ERROR = "INTENT_KEY_RESULT_ERROR";

    private static volatile String text;

    public interface MNScanCallback {
        void onActivityResult(int resultCode, Intent data);
    }

    /**
     * Puts the text of a QR code in front of the scanner; null takes it away.
     */
    public static void putText(String codeText) {
        text = codeText;
    }

    public static void startScan(Activity activity, MNScanCallback callback) {
        String codeText = text;
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent data = new Intent();
            if (codeText == null) {
                data.putExtra(INTENT_KEY_RESULT_ERROR, "未识别到二维码");
                callback.onActivityResult(RESULT_FAIL, data);
            } else {
                data.putExtra(INTENT_KEY_RESULT_SUCCESS, codeText);
                callback.onActivityResult(RESULT_SUCCESS, data);
            }
        });
    }
}
