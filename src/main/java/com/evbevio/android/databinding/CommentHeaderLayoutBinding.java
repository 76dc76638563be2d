/*
 * View binding for comment_header_layout, with a FrameLayout root holding a login user avatar, a
 * header container and a comment prompt text. inflate inflates without attaching, adds the view to
 * the parent on request, and then calls bind. bind requires all three children and fails on the
 * first one it cannot find.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class CommentHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RImageView ivHeaderLoginUserAvatar;

  @NonNull
  public final LinearLayout llCommentHeader;

  @NonNull
  public final RTextView tvHeaderToComment;

  private CommentHeaderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RImageView ivHeaderLoginUserAvatar, @NonNull LinearLayout llCommentHeader,
      @NonNull RTextView tvHeaderToComment) {
    this.rootView = rootView;
    this.ivHeaderLoginUserAvatar = ivHeaderLoginUserAvatar;
    this.llCommentHeader = llCommentHeader;
    this.tvHeaderToComment = tvHeaderToComment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.comment_header_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and the first missing view breaks out of the block. For
    // example, if llCommentHeader is absent, id holds its ID and the later tvHeaderToComment
    // lookup is never made.
    missingId: {
      id = R.id.ivHeaderLoginUserAvatar;
      RImageView ivHeaderLoginUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderLoginUserAvatar == null) {
        break missingId;
      }

      id = R.id.llCommentHeader;
      LinearLayout llCommentHeader = ViewBindings.findChildViewById(rootView, id);
      if (llCommentHeader == null) {
        break missingId;
      }

      id = R.id.tvHeaderToComment;
      RTextView tvHeaderToComment = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderToComment == null) {
        break missingId;
      }

      // Construction happens only after all three lookups succeed. The cast throws if the root is
      // not a FrameLayout.
      return new CommentHeaderLayoutBinding((FrameLayout) rootView, ivHeaderLoginUserAvatar,
          llCommentHeader, tvHeaderToComment);
    }
    // Reports only the first missing ID, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
