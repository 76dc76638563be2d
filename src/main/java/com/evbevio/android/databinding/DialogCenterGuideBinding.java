/*
 * Gives typed access to the four child views of the dialog_center_guide layout, whose root is an
 * RRelativeLayout. inflate builds the layout and passes its root to bind. bind checks each
 * required id in a fixed order and either constructs the binding with all views or throws a
 * NullPointerException naming the first absent one. Callers reach the root through getRoot and the
 * children through the final fields.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogCenterGuideBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final RTextView btnConfirm;

  @NonNull
  public final RImageView ivDialogBg;

  @NonNull
  public final TextView tvDialogDetail;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogCenterGuideBinding(@NonNull RRelativeLayout rootView, @NonNull RTextView btnConfirm,
      @NonNull RImageView ivDialogBg, @NonNull TextView tvDialogDetail,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivDialogBg = ivDialogBg;
    this.tvDialogDetail = tvDialogDetail;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCenterGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root; parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.dialog_center_guide, parent, false);
    // Requires a non-null parent when attaching, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterGuideBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failing lookup. For example, if iv_dialog_bg is absent, btnConfirm
    // was already found and the message names iv_dialog_bg.
    missingId: {
      id = R.id.btnConfirm;
      RTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // snake_case ids map to camelCase fields, so iv_dialog_bg is stored as ivDialogBg.
      id = R.id.iv_dialog_bg;
      RImageView ivDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_detail;
      TextView tvDialogDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDetail == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast requires the root to be an RRelativeLayout.
      return new DialogCenterGuideBinding((RRelativeLayout) rootView, btnConfirm, ivDialogBg,
          tvDialogDetail, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
