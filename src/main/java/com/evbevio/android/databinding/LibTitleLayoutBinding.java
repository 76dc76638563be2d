/*
 * Binds lib_title_layout: a FrameLayout root with a back image, an avatar, a name text, a more
 * image, and a follow area made of two follow controls inside a container. inflate builds the tree
 * and hands it to bind, which resolves each child by id in a fixed order and throws on the first
 * one missing. The root serves two roles: getRoot returns it, and it is also exposed as
 * titleRootContent.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class LibTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RTextView cancelFollowBtn;

  @NonNull
  public final RLinearLayout followBtn;

  @NonNull
  public final FrameLayout followBtnContainer;

  @NonNull
  public final RImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView moreBtn;

  /**
   * The same object as rootView; bind assigns it without a lookup.
   */
  @NonNull
  public final FrameLayout titleRootContent;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, once all eight views are in hand.
   */
  private LibTitleLayoutBinding(@NonNull FrameLayout rootView, @NonNull RTextView cancelFollowBtn,
      @NonNull RLinearLayout followBtn, @NonNull FrameLayout followBtnContainer,
      @NonNull RImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView moreBtn,
      @NonNull FrameLayout titleRootContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cancelFollowBtn = cancelFollowBtn;
    this.followBtn = followBtn;
    this.followBtnContainer = followBtnContainer;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.moreBtn = moreBtn;
    this.titleRootContent = titleRootContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attachment waits for the check below.
    View root = inflater.inflate(R.layout.lib_title_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below; the first null breaks out with id still set to that view's
    // id, so the message names it.
    missingId: {
      id = R.id.cancelFollowBtn;
      // The R-prefixed widget types must match the classes used in the layout; a mismatch fails
      // this assignment with ClassCastException rather than yielding null.
      RTextView cancelFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelFollowBtn == null) {
        break missingId;
      }

      id = R.id.followBtn;
      RLinearLayout followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.followBtnContainer;
      FrameLayout followBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (followBtnContainer == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      // The root itself, not a child, so no lookup is made and id is not changed. The cast throws
      // if the root is not a FrameLayout.
      FrameLayout titleRootContent = (FrameLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as titleRootContent.
      return new LibTitleLayoutBinding((FrameLayout) rootView, cancelFollowBtn, followBtn,
          followBtnContainer, ivAvatar, ivBack, moreBtn, titleRootContent, tvName);
    }
    // Reached only through a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
