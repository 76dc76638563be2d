/*
 * Gives typed access to the dialog_base_bottom_option_dialog layout: a LinearLayout root with an
 * RTextView cancel button and a RecyclerView of options. Instances come only from inflate or bind,
 * since the constructor is private, and every field is set once to a view that was found.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.ruffian.library.widget.RTextView;

public final class DialogBaseBottomOptionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView btnCancel;

  @NonNull
  public final RecyclerView rvOptions;

  private DialogBaseBottomOptionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView btnCancel, @NonNull RecyclerView rvOptions) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.rvOptions = rvOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseBottomOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseBottomOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_base_bottom_option_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseBottomOptionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // Lookup starts with btnCancel, so a layout missing both children reports btnCancel's id in
      // the exception.
      id = R.id.btnCancel;
      RTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root is cast to LinearLayout, so a layout
      // whose root is not a LinearLayout or subclass throws ClassCastException instead.
      return new DialogBaseBottomOptionDialogBinding((LinearLayout) rootView, btnCancel, rvOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
