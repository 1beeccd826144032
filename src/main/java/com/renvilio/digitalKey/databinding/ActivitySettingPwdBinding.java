/*
 * Exposes typed references to the two EditTexts, two ImageViews and two RelativeLayouts of
 * activity_setting_pwd, plus the bound SettingViewModel held in mModel. A subclass passes the
 * located views to the protected constructor and implements setModel. getModel only reads mModel
 * back. All inflate and bind overloads go through ViewDataBinding with
 * R.layout.activity_setting_pwd, falling back to DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.renvilio.digitalKey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.viewmodels.SettingViewModel;

public abstract class ActivitySettingPwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etReplyPwd;

  @NonNull
  public final ImageView ivPwdEye;

  @NonNull
  public final ImageView ivReplyPwdEye;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlSuccess;

  @Bindable
  protected SettingViewModel mModel;

  /**
   * The six views arrive already located and cast by the subclass. _localFieldCount tells
   * ViewDataBinding how many observer slots to reserve for model fields.
   */
  protected ActivitySettingPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPwd, EditText etReplyPwd, ImageView ivPwdEye, ImageView ivReplyPwdEye,
      RelativeLayout rlSetting, RelativeLayout rlSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPwd = etPwd;
    this.etReplyPwd = etReplyPwd;
    this.ivPwdEye = ivPwdEye;
    this.ivReplyPwdEye = ivReplyPwdEye;
    this.rlSetting = rlSetting;
    this.rlSuccess = rlSuccess;
  }

  /**
   * Abstract so the subclass can store the model and also mark its own dirty bits and request a
   * rebind. Passing null unbinds the model.
   */
  public abstract void setModel(@Nullable SettingViewModel model);

  @Nullable
  public SettingViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivitySettingPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivitySettingPwdBinding>inflateInternal(inflater, R.layout.activity_setting_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attachment, so the returned view has no parent.
    return ViewDataBinding.<ActivitySettingPwdBinding>inflateInternal(inflater, R.layout.activity_setting_pwd, null, false, component);
  }

  public static ActivitySettingPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_setting_pwd inflation.
    return (ActivitySettingPwdBinding)bind(component, view, R.layout.activity_setting_pwd);
  }
}
