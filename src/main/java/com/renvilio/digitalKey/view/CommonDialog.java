/*
 * Dialog built from any layout with the common_dialog style and shown at once by showDialog. The
 * setters return the dialog, so text, position and click handlers can be chained after it is
 * created.
 */
package com.renvilio.digitalKey.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvilio.digitalKey.R;

/**
 * 通用弹窗：传入布局，链式设置文字、位置和点击事件
 */
public class CommonDialog extends Dialog {

    public interface OnViewClickListener {
        void onViewClick(CommonDialog dialog, int viewId);
    }

    private CommonDialog(@NonNull Activity activity, int layoutId) {
        super(activity, R.style.common_dialog);
        // The layout is set here because setText and setViewListener look up their views in it.
        setContentView(layoutId);
    }

    /**
     * 用布局 layoutId 创建并显示弹窗
     */
    public static CommonDialog showDialog(Activity activity, int layoutId) {
        CommonDialog dialog = new CommonDialog(activity, layoutId);
        dialog.show();
        return dialog;
    }

    /**
     * 设置 id 对应的 TextView 的文字
     */
    public CommonDialog setText(int viewId, String text) {
        TextView textView = findViewById(viewId);
        // The id must belong to a TextView in the dialog's layout; otherwise findViewById returns
        // null and this line throws.
        textView.setText(text);
        return this;
    }

    /**
     * 设置弹窗的位置和左、上、右、下边距（px）
     */
    public CommonDialog setDialogLocation(int gravity, int left, int top, int right, int bottom) {
        Window window = getWindow();
        // Width is forced to match the screen, so the left and right padding act as side margins;
        // gravity such as Gravity.BOTTOM picks the edge the dialog sits on.
        window.getDecorView().setPadding(left, top, right, bottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = gravity;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        return this;
    }

    /**
     * 给 viewIds 对应的控件设置点击事件
     */
    public CommonDialog setViewListener(OnViewClickListener listener, int... viewIds) {
        for (int viewId : viewIds) {
            View view = findViewById(viewId);
            // The listener gets the dialog and the clicked id, so one handler can branch on the
            // id; clicks here never dismiss the dialog, so the handler must do that itself.
            view.setOnClickListener(v -> listener.onViewClick(this, viewId));
        }
        return this;
    }
}
