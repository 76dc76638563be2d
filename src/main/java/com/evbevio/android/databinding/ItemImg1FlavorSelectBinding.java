/*
 * Declares the typed handle for the item_img1_flavor_select layout, exposing six views: a
 * ConstraintLayout, a CardView, three ImageViews and a TextView. It binds no model, so callers
 * fill the views directly after obtaining the binding. Each static inflate or bind method resolves
 * to ViewDataBinding with this layout id and either the default or a supplied component.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

public abstract class ItemImg1FlavorSelectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFlavorFrame;

  @NonNull
  public final ImageView ivFlavorImg;

  @NonNull
  public final CardView ivFlavorImgFrame;

  @NonNull
  public final ImageView ivLabelTag;

  @NonNull
  public final ImageView ivSelectTag;

  @NonNull
  public final TextView tvFlavorTitle;

  /**
   * Only stores views the subclass has already located; the subclass passes a field count of 0
   * because nothing observable is tracked.
   */
  protected ItemImg1FlavorSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFlavorFrame, ImageView ivFlavorImg, CardView ivFlavorImgFrame,
      ImageView ivLabelTag, ImageView ivSelectTag, TextView tvFlavorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFlavorFrame = clFlavorFrame;
    this.ivFlavorImg = ivFlavorImg;
    this.ivFlavorImgFrame = ivFlavorImgFrame;
    this.ivLabelTag = ivLabelTag;
    this.ivSelectTag = ivSelectTag;
    this.tvFlavorTitle = tvFlavorTitle;
  }

  /**
   * Attaches to root only when attachToRoot is true; otherwise root just supplies layout
   * parameters.
   */
  @NonNull
  public static ItemImg1FlavorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload taking an explicit component; the non-deprecated variants pass the default one.
   */
  @Deprecated
  @NonNull
  public static ItemImg1FlavorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImg1FlavorSelectBinding>inflateInternal(inflater, R.layout.item_img1_flavor_select, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root gets no container layout parameters until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ItemImg1FlavorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImg1FlavorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemImg1FlavorSelectBinding>inflateInternal(inflater, R.layout.item_img1_flavor_select, null, false, component);
  }

  /**
   * For a view already inflated from item_img1_flavor_select; the result is cast to this binding
   * type.
   */
  public static ItemImg1FlavorSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImg1FlavorSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemImg1FlavorSelectBinding)bind(component, view, R.layout.item_img1_flavor_select);
  }
}
