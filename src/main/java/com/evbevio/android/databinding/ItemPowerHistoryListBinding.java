/*
 * Exposes the count, description and time text views of layout item_power_history_list as final
 * fields, and creates such bindings by inflating or by binding an existing view. Every short
 * overload adds DataBindingUtil's default component and delegates to its deprecated twin, and only
 * those twins reach the library. The constructor is the single place the views are stored.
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

/**
 * Binding for item_power_history_list with its id views.
 */
public abstract class ItemPowerHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPowerRecordCount;

  @NonNull
  public final TextView tvPowerRecordDesc;

  @NonNull
  public final TextView tvPowerRecordTime;

  /**
   * A subclass must supply count, description and time in exactly this order; a swap would
   * silently give a field the wrong text view, since all three share one type.
   */
  protected ItemPowerHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPowerRecordCount,
      TextView tvPowerRecordDesc,
      TextView tvPowerRecordTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPowerRecordCount = tvPowerRecordCount;
    this.tvPowerRecordDesc = tvPowerRecordDesc;
    this.tvPowerRecordTime = tvPowerRecordTime;
  }

  @NonNull
  public static ItemPowerHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPowerHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root; with false, root only lends layout
    // parameters.
    return ViewDataBinding.<ItemPowerHistoryListBinding>inflateInternal(inflater, R.layout.item_power_history_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPowerHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPowerHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all, leaving the caller to attach the view later.
    return ViewDataBinding.<ItemPowerHistoryListBinding>inflateInternal(inflater, R.layout.item_power_history_list, null, false, component);
  }

  public static ItemPowerHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPowerHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of item_power_history_list for the library to build a binding of this
    // type for the cast.
    return (ItemPowerHistoryListBinding)bind(component, view, R.layout.item_power_history_list);
  }
}
