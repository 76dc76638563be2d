/*
 * Declares the data-binding holder for item_text_img: an image, a FrameLayout container and a
 * text, all taken from the layout by id. The inflate overloads and the bind overloads without a
 * component supply DataBindingUtil's default component and forward to the deprecated variants.
 * Those variants pass R.layout.item_text_img to ViewDataBinding, which creates the concrete
 * binding and returns it typed as this class.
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

/**
 * Binding for item_text_img with its id views.
 */
public abstract class ItemTextImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final FrameLayout ivModelImgContent;

  @NonNull
  public final TextView tvItemText;

  /**
   * The arguments come from the subclass's binding slots already cast to their view classes, and
   * _localFieldCount is 0 because nothing is observed.
   */
  protected ItemTextImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItemImage,
      FrameLayout ivModelImgContent,
      TextView tvItemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemImage = ivItemImage;
    this.ivModelImgContent = ivModelImgContent;
    this.tvItemText = tvItemText;
  }

  @NonNull
  public static ItemTextImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only informs
    // the layout params.
    return ViewDataBinding.<ItemTextImgBinding>inflateInternal(inflater, R.layout.item_text_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is neither attached nor given parent layout params.
    return ViewDataBinding.<ItemTextImgBinding>inflateInternal(inflater, R.layout.item_text_img, null, false, component);
  }

  public static ItemTextImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTextImgBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view inflated from item_text_img elsewhere, and casts the base result to this type.
    return (ItemTextImgBinding)bind(component, view, R.layout.item_text_img);
  }
}
