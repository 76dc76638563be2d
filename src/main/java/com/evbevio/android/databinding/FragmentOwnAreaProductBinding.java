/*
 * Wraps the fragment_own_area_product layout: inflate creates the tree and bind finds an
 * EmptyView, a RecyclerView and a SwipeRefreshLayout under a FrameLayout root. Apart from the
 * list's id, rvImages, the structure matches the frame and project bindings, and it shares their
 * emptyView and srRefreshLayout ids. The first missing lookup stops bind with a
 * NullPointerException naming that id.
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

public final class FragmentOwnAreaProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by the shared id R.id.emptyView; the lookup is limited to this root, so other layouts
   * using the same id do not affect it.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final SwipeRefreshLayout srRefreshLayout;

  private FragmentOwnAreaProductBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyView emptyView, @NonNull RecyclerView rvImages,
      @NonNull SwipeRefreshLayout srRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvImages = rvImages;
    this.srRefreshLayout = srRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOwnAreaProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnAreaProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_own_area_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnAreaProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rvImages;
      // The result is assigned to RecyclerView, so a view with this id of another class fails the
      // cast rather than returning null.
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.srRefreshLayout;
      SwipeRefreshLayout srRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srRefreshLayout == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new FragmentOwnAreaProductBinding((FrameLayout) rootView, emptyView, rvImages,
          srRefreshLayout);
    }
    // For example, if only srRefreshLayout is missing, the first two lookups succeed and the
    // message ends with the resource name of srRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
