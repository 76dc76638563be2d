/*
 * Gives typed access to the icon and label of the grid-style dialog option layout and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Overloads without a component forward to their component-taking twins with DataBindingUtil's
 * default component, and those twins pass the layout id to ViewDataBinding, which builds the
 * concrete subclass and fills both view fields through the protected constructor.
 */
package com.evbevio.xingliu.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evbevio.xingliu.base.R;

/**
 * Binding for base_item_dialog_grid_layout_option with its id views.
 */
public abstract class BaseItemDialogGridLayoutOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconOption;

  @NonNull
  public final TextView tvOption;

  /**
   * Subclasses call this with views already found in the inflated tree; the local field count goes
   * to ViewDataBinding unchanged.
   */
  protected BaseItemDialogGridLayoutOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconOption,
      TextView tvOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconOption = iconOption;
    this.tvOption = tvOption;
  }

  @NonNull
  public static BaseItemDialogGridLayoutOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseItemDialogGridLayoutOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding made for that layout.
    return ViewDataBinding.<BaseItemDialogGridLayoutOptionBinding>inflateInternal(inflater, R.layout.base_item_dialog_grid_layout_option, root, attachToRoot, component);
  }

  @NonNull
  public static BaseItemDialogGridLayoutOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseItemDialogGridLayoutOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseItemDialogGridLayoutOptionBinding>inflateInternal(inflater, R.layout.base_item_dialog_grid_layout_option, null, false, component);
  }

  public static BaseItemDialogGridLayoutOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseItemDialogGridLayoutOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree came from base_item_dialog_grid_layout_option, since bind
    // resolves the binding from that layout id.
    return (BaseItemDialogGridLayoutOptionBinding)bind(component, view, R.layout.base_item_dialog_grid_layout_option);
  }
}
