/*
 * Gives typed access to the seven child views of the dialog_custom layout, whose root is a
 * LinearLayout. inflate builds the layout and hands its root to bind. bind resolves the snake_case
 * ids in a fixed order and passes the found views to the private constructor. If an id is absent,
 * bind throws a NullPointerException naming the first absent one, so a binding never holds a null
 * field.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;

public final class DialogCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCustomContent;

  @NonNull
  public final EditText dialogCustomEdit;

  @NonNull
  public final LinearLayout dialogCustomEditLayout;

  @NonNull
  public final TextView dialogCustomEditMax;

  @NonNull
  public final TextView dialogCustomNo;

  @NonNull
  public final TextView dialogCustomTitle;

  @NonNull
  public final TextView dialogCustomYes;

  /**
   * Private so that construction goes through bind, which has already rejected any null view.
   */
  private DialogCustomBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogCustomContent,
      @NonNull EditText dialogCustomEdit, @NonNull LinearLayout dialogCustomEditLayout,
      @NonNull TextView dialogCustomEditMax, @NonNull TextView dialogCustomNo,
      @NonNull TextView dialogCustomTitle, @NonNull TextView dialogCustomYes) {
    this.rootView = rootView;
    this.dialogCustomContent = dialogCustomContent;
    this.dialogCustomEdit = dialogCustomEdit;
    this.dialogCustomEditLayout = dialogCustomEditLayout;
    this.dialogCustomEditMax = dialogCustomEditMax;
    this.dialogCustomNo = dialogCustomNo;
    this.dialogCustomTitle = dialogCustomTitle;
    this.dialogCustomYes = dialogCustomYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not generated until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayout root; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the failing lookup. Checks run in field order, so if both
    // dialog_custom_edit and dialog_custom_yes were absent, the message would name
    // dialog_custom_edit.
    missingId: {
      id = R.id.dialog_custom_content;
      TextView dialogCustomContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomContent == null) {
        break missingId;
      }

      id = R.id.dialog_custom_edit;
      EditText dialogCustomEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomEdit == null) {
        break missingId;
      }

      id = R.id.dialog_custom_edit_layout;
      LinearLayout dialogCustomEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomEditLayout == null) {
        break missingId;
      }

      id = R.id.dialog_custom_edit_max;
      TextView dialogCustomEditMax = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomEditMax == null) {
        break missingId;
      }

      id = R.id.dialog_custom_no;
      TextView dialogCustomNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomNo == null) {
        break missingId;
      }

      id = R.id.dialog_custom_title;
      TextView dialogCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomTitle == null) {
        break missingId;
      }

      id = R.id.dialog_custom_yes;
      TextView dialogCustomYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomYes == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown after all lookups passed.
      return new DialogCustomBinding((LinearLayout) rootView, dialogCustomContent, dialogCustomEdit,
          dialogCustomEditLayout, dialogCustomEditMax, dialogCustomNo, dialogCustomTitle,
          dialogCustomYes);
    }
    // For example, a layout without dialog_custom_no fails with "Missing required view with ID:
    // com.evbevio.android:id/dialog_custom_no".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of inflate and bind are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
