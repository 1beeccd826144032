/*
 * Holds typed references to fragment_home_pass's IndicatorView, two RelativeLayouts, two
 * RecyclerViews, an ImageView and a TextView. It declares no bound variables. The subclass
 * supplies the views once through the protected constructor. The static inflate and bind overloads
 * all resolve R.layout.fragment_home_pass, using DataBindingUtil.getDefaultComponent() when no
 * component is passed.
 */
package com.renvilio.digitalKey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.view.IndicatorView;

public abstract class FragmentHomePassBinding extends ViewDataBinding {
  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final RelativeLayout rlHasBinding;

  @NonNull
  public final RelativeLayout rlNotBinding;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final ImageView switchPwd;

  @NonNull
  public final TextView tvBinding;

  /**
   * Parameter order is indicator, rlHasBinding, rlNotBinding, rvContent, rvType, switchPwd,
   * tvBinding. The two RelativeLayouts and the two RecyclerViews share types, so swapping them
   * would pass the casts silently.
   */
  protected FragmentHomePassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndicatorView indicator, RelativeLayout rlHasBinding, RelativeLayout rlNotBinding,
      RecyclerView rvContent, RecyclerView rvType, ImageView switchPwd, TextView tvBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.rlHasBinding = rlHasBinding;
    this.rlNotBinding = rlNotBinding;
    this.rvContent = rvContent;
    this.rvType = rvType;
    this.switchPwd = switchPwd;
    this.tvBinding = tvBinding;
  }

  @NonNull
  public static FragmentHomePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentHomePassBinding>inflateInternal(inflater, R.layout.fragment_home_pass, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomePassBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attachment return a parentless tree.
    return ViewDataBinding.<FragmentHomePassBinding>inflateInternal(inflater, R.layout.fragment_home_pass, null, false, component);
  }

  public static FragmentHomePassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomePassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_home_pass inflation; the base bind
    // looks up or creates the binding for that layout id.
    return (FragmentHomePassBinding)bind(component, view, R.layout.fragment_home_pass);
  }
}
