/*
 * Declares the typed view fields of the reply comment layout and the static factories that create
 * them. Each inflate and bind overload without a component argument passes DataBindingUtil's
 * default component to its deprecated counterpart. That counterpart hands the layout id
 * item_comment_reply_second to the ViewDataBinding helpers, which inflate or bind the view and
 * return a binding for it. All fields are final and set once in the constructor, so each names the
 * same view for the binding's whole life.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;
import com.evbevio.xingliu.view.longpressinterceptview.LongPressInterceptFrameLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public abstract class ItemCommentReplySecondBinding extends ViewDataBinding {
  public final ConstraintLayout clReplyContent;
  public final RTextView ivReplyLikeBtn;
  public final RImageView ivReplyUserAvatar;
  public final LinearLayout llReplyLikeInfo;
  /**
   * Holds the layout's root view; the implementing class fills it from slot 0 of its bindings
   * array.
   */
  public final LongPressInterceptFrameLayout replyRootContent;
  public final RelativeLayout rlReplyUserNameContent;
  public final RTextView tvReplyAuthor;
  public final TextView tvReplyContent;
  public final RTextView tvReplyLikeCount;
  public final TextView tvReplyOtherInfo;
  public final TextView tvReplyUserName;
  /**
   * _localFieldCount is the number of observed fields the superclass tracks; the implementing
   * class passes 0.
   */
  protected ItemCommentReplySecondBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clReplyContent, RTextView ivReplyLikeBtn, RImageView ivReplyUserAvatar, LinearLayout llReplyLikeInfo, LongPressInterceptFrameLayout replyRootContent, RelativeLayout rlReplyUserNameContent, RTextView tvReplyAuthor, TextView tvReplyContent, RTextView tvReplyLikeCount, TextView tvReplyOtherInfo, TextView tvReplyUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clReplyContent = clReplyContent;
    this.ivReplyLikeBtn = ivReplyLikeBtn;
    this.ivReplyUserAvatar = ivReplyUserAvatar;
    this.llReplyLikeInfo = llReplyLikeInfo;
    this.replyRootContent = replyRootContent;
    this.rlReplyUserNameContent = rlReplyUserNameContent;
    this.tvReplyAuthor = tvReplyAuthor;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyLikeCount = tvReplyLikeCount;
    this.tvReplyOtherInfo = tvReplyOtherInfo;
    this.tvReplyUserName = tvReplyUserName;
  }

  public static ItemCommentReplySecondBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the new view is added to parent; when it is false, parent only
    // supplies layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentReplySecondBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    return inflateInternal(inflater, R.layout.item_comment_reply_second, parent, attachToParent, component);
  }

  public static ItemCommentReplySecondBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentReplySecondBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflateInternal(inflater, R.layout.item_comment_reply_second, null, false, component);
  }

  public static ItemCommentReplySecondBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentReplySecondBinding bind(View view, Object component) {
    // The layout id tells the library which binding class to create for view before the result is
    // cast to this type.
    return (ItemCommentReplySecondBinding)bind(component, view, R.layout.item_comment_reply_second);
  }
}
