/*
 * Gives typed access to the three id-bearing views of item_creation_show_case_list: a CardView, an
 * ImageView and a TextView. It also provides static factories that inflate the layout or bind an
 * inflated view. The overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one. Those in turn call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_creation_show_case_list. The views arrive through the
 * protected constructor and stay fixed afterwards.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

@SuppressWarnings("unchecked")
public abstract class ItemCreationShowCaseListBinding extends ViewDataBinding {
  @NonNull
  public final CardView ivContent;

  @NonNull
  public final ImageView ivShowCase;

  @NonNull
  public final TextView tvShowCase;

  /**
   * Arguments are stored by position, so a subclass must keep the order CardView, ImageView,
   * TextView.
   */
  protected ItemCreationShowCaseListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView ivContent, ImageView ivShowCase, TextView tvShowCase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContent = ivContent;
    this.ivShowCase = ivShowCase;
    this.tvShowCase = tvShowCase;
  }

  /**
   * root gives layout parameters and, when attachToRoot is true, receives the inflated view as a
   * child.
   */
  @NonNull
  public static ItemCreationShowCaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreationShowCaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id here ties the result to item_creation_show_case_list.
    return ViewDataBinding.<ItemCreationShowCaseListBinding>inflateInternal(inflater, R.layout.item_creation_show_case_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so nothing is attached and the caller places getRoot().
   */
  @NonNull
  public static ItemCreationShowCaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreationShowCaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCreationShowCaseListBinding>inflateInternal(inflater, R.layout.item_creation_show_case_list, null, false, component);
  }

  /**
   * The view must come from item_creation_show_case_list, because the lookup is keyed on that
   * layout.
   */
  @NonNull
  public static ItemCreationShowCaseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreationShowCaseListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base ViewDataBinding result to this type.
    return (ItemCreationShowCaseListBinding)bind(component, view, R.layout.item_creation_show_case_list);
  }
}
