/*
 * Binds view_filter_button: a LinearLayout root that also serves as btnFilter, an arrow ImageView
 * and a filter TextView. inflate inflates detached, attaches when asked and calls bind. bind looks
 * up only the two child ids and throws with the resource name if either is missing. Because the
 * button is the root itself, btnFilter and getRoot always return the same view.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evbevio.android.R;

/**
 * Holds the views of view_filter_button under a LinearLayout root. Every field is non-null because bind
 * throws if any listed id is absent.
 */
public final class ViewFilterButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnFilter;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvFilter;

  /**
   * rootView and btnFilter receive the same object from bind.
   */
  private ViewFilterButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnFilter, @NonNull ImageView ivArrow, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.ivArrow = ivArrow;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.view_filter_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterButtonBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups run, because findChildViewById searches below the root, and the btnFilter
    // id is on the root itself.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as btnFilter.
      return new ViewFilterButtonBinding((LinearLayout) rootView, (LinearLayout) rootView, ivArrow, tvFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
