/*
 * Base screen that registers itself with AppManager on create and hands itself back to it on
 * destroy. It gives the status bar a transparent, drawable background with dark content, and adds
 * a Bluetooth tip bar to the content root. It hides the keyboard and throttles touch-down events.
 * It also offers toast, loading-dialog and confirm-dialog helpers. Subclasses supply the lifecycle
 * hooks, and their view fields (llBluetoothAdapterTip, tvAdapterStates) exist only after
 * addBleTips has run inside onCreate.
 */
package com.renvilio.digitalKey.activity.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.app.App;
import com.renvilio.digitalKey.listener.OnFinishListener;
import com.renvilio.digitalKey.utils.AppManager;
import com.renvilio.digitalKey.utils.ToastUtils;
import com.renvilio.digitalKey.utils.Utils;
import com.renvilio.digitalKey.view.CommonDialog;
import com.renvilio.digitalKey.view.LoadingDialog;

/**
 * Base for all screens. onCreate registers the activity, adds the Bluetooth tip bar, sets up the
 * status bar, then calls the subclass hooks in a fixed order: getViewModel, getViewBinding,
 * setContentView, initViews, setTitle, setListener, initViewData.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Evaluated per instance, so each subclass logs under its own fully qualified class name
     * rather than BaseActivity's.
     */
    public String TAG = this.getClass().getName();
    public AppManager appManager = AppManager.getAppManager();
    /**
     * Holds only the most recently created loading dialog; dismissLoading can close no other.
     */
    private LoadingDialog loadingDialog;
    private CommonDialog commonDialog;
    protected LinearLayout llBluetoothAdapterTip;
    protected TextView tvAdapterStates;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any other setup; onDestroy passes the same instance to finishActivity.
        appManager.addActivity(this);
        //remove FLAG_TRANSLUCENT_STATUS 解决状态栏半透明的黑色问题
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //添加Flag把状态栏设为可绘制模式
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        //该方法表示当前页面状态栏中内容是浅色还是深色(仅对6.0及以上手机适用)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setSystemUiVisibility replaces the whole flag set, so on M and later LAYOUT_STABLE
            // from the earlier call is dropped and LIGHT_STATUS_BAR is added, which gives dark
            // status-bar icons on the transparent bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        Utils.miuiSetStatusBarLightMode(this, true);
        Utils.flymeSetStatusBarLightMode(getWindow(), true);
        getViewModel();
        getViewBinding();
        setContentView();
        // The tip bar is added over the screen's content once it is set, which would otherwise
        // remove it. Its fields are assigned before initViews runs.
        addBleTips(findViewById(android.R.id.content));
        initViews();
        // A screen that closes itself in initViews (AdvertisingActivity without pictures) ends here.
        if (isFinishing()) {
            return;
        }
        setTitle();
        setListener();

        initViewData();
    }

    private void addBleTips(ViewGroup parent) {
        // Inflating with a parent attaches view_ble_tips as the last child of the content root,
        // after the layout set by the subclass.
        View.inflate(this, R.layout.view_ble_tips, parent);
        llBluetoothAdapterTip = findViewById(R.id.ll_adapter_tip);
        tvAdapterStates = findViewById(R.id.tv_adapter_states);
    }

    protected abstract void setTitle();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate.
        appManager.finishActivity(this);
    }

    /**
     * Data-binding screens set their content in getViewBinding instead.
     */
    protected void setContentView() {
    }

    protected void getViewModel() {
    }

    protected void getViewBinding() {
    }

    /**
     * The provider is scoped to this activity and uses the application-wide
     * AndroidViewModelFactory, so repeated calls with the same class return the same instance
     * while this activity's ViewModelStore lives.
     */
    public <T extends ViewModel> T setViewModel(Class<T> cls) {
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(App.getInstance())).get(cls);
    }

    protected abstract void initViews();

    protected abstract void initViewData();

    protected abstract void setListener();

    private Toast mToast;

    /**
     * 显示带时间控制的Toast
     *
     * @param text 显示的文本
     */
    public void toast(String text) {
        // The first call builds the toast with makeText. Later calls cancel the one still showing
        // and build a new Toast around its view, so a new message replaces the old one instead of
        // waiting behind it.
        if (mToast == null) {
            mToast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        } else {
            View view = mToast.getView();
            mToast.cancel();
            mToast = new Toast(this);
            mToast.setView(view);
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setText(text);
        }
        mToast.show();
    }

    public void toastCenter(String text) {
        // No reference is kept, so unlike toast, an earlier centered toast is not cancelled. The
        // application context is used rather than the activity.
        Toast toast = Toast.makeText(this.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is throttled. When isClick rejects it, returning true consumes the down
        // event without passing it to any view, so the tap never starts. Move and up events always
        // go through super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //校验键盘
            Utils.hideKeyboard(ev, this.getCurrentFocus(), this);
            //按钮连击处理
            if (isClick()) {
                return super.dispatchTouchEvent(ev);
            }
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    private long exitTime;

    public boolean isClick() {
        //第一次点击和连续两次点击的时间差大于100ms return true 表示允许交互。原理：MotionEvent.ACTION_DOWN执行时间<MotionEvent.ACTION_UP
        if ((System.currentTimeMillis() - exitTime) > 100) {
            exitTime = System.currentTimeMillis();
            return true;
        } else {
            return false;
        }
    }

    protected void showLoading() {
        // Each call creates a new dialog and overwrites the field, so a dialog still showing from
        // an earlier call can no longer be dismissed through dismissLoading.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    protected void showLoading(boolean isOutSideCancel) {
        loadingDialog = new LoadingDialog(this, isOutSideCancel);
        loadingDialog.show();
    }

    protected void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showErrorMessage(String title, String message, @Nullable OnFinishListener finishListener) {
        // Both buttons dismiss the dialog, but only confirm runs finishListener, and only when it
        // is non-null; cancel just closes.
        commonDialog = CommonDialog.showDialog(this, R.layout.dialog_common)
                .setText(R.id.title, title)
                .setText(R.id.message, message)
                .setDialogLocation(Gravity.CENTER, 30, 0, 30, 0)
                .setText(R.id.cancel, getString(R.string.cancel))
                .setText(R.id.confirm, getString(R.string.confirm))
                .setViewListener((dialog, viewId) -> {
                    if (viewId == R.id.confirm) {
                        if (finishListener != null) {
                            finishListener.onFinish();
                        }
                    }
                    dialog.dismiss();
                }, R.id.cancel, R.id.confirm);
    }

    public void errorToast(String message) {
        // Posting to the UI thread lets network or Bluetooth callbacks on other threads call this
        // directly.
        runOnUiThread(() -> ToastUtils.toast(message));
    }
}
