/*
 * Base type for the item_key binding, which exposes one Voucher variable named model instead of
 * view fields. The concrete class implements setModel, storing into mModel and scheduling a
 * rebind, while getModel reads that same field back. All inflate and bind overloads end at the
 * item_key layout id, and the shorter forms pass the default DataBindingComponent.
 */
package com.renvilio.digitalKey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.db.bean.Voucher;

public abstract class ItemKeyBinding extends ViewDataBinding {
  /**
   * The view texts are taken from this field only in executeBindings; while it is null, both texts
   * are bound to null.
   */
  @Bindable
  protected Voucher mModel;

  protected ItemKeyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Besides storing the voucher, an implementation must mark itself dirty and request a rebind,
   * because the rows change only when executeBindings runs.
   */
  public abstract void setModel(@Nullable Voucher model);

  @Nullable
  public Voucher getModel() {
    return mModel;
  }

  @NonNull
  public static ItemKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemKeyBinding>inflateInternal(inflater, R.layout.item_key, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the item's root gets layout params only once a container such as a list adds
    // it.
    return ViewDataBinding.<ItemKeyBinding>inflateInternal(inflater, R.layout.item_key, null, false, component);
  }

  public static ItemKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKeyBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the item_key id so the lookup builds the ItemKeyBinding subclass, making the cast hold.
    return (ItemKeyBinding)bind(component, view, R.layout.item_key);
  }
}
