/*
 * Holds typed references to the eleven id-bearing views of the item_creation_list layout, and
 * offers static factories that either inflate that layout or attach to a view that is already
 * inflated. The overloads without a component fill in DataBindingUtil's default component and
 * delegate to the overloads that take one. Those pass R.layout.item_creation_list to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A subclass supplies the view instances
 * through the protected constructor, and each field is final, so it is set exactly once.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evbevio.android.R;
import com.evbevio.xingliu.view.LongPressLinearLayout;
import com.ruffian.library.widget.RLinearLayout;

@SuppressWarnings("unchecked")
public abstract class ItemCreationListBinding extends ViewDataBinding {
  @NonNull
  public final LongPressLinearLayout llItem;

  @NonNull
  public final RLinearLayout llItemReEdit;

  @NonNull
  public final RLinearLayout llItemRebuild;

  @NonNull
  public final RLinearLayout llProgress;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvItemModels;

  @NonNull
  public final TextView tvDeveloperData;

  @NonNull
  public final TextView tvGeneratorFailedTips;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView vipAccLeft;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the views are stored by position. A
   * subclass must pass them in exactly this argument order, or each field will hold the wrong
   * widget.
   */
  protected ItemCreationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LongPressLinearLayout llItem, RLinearLayout llItemReEdit, RLinearLayout llItemRebuild,
      RLinearLayout llProgress, RecyclerView rvImage, RecyclerView rvItemModels,
      TextView tvDeveloperData, TextView tvGeneratorFailedTips, TextView tvItemTitle,
      TextView tvProgress, TextView vipAccLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItem = llItem;
    this.llItemReEdit = llItemReEdit;
    this.llItemRebuild = llItemRebuild;
    this.llProgress = llProgress;
    this.rvImage = rvImage;
    this.rvItemModels = rvItemModels;
    this.tvDeveloperData = tvDeveloperData;
    this.tvGeneratorFailedTips = tvGeneratorFailedTips;
    this.tvItemTitle = tvItemTitle;
    this.tvProgress = tvProgress;
    this.vipAccLeft = vipAccLeft;
  }

  /**
   * root supplies layout parameters for the inflated view and, when attachToRoot is true, becomes
   * its parent.
   */
  @NonNull
  public static ItemCreationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, and the layout id ties every instance made here to
    // item_creation_list.
    return ViewDataBinding.<ItemCreationListBinding>inflateInternal(inflater, R.layout.item_creation_list, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static ItemCreationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCreationListBinding>inflateInternal(inflater, R.layout.item_creation_list, null, false, component);
  }

  /**
   * view must be the root of an item_creation_list inflation, because the lookup is keyed on that
   * layout id.
   */
  @NonNull
  public static ItemCreationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreationListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so this cast narrows it to the concrete type
    // for callers.
    return (ItemCreationListBinding)bind(component, view, R.layout.item_creation_list);
  }
}
