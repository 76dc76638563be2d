/*
 * Exposes the image view and text view of the item_flow_models layout as typed fields, and offers
 * static factories that either inflate that layout or bind a view already inflated from it. Each
 * short overload fills in DataBindingUtil's default component and forwards to a longer one. The
 * longer ones pass R.layout.item_flow_models to the ViewDataBinding helpers, which return the
 * concrete ItemFlowModelsBindingImpl. The views are assigned in the constructor, so callers can
 * read them as soon as inflate or bind returns.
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
 * Binding for item_flow_models with its id views.
 */
public abstract class ItemFlowModelsBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass mapped under R.id.itemImage.
   */
  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  /**
   * Only a subclass that has already located both views can call this; the field count goes
   * unchanged to ViewDataBinding.
   */
  protected ItemFlowModelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImage,
      TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemName = itemName;
  }

  /**
   * With attachToRoot false the new view is not added to root, but a non-null root still supplies
   * its layout params.
   */
  @NonNull
  public static ItemFlowModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlowModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFlowModelsBinding>inflateInternal(inflater, R.layout.item_flow_models, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root element's layout params from the XML are not applied and the
   * view stays detached.
   */
  @NonNull
  public static ItemFlowModelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlowModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFlowModelsBinding>inflateInternal(inflater, R.layout.item_flow_models, null, false, component);
  }

  /**
   * The view must be the root of an item_flow_models layout; the cast below relies on the lookup
   * by that layout id returning this type.
   */
  public static ItemFlowModelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFlowModelsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFlowModelsBinding)bind(component, view, R.layout.item_flow_models);
  }
}
