/*
 * Holds typed references to fragment_home_discover's Banner, RecyclerView and three TextViews.
 * There are no bound variables, only direct view access. A subclass locates the views and passes
 * them to the protected constructor. Every inflate and bind overload uses
 * R.layout.fragment_home_discover and falls back to DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.renvilio.digitalKey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvilio.digitalKey.R;
import com.youth.banner.Banner;

public abstract class FragmentHomeDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvChoiceness;

  @NonNull
  public final TextView tvNews;

  /**
   * Parameter order is Banner, RecyclerView, then tvAll, tvChoiceness and tvNews. The subclass
   * must pass views in exactly this order, because the three TextViews share a type and would not
   * fail a cast if swapped.
   */
  protected FragmentHomeDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, RecyclerView rvProduct, TextView tvAll, TextView tvChoiceness, TextView tvNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.rvProduct = rvProduct;
    this.tvAll = tvAll;
    this.tvChoiceness = tvChoiceness;
    this.tvNews = tvNews;
  }

  @NonNull
  public static FragmentHomeDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentHomeDiscoverBinding>inflateInternal(inflater, R.layout.fragment_home_discover, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attachment return a tree with no parent and no inherited layout
    // parameters.
    return ViewDataBinding.<FragmentHomeDiscoverBinding>inflateInternal(inflater, R.layout.fragment_home_discover, null, false, component);
  }

  public static FragmentHomeDiscoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeDiscoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_home_discover inflation.
    return (FragmentHomeDiscoverBinding)bind(component, view, R.layout.fragment_home_discover);
  }
}
