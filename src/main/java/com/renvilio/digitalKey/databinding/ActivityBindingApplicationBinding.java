/*
 * Exposes the fourteen views of the account-binding screen and a bindable
 * BindingApplicationViewModel, with static factories that inflate the layout or bind an existing
 * root. All inflate overloads end in ViewDataBinding.inflateInternal with this layout id, and both
 * bind overloads end in ViewDataBinding.bind. The model reaches the views only through the
 * abstract setModel, which a subclass implements.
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
import com.renvilio.digitalKey.viewmodels.BindingApplicationViewModel;

public abstract class ActivityBindingApplicationBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout commonTitle;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPwdEye;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final RelativeLayout rlBinging;

  @NonNull
  public final RelativeLayout rlBingingSuccess;

  @NonNull
  public final RelativeLayout rlPwd;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last model given to setModel. The subclass reads it when binding and when writing
   * edits back, and it stays null until assigned.
   */
  @Bindable
  protected BindingApplicationViewModel mModel;

  /**
   * Every view reference is fixed here and never reassigned, so a different view tree needs a new
   * binding.
   */
  protected ActivityBindingApplicationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout commonTitle, EditText etAccount, EditText etPwd,
      EditText etRemark, ImageView ivBack, ImageView ivPwdEye, ImageView ivSuccess,
      RelativeLayout rlBinging, RelativeLayout rlBingingSuccess, RelativeLayout rlPwd,
      TextView tvAccount, TextView tvPwd, TextView tvRemark, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitle = commonTitle;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.etRemark = etRemark;
    this.ivBack = ivBack;
    this.ivPwdEye = ivPwdEye;
    this.ivSuccess = ivSuccess;
    this.rlBinging = rlBinging;
    this.rlBingingSuccess = rlBingingSuccess;
    this.rlPwd = rlPwd;
    this.tvAccount = tvAccount;
    this.tvPwd = tvPwd;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations record the model and schedule a rebind; null is allowed.
   */
  public abstract void setModel(@Nullable BindingApplicationViewModel model);

  @Nullable
  public BindingApplicationViewModel getModel() {
    // Returns the stored model, or null before setModel has run.
    return mModel;
  }

  @NonNull
  public static ActivityBindingApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless it has been set globally through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindingApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindingApplicationBinding>inflateInternal(inflater, R.layout.activity_binding_application, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindingApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindingApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityBindingApplicationBinding>inflateInternal(inflater, R.layout.activity_binding_application, null, false, component);
  }

  public static ActivityBindingApplicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindingApplicationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the inflated root of this layout, since the lookup is keyed by its layout
    // id.
    return (ActivityBindingApplicationBinding)bind(component, view, R.layout.activity_binding_application);
  }
}
