/*
 * Exposes the single ImageView ivInfo of layout item_return_img_layout and creates such bindings.
 * It shares the field name with the binding for item_return_image_layout, but the classes are
 * unrelated, and each passes its own layout id. The short overloads use DataBindingUtil's default
 * component and forward to the component versions.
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

/**
 * Binding for item_return_img_layout with its id views.
 */
public abstract class ItemReturnImgLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivInfo;

  /**
   * A subclass supplies the image view together with the library's field count.
   */
  protected ItemReturnImgLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInfo = ivInfo;
  }

  @NonNull
  public static ItemReturnImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReturnImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false with a root gives a detached view that still uses root's layout
    // parameters.
    return ViewDataBinding.<ItemReturnImgLayoutBinding>inflateInternal(inflater, R.layout.item_return_img_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReturnImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReturnImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root leaves the view without parent layout parameters.
    return ViewDataBinding.<ItemReturnImgLayoutBinding>inflateInternal(inflater, R.layout.item_return_img_layout, null, false, component);
  }

  public static ItemReturnImgLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReturnImgLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds a binding for the given layout id; this is item_return_img_layout, which
    // keeps it apart from the binding for item_return_image_layout.
    return (ItemReturnImgLayoutBinding)bind(component, view, R.layout.item_return_img_layout);
  }
}
