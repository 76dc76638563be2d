/*
 * Abstract holder for the first-level comment layout, exposing its containers, avatar, author and
 * content text views and like controls as public fields that a concrete subclass fills. Callers
 * reach it through the static inflate or bind overloads; those without a component take
 * DataBindingUtil's default one and forward to the deprecated overloads, which inflate or bind by
 * layout id through ViewDataBinding and return the concrete binding as this type.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;
import com.evbevio.xingliu.view.longpressinterceptview.LongPressInterceptFrameLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public abstract class ItemCommentFirstBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCommentContent;

  @NonNull
  public final LongPressInterceptFrameLayout commentRootContent;

  @NonNull
  public final RTextView ivCommentLikeBtn;

  @NonNull
  public final RImageView ivCommentUserAvatar;

  @NonNull
  public final LinearLayout llCommentLikeInfo;

  @NonNull
  public final RelativeLayout rlCommentUserNameContent;

  @NonNull
  public final RTextView tvCommentAuthor;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final RTextView tvCommentFistComment;

  @NonNull
  public final RTextView tvCommentLikeCount;

  @NonNull
  public final TextView tvCommentOtherInfo;

  @NonNull
  public final TextView tvCommentUserName;

  /**
   * Twelve views arrive in alphabetical parameter order, so a subclass must pass them in exactly
   * this sequence; swapping two arguments of the same type, such as two RTextView views, would
   * compile but store the wrong view in each field.
   */
  protected ItemCommentFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCommentContent, LongPressInterceptFrameLayout commentRootContent,
      RTextView ivCommentLikeBtn, RImageView ivCommentUserAvatar, LinearLayout llCommentLikeInfo,
      RelativeLayout rlCommentUserNameContent, RTextView tvCommentAuthor, TextView tvCommentContent,
      RTextView tvCommentFistComment, RTextView tvCommentLikeCount, TextView tvCommentOtherInfo,
      TextView tvCommentUserName) {
    // The parent keeps the component, root and local field count; the remaining lines only store
    // the views.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCommentContent = clCommentContent;
    this.commentRootContent = commentRootContent;
    this.ivCommentLikeBtn = ivCommentLikeBtn;
    this.ivCommentUserAvatar = ivCommentUserAvatar;
    this.llCommentLikeInfo = llCommentLikeInfo;
    this.rlCommentUserNameContent = rlCommentUserNameContent;
    this.tvCommentAuthor = tvCommentAuthor;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentFistComment = tvCommentFistComment;
    this.tvCommentLikeCount = tvCommentLikeCount;
    this.tvCommentOtherInfo = tvCommentOtherInfo;
    this.tvCommentUserName = tvCommentUserName;
  }

  @NonNull
  public static ItemCommentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the application-wide default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_comment_first, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemCommentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go through to inflateInternal unchanged, along with this layout's id.
    return ViewDataBinding.<ItemCommentFirstBinding>inflateInternal(inflater, R.layout.item_comment_first, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload that inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_comment_first, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemCommentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's XML layout params are dropped and the view stays unattached.
    return ViewDataBinding.<ItemCommentFirstBinding>inflateInternal(inflater, R.layout.item_comment_first, null, false, component);
  }

  public static ItemCommentFirstBinding bind(@NonNull View view) {
    // Same default-component forwarding as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemCommentFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that ViewDataBinding creates for this layout id being a
    // subtype of this class.
    return (ItemCommentFirstBinding)bind(component, view, R.layout.item_comment_first);
  }
}
