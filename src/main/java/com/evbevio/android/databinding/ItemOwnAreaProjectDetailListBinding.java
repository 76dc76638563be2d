/*
 * Gives typed access to the item_own_area_project_detail_list layout through two public views, a
 * cover ImageView and a TextView. The static inflate and bind factories pass the layout id to the
 * data binding library, which constructs the concrete subclass. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and make the same library call.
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
 * Binding for item_own_area_project_detail_list with its id views.
 */
public abstract class ItemOwnAreaProjectDetailListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvFrameLogo;

  /**
   * The subclass passes the views in parameter order, cover first and then the TextView; each is
   * stored once and never reassigned.
   */
  protected ItemOwnAreaProjectDetailListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover,
      TextView tvFrameLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvFrameLogo = tvFrameLogo;
  }

  @NonNull
  public static ItemOwnAreaProjectDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOwnAreaProjectDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root supplies only
    // layout parameters, and root may be null.
    return ViewDataBinding.<ItemOwnAreaProjectDetailListBinding>inflateInternal(inflater, R.layout.item_own_area_project_detail_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOwnAreaProjectDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOwnAreaProjectDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOwnAreaProjectDetailListBinding>inflateInternal(inflater, R.layout.item_own_area_project_detail_list, null, false, component);
  }

  public static ItemOwnAreaProjectDetailListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOwnAreaProjectDetailListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_own_area_project_detail_list, since the library
    // selects the binding class by this layout id.
    return (ItemOwnAreaProjectDetailListBinding)bind(component, view, R.layout.item_own_area_project_detail_list);
  }
}
