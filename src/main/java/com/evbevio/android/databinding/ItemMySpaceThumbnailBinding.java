/*
 * Gives typed access to the single ImageView ivThumbnail of the item_my_space_thumbnail layout
 * through the data-binding base class. The inflate overloads reach ViewDataBinding.inflateInternal
 * and the bind overloads reach ViewDataBinding.bind, each with this layout id. The shorter
 * overloads supply DataBindingUtil.getDefaultComponent() as the component.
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

public abstract class ItemMySpaceThumbnailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumbnail;

  protected ItemMySpaceThumbnailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumbnail = ivThumbnail;
  }

  @NonNull
  public static ItemMySpaceThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMySpaceThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params for the new view, and it becomes the parent only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemMySpaceThumbnailBinding>inflateInternal(inflater, R.layout.item_my_space_thumbnail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMySpaceThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMySpaceThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout_ attributes on the root are ignored and nothing is
    // attached.
    return ViewDataBinding.<ItemMySpaceThumbnailBinding>inflateInternal(inflater, R.layout.item_my_space_thumbnail, null, false, component);
  }

  public static ItemMySpaceThumbnailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMySpaceThumbnailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding tied to a view already inflated from item_my_space_thumbnail, cast from
    // the base return type.
    return (ItemMySpaceThumbnailBinding)bind(component, view, R.layout.item_my_space_thumbnail);
  }
}
