/*
 * Gives typed access to four views of the item_model_version_layout layout through the
 * data-binding base class: a RoundedImageView cover, an ImageView, an RLinearLayout container and
 * a TextView name. Every static inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and every bind overload ends in ViewDataBinding.bind. Instances therefore come from
 * the data-binding runtime rather than from the protected constructor. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), which is null unless the app has
 * set one.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RLinearLayout;

public abstract class ItemModelVersionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivModelVersionCover;

  @NonNull
  public final ImageView ivModelVersionVip;

  @NonNull
  public final RLinearLayout llModelVersionContainer;

  @NonNull
  public final TextView tvModelVersionName;

  /**
   * Receives the views a subclass has already located and stores each one once in a final field.
   * _localFieldCount goes to the base class, which sizes its per-field observer tracking by it.
   */
  protected ItemModelVersionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView ivModelVersionCover, ImageView ivModelVersionVip,
      RLinearLayout llModelVersionContainer, TextView tvModelVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivModelVersionCover = ivModelVersionCover;
    this.ivModelVersionVip = ivModelVersionVip;
    this.llModelVersionContainer = llModelVersionContainer;
    this.tvModelVersionName = tvModelVersionName;
  }

  @NonNull
  public static ItemModelVersionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemModelVersionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; root also supplies the layout
    // params for the new root view.
    return ViewDataBinding.<ItemModelVersionLayoutBinding>inflateInternal(inflater, R.layout.item_model_version_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemModelVersionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemModelVersionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, but with a null parent and no attaching, so layout_
    // attributes on the root are not applied.
    return ViewDataBinding.<ItemModelVersionLayoutBinding>inflateInternal(inflater, R.layout.item_model_version_layout, null, false, component);
  }

  public static ItemModelVersionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemModelVersionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout. The cast is needed because
    // the base method returns a plain ViewDataBinding.
    return (ItemModelVersionLayoutBinding)bind(component, view, R.layout.item_model_version_layout);
  }
}
