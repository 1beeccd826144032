/*
 * Shows a modal dialog with the loading_dialog style and the dialog_loading layout, and spins its
 * iv_loading image while it is shown. show() starts loading_animation once the window is up, and
 * dismiss() clears the animation before the window goes.
 */
package com.renvilio.digitalKey.view;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renvilio.digitalKey.R;

/**
 * 加载框：旋转的图标加提示文字
 */
public class LoadingDialog extends Dialog {
    private final ImageView ivLoading;

    public LoadingDialog(@NonNull Context context) {
        this(context, true);
    }

    /**
     * @param cancelable 是否可以点击外部或返回键取消
     */
    public LoadingDialog(@NonNull Context context, boolean cancelable) {
        super(context, R.style.loading_dialog);
        setContentView(R.layout.dialog_loading);
        // The one flag rules both the back key and taps outside, so with false neither of them
        // closes the dialog.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        ivLoading = findViewById(R.id.iv_loading);
    }

    @Override
    public void show() {
        super.show();
        ivLoading.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.loading_animation));
    }

    @Override
    public void dismiss() {
        ivLoading.clearAnimation();
        super.dismiss();
    }
}
