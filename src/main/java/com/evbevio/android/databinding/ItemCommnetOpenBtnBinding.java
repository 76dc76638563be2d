/*
 * Declares the two typed view fields of the expand button layout, item_commnet_open_btn, and
 * static factories to create them. Overloads without a component pass DataBindingUtil's default
 * component to the deprecated forms. Those forms inflate or bind the layout through the
 * ViewDataBinding helpers.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

public abstract class ItemCommnetOpenBtnBinding extends ViewDataBinding {
  /**
   * Root of the layout; the implementing class fills it from slot 0 and clears its tag.
   */
  public final LinearLayout llExpandCommentBtn;
  public final TextView tvUnExpandCommentCount;
  protected ItemCommnetOpenBtnBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llExpandCommentBtn, TextView tvUnExpandCommentCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llExpandCommentBtn = llExpandCommentBtn;
    this.tvUnExpandCommentCount = tvUnExpandCommentCount;
  }

  public static ItemCommnetOpenBtnBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommnetOpenBtnBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    // When attachToParent is true the new view is added to parent; otherwise parent only supplies
    // layout params.
    return inflateInternal(inflater, R.layout.item_commnet_open_btn, parent, attachToParent, component);
  }

  public static ItemCommnetOpenBtnBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommnetOpenBtnBinding inflate(LayoutInflater inflater, Object component) {
    return inflateInternal(inflater, R.layout.item_commnet_open_btn, null, false, component);
  }

  public static ItemCommnetOpenBtnBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommnetOpenBtnBinding bind(View view, Object component) {
    // The layout id lets the library choose the binding class for view before the result is cast
    // to this type.
    return (ItemCommnetOpenBtnBinding)bind(component, view, R.layout.item_commnet_open_btn);
  }
}
