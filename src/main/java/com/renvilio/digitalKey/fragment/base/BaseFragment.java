/*
 * Base fragment that puts each subclass layout inside a FrameLayout with a loading overlay on top.
 * It then runs the setup hooks initViews, setTitle, setListener and initViewData in that fixed
 * order. Subclasses that build their view another way skip the overlay, and the same hooks then
 * run from onActivityCreated after getViewModel; aviLoadView staying null tells the two paths
 * apart. The attached activity is kept in context and used for loading dialogs and for permission
 * requests.
 */
package com.renvilio.digitalKey.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.activity.base.BaseActivity;
import com.renvilio.digitalKey.app.App;
import com.renvilio.digitalKey.listener.OnPermissionDeniedListener;
import com.renvilio.digitalKey.utils.Utils;
import com.renvilio.digitalKey.view.LoadingDialog;

/**
 * fragment 基类
 */
public abstract class BaseFragment extends Fragment {
    public static final String TAG = "BaseFragment";

    public Context context;
    /**
     * Holds only the dialog created by the latest showLoading call, and dismissLoading acts on
     * that one.
     */
    private LoadingDialog loadingDialog;
    /**
     * Set in onCreateView through addLoadView; onActivityCreated takes null to mean the default
     * view path was not taken.
     */
    protected RelativeLayout aviLoadView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The subclass view is added first and the overlay is inflated after it, so the overlay is
        // drawn above the content.
        FrameLayout frameLayout = new FrameLayout(getContext());
        View view = setContentView(inflater);
        frameLayout.addView(view);

        addLoadView(frameLayout);

        initViews(view);
        setTitle();
        setListener();
        initViewData();

        return frameLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getViewModel();
        // Fragments that build their own view in onCreateView (data binding) skip the sequence
        // there, so it runs here for them.
        if (aviLoadView == null) {
            initViews();
            setTitle();
            setListener();
            initViewData();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AppCompatActivity) {
            // Only an AppCompatActivity host is stored; otherwise the field keeps its earlier
            // value, which is null on first attach.
            this.context = context;
        }
    }

    private void addLoadView(ViewGroup frameLayout) {
        // Inflates the view_load layout straight into the given parent, then looks up its avi_load
        // child.
        View.inflate(getActivity(), R.layout.view_load, frameLayout);
        aviLoadView = frameLayout.findViewById(R.id.avi_load);
    }

    /**
     * fragment 加载布局view
     */
    public View setContentView(LayoutInflater inflater) {
        return null;
    }

    /**
     * 初始化view
     *
     * @param view
     */
    protected void initViews(View view) {
    }

    /**
     * 初始化ViewModel和view（数据绑定的fragment）
     */
    protected void getViewModel() {
    }

    protected void initViews() {
    }

    /**
     * 设置监听器
     */
    protected abstract void setListener();

    /**
     * 初始化view数据
     */
    protected abstract void initViewData();

    /**
     * 设置标题
     */
    protected abstract void setTitle();

    protected void toast(String text) {
        if (requireContext() == null || requireContext().getApplicationContext() == null) {
            return;
        }
        Utils.toast(getContext().getApplicationContext(), text);
    }

    public <T extends ViewModel> T setViewModel(Class<T> cls) {
        // Scoped to this fragment's ViewModelStore, so repeated calls with the same class return
        // the same instance while the fragment lives.
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(App.getInstance())).get(cls);
    }

    /**
     * 显示加载框
     */
    protected void showLoading() {
        // Each call builds a new LoadingDialog from the stored activity context and overwrites
        // loadingDialog.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
    }

    /**
     * 显示加载框
     *
     * @param cancelable 取消标志
     */
    protected void showLoading(boolean cancelable) {
        loadingDialog = new LoadingDialog(context, cancelable);
        loadingDialog.show();
    }

    /**
     * 取消加载框显示
     */
    protected void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forwards show and hide transactions to viewState, where the argument is true when the
        // fragment was hidden.
        viewState(hidden);
    }

    protected void viewState(boolean isHide) {
    }

    public void requestPermission(String permission, String rationale, int requestCode, Runnable onDenied) {
        // The method reference is bound at once, so onDenied must not be null.
        requestPermission(permission, rationale, requestCode, (OnPermissionDeniedListener) onDenied::run);
    }

    public void requestPermission(String permission, String rationale, int requestCode, OnPermissionDeniedListener onPermissionDeniedListener) {
        //是否显示申请权限解释
        if (ActivityCompat.shouldShowRequestPermissionRationale(((BaseActivity) context), permission)) {
            new AlertDialog.Builder(context).setTitle(R.string.mis_permission_dialog_title).setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, (dialogInterface, i) -> ActivityCompat.requestPermissions(((BaseActivity) context), new String[]{permission}, requestCode))
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, (dialog, which) -> {
                        if (onPermissionDeniedListener != null) {
                            onPermissionDeniedListener.denied();
                        }
                    }).create().show();
        } else {//未拒绝过，可以直接申请权限。
            // The request is made on the activity, so the result goes to the host activity's
            // permission callback under requestCode.
            ActivityCompat.requestPermissions(((BaseActivity) context), new String[]{permission}, requestCode);
        }
    }
}
