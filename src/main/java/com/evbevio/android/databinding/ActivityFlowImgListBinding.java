/*
 * Holds typed references to the views of the activity_flow_img_list layout: a LinearLayout root, a
 * RecyclerView and a SwipeRefreshLayout. Either inflate overload inflates the layout, optionally
 * adds it to a parent, and passes the root to bind. bind looks up each child by id and either
 * builds the instance or throws NullPointerException naming the first id not found.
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

public final class ActivityFlowImgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerImages;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityFlowImgListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerImages, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerImages = recyclerImages;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlowImgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlowImgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root; attaching is a separate
    // addView, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_flow_img_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlowImgListBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break the message names the view that was missing.
    int id;
    // Each null lookup breaks out of this labelled block to the throw below; finding both views
    // returns from inside it.
    missingId: {
      id = R.id.recycler_images;
      RecyclerView recyclerImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImages == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityFlowImgListBinding((LinearLayout) rootView, recyclerImages,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
