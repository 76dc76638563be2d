/*
 * Inflates or wraps the bottom grid-option dialog layout and exposes its title text and its grid
 * list. Both inflate overloads inflate the layout without attaching it, optionally add it to the
 * parent, and then hand the root to bind. bind looks up each required child by id in a fixed
 * order. It either builds the holder or throws, naming the first id it could not find.
 */
package com.evbevio.xingliu.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evbevio.xingliu.base.R;

/**
 * Holds the views of base_dialog_bottom_grid_layout_option_dialog under a LinearLayout root. Every field is non-null because bind
 * throws if any listed id is absent.
 */
public final class BaseDialogBottomGridLayoutOptionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGridLayoutOptions;

  @NonNull
  public final TextView tvTitle;

  private BaseDialogBottomGridLayoutOptionDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvGridLayoutOptions, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvGridLayoutOptions = rvGridLayoutOptions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogBottomGridLayoutOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogBottomGridLayoutOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added afterwards, so bind receives the layout root
    // itself rather than the parent. With attachToParent true, parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.base_dialog_bottom_grid_layout_option_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogBottomGridLayoutOptionDialogBinding bind(@NonNull View rootView) {
    // id always holds the id currently being checked, so the throw after the labeled block names
    // the view that was missing. For example, if only tvTitle is absent, id equals R.id.tvTitle
    // when control reaches the throw.
    int id;
    missingId: {
      id = R.id.rvGridLayoutOptions;
      RecyclerView rvGridLayoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvGridLayoutOptions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BaseDialogBottomGridLayoutOptionDialogBinding((LinearLayout) rootView, rvGridLayoutOptions, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
