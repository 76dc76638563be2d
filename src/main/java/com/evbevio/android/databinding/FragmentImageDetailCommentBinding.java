/*
 * Wraps the fragment_image_detail_comment layout: inflate creates the tree and bind pulls an
 * included empty-page layout and a RecyclerView from under a FrameLayout root. The empty page is
 * bound through CommentEmptyPageLayoutBinding, so its inner views are reached through
 * commentEmptyPage. A missing view stops bind with a NullPointerException that names the first id
 * it could not find.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;

public final class FragmentImageDetailCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding of the included empty-page layout, created in bind with
   * CommentEmptyPageLayoutBinding.bind.
   */
  @NonNull
  public final CommentEmptyPageLayoutBinding commentEmptyPage;

  @NonNull
  public final RecyclerView rvComment;

  private FragmentImageDetailCommentBinding(@NonNull FrameLayout rootView,
      @NonNull CommentEmptyPageLayoutBinding commentEmptyPage, @NonNull RecyclerView rvComment) {
    this.rootView = rootView;
    this.commentEmptyPage = commentEmptyPage;
    this.rvComment = rvComment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attachment happens below and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_image_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageDetailCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.commentEmptyPage;
      View commentEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (commentEmptyPage == null) {
        break missingId;
      }
      // The include is bound before rvComment is looked up, so an exception from the nested bind
      // comes first.
      CommentEmptyPageLayoutBinding binding_commentEmptyPage = CommentEmptyPageLayoutBinding.bind(commentEmptyPage);

      id = R.id.rvComment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new FragmentImageDetailCommentBinding((FrameLayout) rootView, binding_commentEmptyPage,
          rvComment);
    }
    // id holds the lookup that failed; for example, a missing list yields a message ending in the
    // resource name of rvComment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
