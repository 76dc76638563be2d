/*
 * Wraps the fragment_own_area_project layout: inflate builds the tree and bind finds an EmptyView,
 * a RecyclerView and a SwipeRefreshLayout under a FrameLayout root. It follows the same pattern as
 * the frame and product bindings, differing only in the list id, rvProjects. Lookups run in order,
 * and the first absent one ends bind with a NullPointerException naming its id.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.evbevio.xingliu.view.EmptyView;

public final class FragmentOwnAreaProjectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by the id R.id.emptyView, which other layouts also use; the search stays beneath this
   * binding's root.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView rvProjects;

  @NonNull
  public final SwipeRefreshLayout srRefreshLayout;

  private FragmentOwnAreaProjectBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyView emptyView, @NonNull RecyclerView rvProjects,
      @NonNull SwipeRefreshLayout srRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvProjects = rvProjects;
    this.srRefreshLayout = srRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOwnAreaProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnAreaProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the view is attached below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_own_area_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnAreaProjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rvProjects;
      // Looked up after the empty view, so if both are missing the message names emptyView, not
      // rvProjects.
      RecyclerView rvProjects = ViewBindings.findChildViewById(rootView, id);
      if (rvProjects == null) {
        break missingId;
      }

      id = R.id.srRefreshLayout;
      SwipeRefreshLayout srRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srRefreshLayout == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new FragmentOwnAreaProjectBinding((FrameLayout) rootView, emptyView, rvProjects,
          srRefreshLayout);
    }
    // Reached only through a break, with id holding the first failed lookup, whose resource name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
