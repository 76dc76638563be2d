/*
 * Exposes the image, its card container and the text view of the item_tag_image_text_with_limited
 * layout. The static factories are the entry points. The plain inflate and bind overloads add the
 * library's default component and pass the call to their deprecated forms, which name this
 * layout's id and cast the binding that ViewDataBinding returns. A subclass sets the three final
 * fields through the protected constructor, and the root view is not exposed here.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

public abstract class ItemTagImageTextWithLimitedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  /**
   * The card that wraps the image; it is a separate field from ivImage.
   */
  @NonNull
  public final CardView ivModelImgContent;

  @NonNull
  public final TextView tvText;

  /**
   * Values arrive from the subclass already cast, with 0 observable fields; the fields are final,
   * so they are set only here.
   */
  protected ItemTagImageTextWithLimitedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage, CardView ivModelImgContent, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivModelImgContent = ivModelImgContent;
    this.tvText = tvText;
  }

  /**
   * root supplies the layout parameters; the new tree joins root only when attachToRoot is true.
   */
  @NonNull
  public static ItemTagImageTextWithLimitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagImageTextWithLimitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTagImageTextWithLimitedBinding)ViewDataBinding.<ItemTagImageTextWithLimitedBinding>inflateInternal(inflater, R.layout.item_tag_image_text_with_limited, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static ItemTagImageTextWithLimitedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagImageTextWithLimitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemTagImageTextWithLimitedBinding)ViewDataBinding.<ItemTagImageTextWithLimitedBinding>inflateInternal(inflater, R.layout.item_tag_image_text_with_limited, null, false, component);
  }

  /**
   * view must be the root of item_tag_image_text_with_limited; the layout id is passed so the
   * library can check that the tree belongs to this layout.
   */
  public static ItemTagImageTextWithLimitedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTagImageTextWithLimitedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemTagImageTextWithLimitedBinding)bind(component, view, R.layout.item_tag_image_text_with_limited);
  }
}
