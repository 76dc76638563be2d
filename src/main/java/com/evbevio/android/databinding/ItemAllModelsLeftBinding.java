/*
 * Wraps an inflated row layout whose root is a LinearLayout and exposes its text view and a second
 * plain view as public fields. Both inflate overloads end in bind, and bind can also be called on
 * an existing root; it looks up each child by id and builds the holder only when both exist.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;

public final class ItemAllModelsLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemMoreLeftTv;

  @NonNull
  public final View itemMoreLeftTvB;

  /**
   * Private so that instances come only from bind, which has already checked that neither child is
   * null.
   */
  private ItemAllModelsLeftBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemMoreLeftTv, @NonNull View itemMoreLeftTvB) {
    this.rootView = rootView;
    this.itemMoreLeftTv = itemMoreLeftTv;
    this.itemMoreLeftTvB = itemMoreLeftTvB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllModelsLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllModelsLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root rather than the parent,
    // while passing parent still lets the inflater build layout params for it; when attachToParent
    // is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_all_models_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllModelsLeftBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break jumps to the error path with the first
    // missing child's id, checked in field order.
    missingId: {
      id = R.id.item_more_left_tv;
      TextView itemMoreLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreLeftTv == null) {
        break missingId;
      }

      id = R.id.item_more_left_tv_b;
      View itemMoreLeftTvB = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreLeftTvB == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown here.
      return new ItemAllModelsLeftBinding((LinearLayout) rootView, itemMoreLeftTv, itemMoreLeftTvB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
