/*
 * Holds typed references to the views of the activity_main layout and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_main. When no
 * component is passed, DataBindingUtil.getDefaultComponent() fills in. A concrete subclass finds
 * the views and hands them to the protected constructor, so each final field is set once and then
 * never changes.
 */
package com.renvilio.digitalKey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvilio.digitalKey.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivDiscover;

  @NonNull
  public final ImageView ivPass;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout llDiscover;

  @NonNull
  public final LinearLayout llPass;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvDiscover;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvUser;

  /**
   * Takes views the subclass has already located and casts. _localFieldCount goes to
   * ViewDataBinding, which sizes its observer slots from it. The argument order must match the
   * subclass call exactly, because all nine parameters after the count are positional.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, ImageView ivDiscover, ImageView ivPass, ImageView ivUser,
      LinearLayout llDiscover, LinearLayout llPass, LinearLayout llUser, TextView tvDiscover,
      TextView tvPass, TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.ivDiscover = ivDiscover;
    this.ivPass = ivPass;
    this.ivUser = ivUser;
    this.llDiscover = llDiscover;
    this.llPass = llPass;
    this.llUser = llUser;
    this.tvDiscover = tvDiscover;
    this.tvPass = tvPass;
    this.tvUser = tvUser;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go to the inflater unchanged. With attachToRoot true the inflated tree
    // is added to root. With false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the returned tree has no parent and gets no
    // layout parameters from one.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of an activity_main inflation. The base bind looks
    // up or creates the binding for that layout id and returns it.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
