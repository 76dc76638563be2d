/*
 * Holds the typed handle for the item_idea_image_card layout: one public image view, set once by
 * the constructor, and static factories. Each inflate overload reaches inflateInternal with this
 * layout id. Each bind overload casts the binding the library returns for a view that already
 * exists. Overloads without a component use DataBindingUtil.getDefaultComponent().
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
 * Binding for item_idea_image_card with its id views.
 */
public abstract class ItemIdeaImageCardBinding extends ViewDataBinding {
  /**
   * Set once; the subclass passes the view it found for ivIdeaImage.
   */
  @NonNull
  public final ImageView ivIdeaImage;

  protected ItemIdeaImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIdeaImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIdeaImage = ivIdeaImage;
  }

  @NonNull
  public static ItemIdeaImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIdeaImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the new view to root; with false, a non-null root only lends layout
    // parameters.
    return ViewDataBinding.<ItemIdeaImageCardBinding>inflateInternal(inflater, R.layout.item_idea_image_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIdeaImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIdeaImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the view without a parent or container layout parameters.
    return ViewDataBinding.<ItemIdeaImageCardBinding>inflateInternal(inflater, R.layout.item_idea_image_card, null, false, component);
  }

  public static ItemIdeaImageCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIdeaImageCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if view came from this layout id.
    return (ItemIdeaImageCardBinding)bind(component, view, R.layout.item_idea_image_card);
  }
}
