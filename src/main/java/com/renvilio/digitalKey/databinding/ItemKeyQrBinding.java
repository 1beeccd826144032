/*
 * Gives typed access to the QR image, remark icon and remark text of the item_key_qr layout. The
 * concrete class passes the three views to the protected constructor, and the fields stay fixed
 * for the binding's life. The inflate overloads end in inflateInternal with R.layout.item_key_qr,
 * and bind wraps a tree that is already inflated; the shorter forms use the default
 * DataBindingComponent. The layout has no variables, so callers set the images and text on these
 * fields themselves.
 */
package com.renvilio.digitalKey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvilio.digitalKey.R;

public abstract class ItemKeyQrBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final TextView tvRemark;

  /**
   * The views arrive in the order ivQrCode, ivRemark, tvRemark, which the concrete class takes
   * from slots 1 to 3.
   */
  protected ItemKeyQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQrCode, ImageView ivRemark, TextView tvRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrCode = ivQrCode;
    this.ivRemark = ivRemark;
    this.tvRemark = tvRemark;
  }

  @NonNull
  public static ItemKeyQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKeyQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false only borrows root's layout params.
    return ViewDataBinding.<ItemKeyQrBinding>inflateInternal(inflater, R.layout.item_key_qr, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKeyQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKeyQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view has no layout params until a container adds it.
    return ViewDataBinding.<ItemKeyQrBinding>inflateInternal(inflater, R.layout.item_key_qr, null, false, component);
  }

  public static ItemKeyQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKeyQrBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the item_key_qr id makes the lookup build this layout's binding, so the cast holds.
    return (ItemKeyQrBinding)bind(component, view, R.layout.item_key_qr);
  }
}
