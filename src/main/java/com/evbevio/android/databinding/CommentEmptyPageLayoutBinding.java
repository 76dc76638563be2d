/*
 * View binding for comment_empty_page_layout, with a LinearLayout root and one required RTextView.
 * inflate always inflates without attaching, adds the view to the parent only when asked, and then
 * delegates to bind. bind looks up the child view and throws if it is absent.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.ruffian.library.widget.RTextView;

public final class CommentEmptyPageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView tvToComment;

  private CommentEmptyPageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView tvToComment) {
    this.rootView = rootView;
    this.tvToComment = tvToComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentEmptyPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentEmptyPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than the parent. The parent, when given,
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.comment_empty_page_layout, parent, false);
    if (attachToParent) {
      // If the parent is null while attachToParent is true, this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentEmptyPageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block. Breaking out of it jumps to the throw below, with id still holding
    // the ID whose lookup failed.
    missingId: {
      id = R.id.tvToComment;
      RTextView tvToComment = ViewBindings.findChildViewById(rootView, id);
      if (tvToComment == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws a ClassCastException.
      return new CommentEmptyPageLayoutBinding((LinearLayout) rootView, tvToComment);
    }
    // The message uses the resource name of the missing view, not its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
