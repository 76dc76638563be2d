/*
 * Gives typed access to the idea images layout: a RecyclerView and a SwipeRefreshLayout under a
 * LinearLayout root. inflate builds the layout detached and then calls bind. bind finds both views
 * by id in order and throws with the resource name of the first one that is missing.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;

public final class FragmentIdeaImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final SwipeRefreshLayout srRefreshLayout;

  private FragmentIdeaImagesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvImages,
      @NonNull SwipeRefreshLayout srRefreshLayout) {
    this.rootView = rootView;
    this.rvImages = rvImages;
    this.srRefreshLayout = srRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdeaImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdeaImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only after inflation, through addView, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_idea_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdeaImagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rvImages is checked first, so if both views are missing the error names rvImages.
      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.srRefreshLayout;
      SwipeRefreshLayout srRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srRefreshLayout == null) {
        break missingId;
      }

      // rootView must be the LinearLayout at the layout's root, or this cast throws.
      return new FragmentIdeaImagesBinding((LinearLayout) rootView, rvImages, srRefreshLayout);
    }
    // getResourceName turns the id back into its full name for the message, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
