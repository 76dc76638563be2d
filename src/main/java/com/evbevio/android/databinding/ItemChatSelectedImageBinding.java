/*
 * Abstract holder for a selected chat image item, exposing a delete button, a thumbnail and an
 * uploading view that a concrete subclass fills through the protected constructor. The inflate and
 * bind overloads without a component fetch DataBindingUtil's default component and forward to the
 * overloads taking it as Object, which inflate or bind by this layout's id through ViewDataBinding
 * and return the result as this type.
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
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RView;

public abstract class ItemChatSelectedImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final RImageView ivThumbnail;

  @NonNull
  public final RView ivUploading;

  /**
   * The views arrive already found, so this constructor only stores them; _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  protected ItemChatSelectedImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDelete, RImageView ivThumbnail, RView ivUploading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.ivThumbnail = ivThumbnail;
    this.ivUploading = ivUploading;
  }

  @NonNull
  public static ItemChatSelectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the application-wide default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_chat_selected_image, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemChatSelectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument only fixes the return type; the layout id decides which binding
    // ViewDataBinding creates.
    return ViewDataBinding.<ItemChatSelectedImageBinding>inflateInternal(inflater, R.layout.item_chat_selected_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatSelectedImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload that inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_chat_selected_image, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemChatSelectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflater drops the root's layout params from the XML, and nothing is
    // attached.
    return ViewDataBinding.<ItemChatSelectedImageBinding>inflateInternal(inflater, R.layout.item_chat_selected_image, null, false, component);
  }

  public static ItemChatSelectedImageBinding bind(@NonNull View view) {
    // Same default-component forwarding as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemChatSelectedImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding built for this layout id being a subtype of this class.
    return (ItemChatSelectedImageBinding)bind(component, view, R.layout.item_chat_selected_image);
  }
}
