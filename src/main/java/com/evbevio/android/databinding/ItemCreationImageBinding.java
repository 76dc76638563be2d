/*
 * Declares the image item layout's two views, a RoundedImageView and a TextView, as fields, with
 * static factories for item_creation_image. Factories without a component use DataBindingUtil's
 * default component and delegate to the deprecated overloads. Those overloads do the inflating or
 * binding through ViewDataBinding.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The layout root has no field here; the implementing class keeps it privately.
 */
public abstract class ItemCreationImageBinding extends ViewDataBinding {
  public final RoundedImageView itemImage;
  public final TextView itemImageIng;
  protected ItemCreationImageBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView itemImage, TextView itemImageIng) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemImageIng = itemImageIng;
  }

  public static ItemCreationImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreationImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    return inflateInternal(inflater, R.layout.item_creation_image, parent, attachToParent, component);
  }

  public static ItemCreationImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreationImageBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates without a parent and without attaching the result.
    return inflateInternal(inflater, R.layout.item_creation_image, null, false, component);
  }

  public static ItemCreationImageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreationImageBinding bind(View view, Object component) {
    // The cast assumes view came from item_creation_image, whose id the library uses to choose the
    // binding class.
    return (ItemCreationImageBinding)bind(component, view, R.layout.item_creation_image);
  }
}
