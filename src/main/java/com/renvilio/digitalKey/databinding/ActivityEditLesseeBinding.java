/*
 * Declares the binding for activity_edit_lessee: it exposes the etRemark EditText and a bindable
 * EditLesseeViewModel. Its static inflate and bind methods all reach ViewDataBinding's
 * inflateInternal or bind with this layout id. The overloads without a component use
 * DataBindingUtil's default one. setModel is left to the subclass, which also schedules the
 * rebind.
 */
package com.renvilio.digitalKey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.viewmodels.EditLesseeViewModel;

public abstract class ActivityEditLesseeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etRemark;

  /**
   * Written only by the subclass's setModel; getModel returns it as it is, and it is null until
   * set.
   */
  @Bindable
  protected EditLesseeViewModel mModel;

  protected ActivityEditLesseeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRemark = etRemark;
  }

  public abstract void setModel(@Nullable EditLesseeViewModel model);

  @Nullable
  public EditLesseeViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityEditLesseeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with a null root, nothing is
    // attached and no parent layout params apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditLesseeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditLesseeBinding>inflateInternal(inflater, R.layout.activity_edit_lessee, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditLesseeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditLesseeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditLesseeBinding>inflateInternal(inflater, R.layout.activity_edit_lessee, null, false, component);
  }

  /**
   * The view must come from activity_edit_lessee, because bind passes that layout id to choose the
   * binding class.
   */
  public static ActivityEditLesseeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditLesseeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditLesseeBinding)bind(component, view, R.layout.activity_edit_lessee);
  }
}
