/*
 * Exposes the one TextView, btnOption, of the item_dialog_simple_right_option layout, with static
 * factories to inflate the layout or bind an existing view. The overloads without a component fall
 * back to DataBindingUtil's default component. They forward to the overloads that take one, which
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_dialog_simple_right_option. A subclass passes the TextView through the protected
 * constructor.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

@SuppressWarnings("unchecked")
public abstract class ItemDialogSimpleRightOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOption;

  /**
   * btnOption is fixed here, and _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ItemDialogSimpleRightOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOption = btnOption;
  }

  /**
   * When attachToRoot is true the view is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemDialogSimpleRightOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogSimpleRightOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogSimpleRightOptionBinding>inflateInternal(inflater, R.layout.item_dialog_simple_right_option, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the caller attaches getRoot() wherever it belongs.
   */
  @NonNull
  public static ItemDialogSimpleRightOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogSimpleRightOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDialogSimpleRightOptionBinding>inflateInternal(inflater, R.layout.item_dialog_simple_right_option, null, false, component);
  }

  /**
   * The view must have been inflated from item_dialog_simple_right_option.
   */
  @NonNull
  public static ItemDialogSimpleRightOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogSimpleRightOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding to this type.
    return (ItemDialogSimpleRightOptionBinding)bind(component, view, R.layout.item_dialog_simple_right_option);
  }
}
