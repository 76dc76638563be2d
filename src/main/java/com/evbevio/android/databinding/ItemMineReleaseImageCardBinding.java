/*
 * Holds the typed handle for the item_mine_release_image_card layout: a status frame and an image
 * view, set once by the constructor, plus static factories. Every inflate overload reaches
 * inflateInternal with this layout id. Every bind overload casts the library's binding for an
 * existing view. Overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evbevio.android.R;

/**
 * Binding for item_mine_release_image_card with its id views.
 */
public abstract class ItemMineReleaseImageCardBinding extends ViewDataBinding {
  /**
   * Final and non-null; the subclass fills it from slot 2, although it is the first parameter.
   */
  @NonNull
  public final FrameLayout flReleaseImageStatus;

  @NonNull
  public final ImageView ivReleaseImage;

  /**
   * The parameters follow field order, frame then image, which is the reverse of their slot
   * numbers.
   */
  protected ItemMineReleaseImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flReleaseImageStatus,
      ImageView ivReleaseImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flReleaseImageStatus = flReleaseImageStatus;
    this.ivReleaseImage = ivReleaseImage;
  }

  @NonNull
  public static ItemMineReleaseImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineReleaseImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the view to root; with false, a non-null root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemMineReleaseImageCardBinding>inflateInternal(inflater, R.layout.item_mine_release_image_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineReleaseImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineReleaseImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false give a view with no parent and no layout parameters from a container.
    return ViewDataBinding.<ItemMineReleaseImageCardBinding>inflateInternal(inflater, R.layout.item_mine_release_image_card, null, false, component);
  }

  public static ItemMineReleaseImageCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineReleaseImageCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view was inflated from this layout id.
    return (ItemMineReleaseImageCardBinding)bind(component, view, R.layout.item_mine_release_image_card);
  }
}
