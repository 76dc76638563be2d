/*
 * Exposes the card container and the count and price text views of layout item_power_list, and
 * creates such bindings. The short inflate and bind overloads add DataBindingUtil's default
 * component and forward to the deprecated variants, which pass R.layout.item_power_list to
 * ViewDataBinding. The three views are assigned once in the constructor and never change.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evbevio.android.R;

/**
 * Binding for item_power_list with its id views.
 */
public abstract class ItemPowerListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPowerCard;

  @NonNull
  public final TextView tvPowerCount;

  @NonNull
  public final TextView tvPowerPrice;

  /**
   * A subclass passes the card, count and price views in this order. Here the order also matches
   * their slots 1, 2 and 3.
   */
  protected ItemPowerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPowerCard,
      TextView tvPowerCount,
      TextView tvPowerPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPowerCard = llPowerCard;
    this.tvPowerCount = tvPowerCount;
    this.tvPowerPrice = tvPowerPrice;
  }

  @NonNull
  public static ItemPowerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPowerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only lends layout parameters; true also adds the
    // view to root.
    return ViewDataBinding.<ItemPowerListBinding>inflateInternal(inflater, R.layout.item_power_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPowerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPowerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false yield a detached view.
    return ViewDataBinding.<ItemPowerListBinding>inflateInternal(inflater, R.layout.item_power_list, null, false, component);
  }

  public static ItemPowerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPowerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding type to build for view, so the cast matches
    // only when view comes from item_power_list.
    return (ItemPowerListBinding)bind(component, view, R.layout.item_power_list);
  }
}
