/*
 * Holds the typed handle for the item_home_play_case_list_group layout: one public view field, set
 * once by the constructor, plus static factories. Every inflate overload ends in inflateInternal
 * with this layout id. Every bind overload casts the binding that the library returns for an
 * existing view. The overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evbevio.android.R;
import com.evbevio.xingliu.view.home.HomeToolListAdvView;

/**
 * Binding for item_home_play_case_list_group with its id views.
 */
public abstract class ItemHomePlayCaseListGroupBinding extends ViewDataBinding {
  /**
   * Never reassigned; the subclass resolves it from its mapped slots before any caller can read
   * it.
   */
  @NonNull
  public final HomeToolListAdvView homeToolListAdvView;

  protected ItemHomePlayCaseListGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeToolListAdvView homeToolListAdvView) {
    // The local field count goes straight to the library, which sizes its field tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeToolListAdvView = homeToolListAdvView;
  }

  @NonNull
  public static ItemHomePlayCaseListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePlayCaseListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemHomePlayCaseListGroupBinding>inflateInternal(inflater, R.layout.item_home_play_case_list_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomePlayCaseListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePlayCaseListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a view with no parent and no layout parameters taken from a
    // container.
    return ViewDataBinding.<ItemHomePlayCaseListGroupBinding>inflateInternal(inflater, R.layout.item_home_play_case_list_group, null, false, component);
  }

  public static ItemHomePlayCaseListGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomePlayCaseListGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from this layout id.
    return (ItemHomePlayCaseListGroupBinding)bind(component, view, R.layout.item_home_play_case_list_group);
  }
}
