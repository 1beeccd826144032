/*
 * Horizontal, centred row of dot images, rebuilt from scratch on every onPageChanged call, with
 * the dot at position showing the selected image.
 */
package com.renvilio.digitalKey.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.renvilio.digitalKey.R;

/**
 * 页面指示器：count 个圆点，position 处为选中样式
 */
public class IndicatorView extends LinearLayout {

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * 页面变化时刷新圆点
     *
     * @param count    页面总数
     * @param position 当前页
     */
    public void onPageChanged(int count, int position) {
        // Old dots are removed first so the row always matches count; count 0 leaves the row
        // empty, and a position outside 0..count-1 selects no dot.
        removeAllViews();
        // 4 dp converted to pixels, 8 px at density 2.0, set on both sides so neighbouring dots
        // sit 16 px apart.
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(i == position ? R.mipmap.indicator_selected : R.mipmap.indicator_normal);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            addView(dot, lp);
        }
    }
}
