/*
 * Gives typed access to two required children of the fragment_collect_model layout, a RecyclerView
 * and a SwipeRefreshLayout, under a LinearLayout root. Both inflate overloads end in bind, which
 * finds the children and throws with the missing ID if either is absent.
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

public final class FragmentCollectModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerModels;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentCollectModelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerModels, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerModels = recyclerModels;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflating, so bind receives the inflated root rather
    // than the parent that inflate would return with attach set to true.
    View root = inflater.inflate(R.layout.fragment_collect_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when both children are missing the exception names recycler_models.
      id = R.id.recycler_models;
      RecyclerView recyclerModels = ViewBindings.findChildViewById(rootView, id);
      if (recyclerModels == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentCollectModelBinding((LinearLayout) rootView, recyclerModels,
          swipeRefreshLayout);
    }
    // Reached through a break: id then holds whichever of recycler_models or swipeRefreshLayout
    // first returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
