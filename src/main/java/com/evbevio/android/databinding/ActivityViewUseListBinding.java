/*
 * Binds the activity_view_use_list layout, rooted in a LinearLayout, to its RecyclerView and
 * SwipeRefreshLayout. Both inflate overloads inflate the layout unattached, optionally add it to
 * the parent, and pass the root to bind. bind requires both views and throws, naming the first id
 * it cannot find.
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

public final class ActivityViewUseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView powerDesRv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityViewUseListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView powerDesRv, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.powerDesRv = powerDesRv;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewUseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewUseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root for bind. A
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_view_use_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewUseListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    missingId: {
      id = R.id.power_des_rv;
      // The recycler is looked up first, so when both views are missing the error names
      // power_des_rv.
      RecyclerView powerDesRv = ViewBindings.findChildViewById(rootView, id);
      if (powerDesRv == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new ActivityViewUseListBinding((LinearLayout) rootView, powerDesRv,
          swipeRefreshLayout);
    }
    // id still holds the id that failed, for example R.id.swipeRefreshLayout when only that view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
