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
 * Instances come from inflateInternal or bind with this layout's ID. The protected constructor
 * lets the subclass pass in the views it looked up.
 */
public abstract class ItemBloggerHomepageImageCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImageItem;

  protected ItemBloggerHomepageImageCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImageItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImageItem = ivImageItem;
  }

  @NonNull
  public static ItemBloggerHomepageImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_blogger_homepage_image_card, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemBloggerHomepageImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBloggerHomepageImageCardBinding>inflateInternal(inflater, R.layout.item_blogger_homepage_image_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBloggerHomepageImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_blogger_homepage_image_card, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemBloggerHomepageImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater cannot build LayoutParams from the root's layout_ attributes.
    // Pass the list parent through the three-argument form to keep them.
    return ViewDataBinding.<ItemBloggerHomepageImageCardBinding>inflateInternal(inflater, R.layout.item_blogger_homepage_image_card, null, false, component);
  }

  public static ItemBloggerHomepageImageCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemBloggerHomepageImageCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this same layout, or binding it as this type fails.
    return (ItemBloggerHomepageImageCardBinding)bind(component, view, R.layout.item_blogger_homepage_image_card);
  }
}
