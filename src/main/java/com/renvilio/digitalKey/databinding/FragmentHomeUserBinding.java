/*
 * Gives typed access to the views of the fragment_home_user layout, plus the static ways to obtain
 * them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_home_user, while bind wraps a view tree that is already inflated. The concrete
 * class built for that layout hands the view references to the protected constructor. The layout
 * declares no variables, so these final fields are all a caller works with.
 */
package com.renvilio.digitalKey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvilio.digitalKey.R;

public abstract class FragmentHomeUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAdd1;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSetting1;

  @NonNull
  public final RelativeLayout rlHasBinding;

  @NonNull
  public final RelativeLayout rlNotBinding;

  @NonNull
  public final RecyclerView rvCompany;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * FragmentHomeUserBindingImpl passes 0.
   */
  protected FragmentHomeUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd, ImageView ivAdd1, ImageView ivSetting, ImageView ivSetting1,
      RelativeLayout rlHasBinding, RelativeLayout rlNotBinding, RecyclerView rvCompany) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivAdd1 = ivAdd1;
    this.ivSetting = ivSetting;
    this.ivSetting1 = ivSetting1;
    this.rlHasBinding = rlHasBinding;
    this.rlNotBinding = rlNotBinding;
    this.rvCompany = rvCompany;
  }

  @NonNull
  public static FragmentHomeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, so whatever was set through
    // DataBindingUtil.setDefaultComponent applies to this layout too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // params, and the caller adds the returned root view itself.
    return ViewDataBinding.<FragmentHomeUserBinding>inflateInternal(inflater, R.layout.fragment_home_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view has no layout params from a container until it
    // is added to one.
    return ViewDataBinding.<FragmentHomeUserBinding>inflateInternal(inflater, R.layout.fragment_home_user, null, false, component);
  }

  public static FragmentHomeUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the lookup build the binding class for fragment_home_user, which is why
    // the cast to this type holds.
    return (FragmentHomeUserBinding)bind(component, view, R.layout.fragment_home_user);
  }
}
