/*
 * Exposes the RecyclerView of the item_home_fragemt_tools layout as a typed field, with static
 * factories to inflate that layout or bind a view already inflated from it. Component-less
 * overloads take DataBindingUtil's default component and delegate to the overloads that accept
 * one. Those pass R.layout.item_home_fragemt_tools to ViewDataBinding's helpers and return
 * ItemHomeFragemtToolsBindingImpl. Only the list view is exposed, so its adapter and layout
 * manager are left to the caller.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evbevio.android.R;

/**
 * Binding for item_home_fragemt_tools with its id views.
 */
public abstract class ItemHomeFragemtToolsBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass mapped under R.id.rvTools.
   */
  @NonNull
  public final RecyclerView rvTools;

  /**
   * Only a subclass that has mapped the RecyclerView can build this; the field count goes through
   * to ViewDataBinding.
   */
  protected ItemHomeFragemtToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTools) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTools = rvTools;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the view is not added to it.
   */
  @NonNull
  public static ItemHomeFragemtToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the component is forwarded unchanged, and the layout id selects the binding
   * returned.
   */
  @NonNull
  @Deprecated
  public static ItemHomeFragemtToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeFragemtToolsBinding>inflateInternal(inflater, R.layout.item_home_fragemt_tools, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the root element's XML layout params are not applied.
   */
  @NonNull
  public static ItemHomeFragemtToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeFragemtToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeFragemtToolsBinding>inflateInternal(inflater, R.layout.item_home_fragemt_tools, null, false, component);
  }

  /**
   * The view must be the root of an item_home_fragemt_tools layout for the lookup to return this
   * type.
   */
  public static ItemHomeFragemtToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeFragemtToolsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeFragemtToolsBinding)bind(component, view, R.layout.item_home_fragemt_tools);
  }
}
