/*
 * Holds the typed handle for the item_idea_model_card layout: eight public view fields, each set
 * once by the constructor, plus static factories. Each inflate overload ends in inflateInternal
 * with this layout id. Each bind overload casts the library's binding for an existing view. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent().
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
 * Binding for item_idea_model_card with its id views.
 */
public abstract class ItemIdeaModelCardBinding extends ViewDataBinding {
  /**
   * All eight fields are final and non-null by contract; the subclass picks each from its own slot
   * in the mapped array.
   */
  @NonNull
  public final FrameLayout flItemNumFrame;

  @NonNull
  public final FrameLayout flOnlyVipTag;

  @NonNull
  public final ImageView itemHead;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNum;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView itemUse;

  /**
   * Parameters come in field order, which differs from the slot order the subclass maps. For
   * example, flItemNumFrame comes first here but sits in slot 6.
   */
  protected ItemIdeaModelCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flItemNumFrame,
      FrameLayout flOnlyVipTag,
      ImageView itemHead,
      ImageView itemImage,
      TextView itemName,
      TextView itemNum,
      TextView itemTitle,
      ImageView itemUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flItemNumFrame = flItemNumFrame;
    this.flOnlyVipTag = flOnlyVipTag;
    this.itemHead = itemHead;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemNum = itemNum;
    this.itemTitle = itemTitle;
    this.itemUse = itemUse;
  }

  @NonNull
  public static ItemIdeaModelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIdeaModelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, a non-null root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemIdeaModelCardBinding>inflateInternal(inflater, R.layout.item_idea_model_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIdeaModelCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIdeaModelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false produce a view with no parent and no container layout parameters.
    return ViewDataBinding.<ItemIdeaModelCardBinding>inflateInternal(inflater, R.layout.item_idea_model_card, null, false, component);
  }

  public static ItemIdeaModelCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIdeaModelCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout id.
    return (ItemIdeaModelCardBinding)bind(component, view, R.layout.item_idea_model_card);
  }
}
