/*
 * Declares the data-binding holder for the item_tag_text_image_text layout. It exposes three views
 * (an image plus a front and a back text) and static entry points that either inflate the layout
 * or wrap a view that is already inflated. Each overload without a component passes
 * DataBindingUtil's default component to the overload that takes one. That overload gives the
 * layout id to ViewDataBinding, which builds the concrete binding, and that binding fills the
 * fields through the protected constructor.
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
 * Binding for item_tag_text_image_text with its id views.
 */
public abstract class ItemTagTextImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTextBack;

  @NonNull
  public final TextView tvTextFront;

  /**
   * The views arrive already cast from the subclass's slot array, and the subclass passes 0 for
   * _localFieldCount because the layout observes no fields.
   */
  protected ItemTagTextImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage,
      TextView tvTextBack,
      TextView tvTextFront) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvTextBack = tvTextBack;
    this.tvTextFront = tvTextFront;
  }

  @NonNull
  public static ItemTagTextImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagTextImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is built, so the result is typed as this class
    // without a further check here.
    return ViewDataBinding.<ItemTagTextImageTextBinding>inflateInternal(inflater, R.layout.item_tag_text_image_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTagTextImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagTextImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and without layout params from a parent.
    return ViewDataBinding.<ItemTagTextImageTextBinding>inflateInternal(inflater, R.layout.item_tag_text_image_text, null, false, component);
  }

  public static ItemTagTextImageTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTagTextImageTextBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns the base ViewDataBinding, so the result is cast to this layout's type.
    return (ItemTagTextImageTextBinding)bind(component, view, R.layout.item_tag_text_image_text);
  }
}
