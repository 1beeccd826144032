package com.uuzuche.lib_zxing;

import android.content.Context;

/**
 * Stand-in for the DisplayUtil helper of the zxing scanner library (com.uuzuche.lib_zxing),
 * written from the app's callers.
 */
public class DisplayUtil {

    /**
     * dp to pixels for the screen density, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
