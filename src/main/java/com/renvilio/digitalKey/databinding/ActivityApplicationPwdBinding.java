/*
 * Exposes the nine views of the application-password screen plus a bindable
 * ApplicationPwdViewModel, with the same inflate and bind factories as the other screen bindings.
 * The view model is stored in mModel, but only a subclass can apply it to the views, because
 * setModel is abstract. getModel returns whatever was last stored. Callers inflate or bind first,
 * then hand over the model so the subclass can push its values into the views.
 */
package com.renvilio.digitalKey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.viewmodels.ApplicationPwdViewModel;

public abstract class ActivityApplicationPwdBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout commonTitle;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPwdEye;

  @NonNull
  public final RelativeLayout rlBinging;

  @NonNull
  public final RelativeLayout rlPwd;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by the subclass during binding and by its text listener; it stays null until setModel is
   * called.
   */
  @Bindable
  protected ApplicationPwdViewModel mModel;

  protected ActivityApplicationPwdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout commonTitle, EditText etPwd, ImageView ivBack,
      ImageView ivPwdEye, RelativeLayout rlBinging, RelativeLayout rlPwd, TextView tvCommit,
      TextView tvPwd, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitle = commonTitle;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.ivPwdEye = ivPwdEye;
    this.rlBinging = rlBinging;
    this.rlPwd = rlPwd;
    this.tvCommit = tvCommit;
    this.tvPwd = tvPwd;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model and schedule a rebind; a null argument is accepted and clears
   * the model.
   */
  public abstract void setModel(@Nullable ApplicationPwdViewModel model);

  @Nullable
  public ApplicationPwdViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityApplicationPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplicationPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through untouched; every inflate overload ends either here
    // or in the two-argument variant below.
    return ViewDataBinding.<ActivityApplicationPwdBinding>inflateInternal(inflater, R.layout.activity_application_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplicationPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplicationPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params on the layout's root element are not resolved
    // against any container.
    return ViewDataBinding.<ActivityApplicationPwdBinding>inflateInternal(inflater, R.layout.activity_application_pwd, null, false, component);
  }

  public static ActivityApplicationPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplicationPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id against the given view, so the view should be that
    // layout's inflated root.
    return (ActivityApplicationPwdBinding)bind(component, view, R.layout.activity_application_pwd);
  }
}
