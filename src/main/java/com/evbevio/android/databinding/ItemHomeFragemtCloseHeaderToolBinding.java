/*
 * Exposes the icon image view and name text view of the item_home_fragemt_close_header_tool layout
 * as typed fields, with static factories that inflate that layout or bind a view already inflated
 * from it. Short overloads supply DataBindingUtil's default component and forward to the long
 * ones. The long ones pass R.layout.item_home_fragemt_close_header_tool to the ViewDataBinding
 * helpers and get back ItemHomeFragemtCloseHeaderToolBindingImpl. The field names match those of
 * ItemHomeFragemtToolBinding, but each class is tied to its own layout id, so one cannot be bound
 * in place of the other.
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

/**
 * Binding for item_home_fragemt_close_header_tool with its id views.
 */
public abstract class ItemHomeFragemtCloseHeaderToolBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass mapped under R.id.ivToolIcon.
   */
  @NonNull
  public final ImageView ivToolIcon;

  @NonNull
  public final TextView tvToolName;

  /**
   * Callable only from a subclass that has already located both views; the field count passes
   * straight to ViewDataBinding.
   */
  protected ItemHomeFragemtCloseHeaderToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivToolIcon,
      TextView tvToolName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivToolIcon = ivToolIcon;
    this.tvToolName = tvToolName;
  }

  /**
   * The default component is null unless one was registered with DataBindingUtil, and it is
   * forwarded either way.
   */
  @NonNull
  public static ItemHomeFragemtCloseHeaderToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the component is passed on unchanged, and the layout id fixes which binding
   * type comes back.
   */
  @NonNull
  @Deprecated
  public static ItemHomeFragemtCloseHeaderToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeFragemtCloseHeaderToolBinding>inflateInternal(inflater, R.layout.item_home_fragemt_close_header_tool, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller decides where the returned root view
   * goes.
   */
  @NonNull
  public static ItemHomeFragemtCloseHeaderToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeFragemtCloseHeaderToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeFragemtCloseHeaderToolBinding>inflateInternal(inflater, R.layout.item_home_fragemt_close_header_tool, null, false, component);
  }

  /**
   * The view has to be the root of an item_home_fragemt_close_header_tool layout for the lookup by
   * layout id to yield this type.
   */
  public static ItemHomeFragemtCloseHeaderToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeFragemtCloseHeaderToolBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding registered for this layout id is of this class.
    return (ItemHomeFragemtCloseHeaderToolBinding)bind(component, view, R.layout.item_home_fragemt_close_header_tool);
  }
}
