/*
 * Wraps the fragment_own_area_frame layout: inflate builds the tree and bind finds an EmptyView, a
 * RecyclerView and a SwipeRefreshLayout under a FrameLayout root. Lookups run in the order empty
 * view, list, refresh layout, and the first one missing ends bind with a NullPointerException
 * naming its id. The constructor is private and called only after all three lookups succeed.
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

public final class FragmentOwnAreaFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * R.id.emptyView and R.id.srRefreshLayout are also used by other bindings here; each lookup
   * searches only beneath this root, so those layouts do not interfere.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView rvFrames;

  @NonNull
  public final SwipeRefreshLayout srRefreshLayout;

  private FragmentOwnAreaFrameBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyView emptyView, @NonNull RecyclerView rvFrames,
      @NonNull SwipeRefreshLayout srRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvFrames = rvFrames;
    this.srRefreshLayout = srRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOwnAreaFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnAreaFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached below, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_own_area_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnAreaFrameBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rvFrames;
      // This list view has its own id, rvFrames, whereas the empty view and refresh layout use
      // shared ids.
      RecyclerView rvFrames = ViewBindings.findChildViewById(rootView, id);
      if (rvFrames == null) {
        break missingId;
      }

      id = R.id.srRefreshLayout;
      SwipeRefreshLayout srRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srRefreshLayout == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new FragmentOwnAreaFrameBinding((FrameLayout) rootView, emptyView, rvFrames,
          srRefreshLayout);
    }
    // For example, if rvFrames is missing, id still holds R.id.rvFrames, the refresh layout is
    // never looked up, and the message ends with rvFrames' resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
