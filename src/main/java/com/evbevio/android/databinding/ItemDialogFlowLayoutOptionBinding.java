/*
 * Declares the data-binding holder for the item_dialog_flow_layout_option layout, exposing the
 * ImageView ivRefWebIcon and the TextView tvRefWebUrl. Each non-deprecated factory supplies
 * DataBindingUtil's default component and delegates to a deprecated overload, which calls
 * ViewDataBinding to inflate the layout or bind an existing view.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

public abstract class ItemDialogFlowLayoutOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRefWebIcon;

  @NonNull
  public final TextView tvRefWebUrl;

  protected ItemDialogFlowLayoutOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull ImageView ivRefWebIcon, @NonNull TextView tvRefWebUrl) {
    // The base class receives the component, root and local field count; the two views are then
    // stored as final fields for callers.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRefWebIcon = ivRefWebIcon;
    this.tvRefWebUrl = tvRefWebUrl;
  }

  @NonNull
  public static ItemDialogFlowLayoutOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogFlowLayoutOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogFlowLayoutOptionBinding>inflateInternal(inflater, R.layout.item_dialog_flow_layout_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogFlowLayoutOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogFlowLayoutOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the three-argument inflate with a null parent and attach false.
    return ViewDataBinding.<ItemDialogFlowLayoutOptionBinding>inflateInternal(inflater, R.layout.item_dialog_flow_layout_option, null, false, component);
  }

  public static ItemDialogFlowLayoutOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogFlowLayoutOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding pick the binding for that layout; the cast then
    // narrows the result to this type.
    return (ItemDialogFlowLayoutOptionBinding)bind(component, view, R.layout.item_dialog_flow_layout_option);
  }
}
