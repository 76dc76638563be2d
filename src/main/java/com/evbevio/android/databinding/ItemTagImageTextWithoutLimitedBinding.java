/*
 * Gives typed access to the image, its card container and the text view of the
 * item_tag_image_text_without_limited layout. Instances come only from the static inflate and bind
 * factories. The undeprecated overloads fill in the library's default component and pass the call
 * on to the deprecated overloads, which give this layout's id to ViewDataBinding and cast the
 * returned binding. A subclass sets the three final view fields through the protected constructor
 * after it has located the views.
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

public abstract class ItemTagImageTextWithoutLimitedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  /**
   * The container that holds the image; it is separate from ivImage itself.
   */
  @NonNull
  public final CardView ivModelImgContent;

  @NonNull
  public final TextView tvText;

  /**
   * The subclass passes 0 observable fields and views already cast to the widget types declared
   * here.
   */
  protected ItemTagImageTextWithoutLimitedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage, CardView ivModelImgContent, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivModelImgContent = ivModelImgContent;
    this.tvText = tvText;
  }

  /**
   * The tree is added to root only when attachToRoot is true; otherwise root is used only for
   * layout parameters.
   */
  @NonNull
  public static ItemTagImageTextWithoutLimitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagImageTextWithoutLimitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTagImageTextWithoutLimitedBinding)ViewDataBinding.<ItemTagImageTextWithoutLimitedBinding>inflateInternal(inflater, R.layout.item_tag_image_text_without_limited, root, attachToRoot, component);
  }

  /**
   * Passing no parent means that parent-dependent layout attributes are not applied and that the
   * result is detached.
   */
  @NonNull
  public static ItemTagImageTextWithoutLimitedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagImageTextWithoutLimitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemTagImageTextWithoutLimitedBinding)ViewDataBinding.<ItemTagImageTextWithoutLimitedBinding>inflateInternal(inflater, R.layout.item_tag_image_text_without_limited, null, false, component);
  }

  /**
   * view must already be the root of item_tag_image_text_without_limited, because the layout id is
   * what the library uses to match it.
   */
  public static ItemTagImageTextWithoutLimitedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTagImageTextWithoutLimitedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemTagImageTextWithoutLimitedBinding)bind(component, view, R.layout.item_tag_image_text_without_limited);
  }
}
