/*
 * Binds the dialog_base_bottom_grid_layout_option_dialog layout, an RLinearLayout root holding a
 * RecyclerView and a title TextView. The one-argument inflate delegates with no parent. The
 * three-argument form inflates, optionally attaches, and passes the root to bind, which checks
 * both children before building the holder.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.ruffian.library.widget.RLinearLayout;

public final class DialogBaseBottomGridLayoutOptionDialogBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RecyclerView rvGridLayoutOptions;

  @NonNull
  public final TextView tvTitle;

  private DialogBaseBottomGridLayoutOptionDialogBinding(@NonNull RLinearLayout rootView,
      @NonNull RecyclerView rvGridLayoutOptions, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvGridLayoutOptions = rvGridLayoutOptions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseBottomGridLayoutOptionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseBottomGridLayoutOptionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given, because inflating with attach true would
    // return the parent rather than the layout root that bind needs; the manual addView below then
    // does the attaching.
    View root = inflater.inflate(R.layout.dialog_base_bottom_grid_layout_option_dialog, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseBottomGridLayoutOptionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.rvGridLayoutOptions;
      RecyclerView rvGridLayoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvGridLayoutOptions == null) {
        break missingId;
      }

      // This layout names the title tv_title, unlike the flow dialog's tvTitle, so the field name
      // and the id must each follow their own layout.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBaseBottomGridLayoutOptionDialogBinding((RLinearLayout) rootView,
          rvGridLayoutOptions, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
