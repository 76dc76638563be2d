/*
 * Exposes the single ImageView, itemImage, of the item_flow_images layout, with static factories
 * that inflate the layout or bind a view that is already inflated. The overloads without a
 * component use DataBindingUtil's default component and delegate to the overloads that take one.
 * Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_flow_images.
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
public abstract class ItemFlowImagesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImage;

  /**
   * itemImage is fixed at construction; _localFieldCount is passed through to ViewDataBinding.
   */
  protected ItemFlowImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
  }

  /**
   * With attachToRoot true the inflated view becomes a child of root; otherwise root only shapes
   * its layout parameters.
   */
  @NonNull
  public static ItemFlowImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFlowImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFlowImagesBinding>inflateInternal(inflater, R.layout.item_flow_images, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot().
   */
  @NonNull
  public static ItemFlowImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFlowImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFlowImagesBinding>inflateInternal(inflater, R.layout.item_flow_images, null, false, component);
  }

  /**
   * The view must come from item_flow_images, since the lookup uses that layout id.
   */
  @NonNull
  public static ItemFlowImagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFlowImagesBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base ViewDataBinding result to this type.
    return (ItemFlowImagesBinding)bind(component, view, R.layout.item_flow_images);
  }
}
