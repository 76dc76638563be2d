package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

/**
 * Instances come from inflateInternal or bind with R.layout.item_chat_input_image. The subclass
 * supplies both views to the protected constructor.
 */
public abstract class ItemChatInputImageBinding extends ViewDataBinding {
  @NonNull
  public final RImageView ivThumbnail;

  @NonNull
  public final RTextView viewMaskLabel;

  protected ItemChatInputImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RImageView ivThumbnail, RTextView viewMaskLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumbnail = ivThumbnail;
    this.viewMaskLabel = viewMaskLabel;
  }

  @NonNull
  public static ItemChatInputImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with DataBindingUtil, and the
    // component parameter accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_chat_input_image, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemChatInputImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies LayoutParams for the inflated view even when attachToRoot is false.
    return ViewDataBinding.<ItemChatInputImageBinding>inflateInternal(inflater, R.layout.item_chat_input_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatInputImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_chat_input_image, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemChatInputImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are dropped. Callers inside a list
    // should use the overload taking a parent.
    return ViewDataBinding.<ItemChatInputImageBinding>inflateInternal(inflater, R.layout.item_chat_input_image, null, false, component);
  }

  public static ItemChatInputImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemChatInputImageBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from item_chat_input_image. A view from another layout fails to bind here.
    return (ItemChatInputImageBinding)bind(component, view, R.layout.item_chat_input_image);
  }
}
