/*
 * Gives typed access to the item_own_area_project_list layout through three public views: a cover
 * ImageView and two TextViews. The static inflate and bind factories pass the layout id to the
 * data binding library, which builds the concrete subclass. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() before making the same library call.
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
 * Binding for item_own_area_project_list with its id views.
 */
public abstract class ItemOwnAreaProjectListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters run cover, subtitle, title. The subclass must pass its slots in this order, which
   * differs from the slot order in the layout.
   */
  protected ItemOwnAreaProjectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover,
      TextView tvSubTitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemOwnAreaProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root, which may be
    // null, is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOwnAreaProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOwnAreaProjectListBinding>inflateInternal(inflater, R.layout.item_own_area_project_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOwnAreaProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOwnAreaProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOwnAreaProjectListBinding>inflateInternal(inflater, R.layout.item_own_area_project_list, null, false, component);
  }

  public static ItemOwnAreaProjectListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOwnAreaProjectListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_own_area_project_list, since the library picks the
    // binding class by this layout id.
    return (ItemOwnAreaProjectListBinding)bind(component, view, R.layout.item_own_area_project_list);
  }
}
