/*
 * Exposes the single ImageView ivInfo of layout item_return_image_layout and builds such bindings.
 * The overloads without a component use DataBindingUtil's default component and forward to the
 * component versions, which pass this layout id to ViewDataBinding. ivInfo is fixed in the
 * constructor.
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
 * Binding for item_return_image_layout with its id views.
 */
public abstract class ItemReturnImageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivInfo;

  /**
   * A subclass supplies the one image view; the local field count it passes decides how many
   * observable fields the library tracks.
   */
  protected ItemReturnImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInfo = ivInfo;
  }

  @NonNull
  public static ItemReturnImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReturnImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach the inflater: false keeps the view detached but sized by root's
    // layout parameters.
    return ViewDataBinding.<ItemReturnImageLayoutBinding>inflateInternal(inflater, R.layout.item_return_image_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReturnImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReturnImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the view.
    return ViewDataBinding.<ItemReturnImageLayoutBinding>inflateInternal(inflater, R.layout.item_return_image_layout, null, false, component);
  }

  public static ItemReturnImageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReturnImageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library building a binding for item_return_image_layout; a view from
    // a different layout, even one that also has an ivInfo, is not the right input.
    return (ItemReturnImageLayoutBinding)bind(component, view, R.layout.item_return_image_layout);
  }
}
