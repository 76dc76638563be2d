/*
 * Binds the dialog_base_bottom_flow_layout_option_dialog layout, whose root is an RLinearLayout,
 * to fields for its RecyclerView, title TextView and RView. inflate builds the view tree and
 * passes its root to bind. bind resolves the three children in a fixed order and constructs the
 * holder only when all of them are present. Callers keep the holder and reach the dialog's views
 * through its public fields and getRoot.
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
import com.ruffian.library.widget.RView;

public final class DialogBaseBottomFlowLayoutOptionDialogBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RecyclerView rvFlowLayoutOptions;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RView vHandle;

  private DialogBaseBottomFlowLayoutOptionDialogBinding(@NonNull RLinearLayout rootView,
      @NonNull RecyclerView rvFlowLayoutOptions, @NonNull TextView tvTitle, @NonNull RView vHandle) {
    this.rootView = rootView;
    this.rvFlowLayoutOptions = rvFlowLayoutOptions;
    this.tvTitle = tvTitle;
    this.vHandle = vHandle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseBottomFlowLayoutOptionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseBottomFlowLayoutOptionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_base_bottom_flow_layout_option_dialog, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseBottomFlowLayoutOptionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // The ids are checked in field order, so id always holds the last one tried; if both tvTitle
    // and vHandle are absent, the error names tvTitle only.
    missingId: {
      id = R.id.rvFlowLayoutOptions;
      RecyclerView rvFlowLayoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvFlowLayoutOptions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vHandle;
      RView vHandle = ViewBindings.findChildViewById(rootView, id);
      if (vHandle == null) {
        break missingId;
      }

      // The cast assumes the layout root is an RLinearLayout; binding any other view whose
      // children match these ids fails here with a ClassCastException.
      return new DialogBaseBottomFlowLayoutOptionDialogBinding((RLinearLayout) rootView,
          rvFlowLayoutOptions, tvTitle, vHandle);
    }
    // getResourceName returns a full name of the form package:id/vHandle, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
