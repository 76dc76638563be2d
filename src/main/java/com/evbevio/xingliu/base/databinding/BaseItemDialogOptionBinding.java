/*
 * Gives typed access to the single option button of the plain dialog option layout and offers
 * static factories that inflate the layout or attach to an existing view from it. Component-free
 * overloads pass DataBindingUtil's default component to their twins, which hand the layout id to
 * ViewDataBinding to build the concrete subclass.
 */
package com.evbevio.xingliu.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evbevio.xingliu.base.R;

/**
 * Binding for base_item_dialog_option with its id views.
 */
public abstract class BaseItemDialogOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOption;

  protected BaseItemDialogOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOption = btnOption;
  }

  @NonNull
  public static BaseItemDialogOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseItemDialogOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the inflated root is returned detached, though root still
    // supplies its layout params.
    return ViewDataBinding.<BaseItemDialogOptionBinding>inflateInternal(inflater, R.layout.base_item_dialog_option, root, attachToRoot, component);
  }

  @NonNull
  public static BaseItemDialogOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseItemDialogOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root gets no layout params from one; the caller supplies them when adding
    // it.
    return ViewDataBinding.<BaseItemDialogOptionBinding>inflateInternal(inflater, R.layout.base_item_dialog_option, null, false, component);
  }

  public static BaseItemDialogOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseItemDialogOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from base_item_dialog_option; bind resolves the binding by
    // that layout id.
    return (BaseItemDialogOptionBinding)bind(component, view, R.layout.base_item_dialog_option);
  }
}
