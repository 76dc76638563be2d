/*
 * Exposes the single ImageView of the item_creation_list_item_image layout through a typed field,
 * with static factories that inflate the layout or wrap a view that is already inflated. The
 * overloads without a component use DataBindingUtil's default component and forward to the
 * component-taking overloads. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.item_creation_list_item_image. A subclass provides the ImageView through the
 * protected constructor.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

@SuppressWarnings("unchecked")
public abstract class ItemCreationListItemImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemImage;

  /**
   * The image view is fixed at construction; _localFieldCount is passed through unchanged to
   * ViewDataBinding.
   */
  protected ItemCreationListItemImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivItemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemImage = ivItemImage;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; otherwise root only shapes its
   * layout parameters.
   */
  @NonNull
  public static ItemCreationListItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreationListItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCreationListItemImageBinding>inflateInternal(inflater, R.layout.item_creation_list_item_image, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the caller to place getRoot() in a container.
   */
  @NonNull
  public static ItemCreationListItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreationListItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCreationListItemImageBinding>inflateInternal(inflater, R.layout.item_creation_list_item_image, null, false, component);
  }

  /**
   * Expects a view inflated from item_creation_list_item_image, since the lookup uses that layout
   * id.
   */
  @NonNull
  public static ItemCreationListItemImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreationListItemImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned by the base bind to this type.
    return (ItemCreationListItemImageBinding)bind(component, view, R.layout.item_creation_list_item_image);
  }
}
