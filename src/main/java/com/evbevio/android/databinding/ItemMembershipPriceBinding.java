/*
 * Declares the typed handle for the item_membership_price layout: a FrameLayout, an ImageView and
 * two TextViews, with no bound model. Static inflate overloads create the layout with the default
 * or a supplied component and an optional parent, and bind overloads wrap an already inflated
 * view. Each passes this layout id to ViewDataBinding, which returns the matching binding
 * subclass.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

public abstract class ItemMembershipPriceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMembershipPrice;

  @NonNull
  public final ImageView ivFLow;

  @NonNull
  public final TextView tvMembershipPrice;

  @NonNull
  public final TextView tvMembershipPriceDesc;

  /**
   * Keeps references to views located by the layout-specific subclass; _localFieldCount tells the
   * base class how many observable fields to track.
   */
  protected ItemMembershipPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMembershipPrice, ImageView ivFLow, TextView tvMembershipPrice,
      TextView tvMembershipPriceDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMembershipPrice = flMembershipPrice;
    this.ivFLow = ivFLow;
    this.tvMembershipPrice = tvMembershipPrice;
    this.tvMembershipPriceDesc = tvMembershipPriceDesc;
  }

  /**
   * Uses the default component; with attachToRoot false, root is only used for layout parameters.
   */
  @NonNull
  public static ItemMembershipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload taking an explicit component; the others pass DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ItemMembershipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMembershipPriceBinding>inflateInternal(inflater, R.layout.item_membership_price, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root to a container.
   */
  @NonNull
  public static ItemMembershipPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMembershipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMembershipPriceBinding>inflateInternal(inflater, R.layout.item_membership_price, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_membership_price instead of inflating a new one.
   */
  public static ItemMembershipPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMembershipPriceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMembershipPriceBinding)bind(component, view, R.layout.item_membership_price);
  }
}
