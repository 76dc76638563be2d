/*
 * Gives typed access to the views of the item_tag_text_cover_image_text layout: a root linear
 * layout, a frame around an image, a count text view over that frame, and a caption text view.
 * Instances come only from the static factories. The undeprecated inflate and bind overloads
 * supply the library's default component and delegate to the deprecated overloads, which give the
 * layout id to ViewDataBinding and cast the returned binding. A subclass sets the five final
 * fields through the protected constructor once the views have been located.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public abstract class ItemTagTextCoverImageTextBinding extends ViewDataBinding {
  /**
   * The frame that holds the image and, judging by the widget types, the count label.
   */
  @NonNull
  public final RFrameLayout flImageContent;

  @NonNull
  public final RImageView ivImage;

  @NonNull
  public final RLinearLayout lyTextCoverImageText;

  /**
   * A separate text view from tvText, set alongside the image.
   */
  @NonNull
  public final RTextView tvImageCount;

  @NonNull
  public final TextView tvText;

  /**
   * The subclass passes 0 observable fields and all five views already cast; being final, these
   * fields cannot be replaced after construction.
   */
  protected ItemTagTextCoverImageTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RFrameLayout flImageContent, RImageView ivImage,
      RLinearLayout lyTextCoverImageText, RTextView tvImageCount, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flImageContent = flImageContent;
    this.ivImage = ivImage;
    this.lyTextCoverImageText = lyTextCoverImageText;
    this.tvImageCount = tvImageCount;
    this.tvText = tvText;
  }

  /**
   * root supplies layout parameters, and the new tree is added to it only if attachToRoot is true.
   */
  @NonNull
  public static ItemTagTextCoverImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagTextCoverImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTagTextCoverImageTextBinding)ViewDataBinding.<ItemTagTextCoverImageTextBinding>inflateInternal(inflater, R.layout.item_tag_text_cover_image_text, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the caller is responsible for adding the root to a
   * container.
   */
  @NonNull
  public static ItemTagTextCoverImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagTextCoverImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemTagTextCoverImageTextBinding)ViewDataBinding.<ItemTagTextCoverImageTextBinding>inflateInternal(inflater, R.layout.item_tag_text_cover_image_text, null, false, component);
  }

  /**
   * view must be the root of an already inflated item_tag_text_cover_image_text, because the
   * layout id is checked against it.
   */
  public static ItemTagTextCoverImageTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTagTextCoverImageTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemTagTextCoverImageTextBinding)bind(component, view, R.layout.item_tag_text_cover_image_text);
  }
}
