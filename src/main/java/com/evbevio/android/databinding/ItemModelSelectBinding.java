/*
 * Gives typed access to the item_model_select layout through six public view fields: four
 * ImageViews, a title TextView and a plain View. The static inflate and bind factories pass the
 * layout id to the data binding library, which builds the concrete subclass. The overloads without
 * a component argument fill it in from DataBindingUtil.getDefaultComponent() and make the same
 * library call.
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

/**
 * Binding for item_model_select with its id views.
 */
public abstract class ItemModelSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCollectTag;

  @NonNull
  public final ImageView ivModelImg;

  @NonNull
  public final ImageView ivSelectTag;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final TextView tvModelTitle;

  /**
   * Typed as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View viewSelectMask;

  /**
   * Parameters follow the field order, not the order of slots in the layout, so the subclass must
   * pass each view in this position.
   */
  protected ItemModelSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCollectTag,
      ImageView ivModelImg,
      ImageView ivSelectTag,
      ImageView ivVipTag,
      TextView tvModelTitle,
      View viewSelectMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollectTag = ivCollectTag;
    this.ivModelImg = ivModelImg;
    this.ivSelectTag = ivSelectTag;
    this.ivVipTag = ivVipTag;
    this.tvModelTitle = tvModelTitle;
    this.viewSelectMask = viewSelectMask;
  }

  @NonNull
  public static ItemModelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemModelSelectBinding>inflateInternal(inflater, R.layout.item_model_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemModelSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemModelSelectBinding>inflateInternal(inflater, R.layout.item_model_select, null, false, component);
  }

  public static ItemModelSelectBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemModelSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemModelSelectBinding)bind(component, view, R.layout.item_model_select);
  }
}
