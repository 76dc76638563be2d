/*
 * Gives typed access to three views of the item_own_area_list layout, an ImageView, a LinearLayout
 * and a TextView, on top of the data-binding base class. The inflate overloads pass the layout id
 * to ViewDataBinding.inflateInternal and the bind overloads pass it to ViewDataBinding.bind, so
 * instances are produced by the data-binding runtime. The overloads without a component argument
 * use DataBindingUtil.getDefaultComponent().
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

public abstract class ItemOwnAreaListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout onGenerateView;

  @NonNull
  public final TextView tvCount;

  /**
   * Stores the views supplied by a subclass once each, as final fields; _localFieldCount is handed
   * to the base class.
   */
  protected ItemOwnAreaListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivInfo, LinearLayout onGenerateView, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInfo = ivInfo;
    this.onGenerateView = onGenerateView;
    this.tvCount = tvCount;
  }

  @NonNull
  public static ItemOwnAreaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOwnAreaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the new view, which is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<ItemOwnAreaListBinding>inflateInternal(inflater, R.layout.item_own_area_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOwnAreaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOwnAreaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so layout_ attributes on the root are not applied.
    return ViewDataBinding.<ItemOwnAreaListBinding>inflateInternal(inflater, R.layout.item_own_area_list, null, false, component);
  }

  public static ItemOwnAreaListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOwnAreaListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from item_own_area_list; the result is cast from the base
    // ViewDataBinding type.
    return (ItemOwnAreaListBinding)bind(component, view, R.layout.item_own_area_list);
  }
}
