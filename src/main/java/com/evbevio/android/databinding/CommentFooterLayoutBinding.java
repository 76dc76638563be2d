/*
 * View binding for comment_footer_layout, which exposes only its FrameLayout root and keeps no
 * child references. inflate inflates without attaching, adds the view to the parent on request,
 * and then calls bind.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbevio.android.R;

public final class CommentFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CommentFooterLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout root. The parent, if any,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.comment_footer_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentFooterLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only place a null root is rejected, and the message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a FrameLayout, this cast throws a ClassCastException.
    return new CommentFooterLayoutBinding((FrameLayout) rootView);
  }
}
