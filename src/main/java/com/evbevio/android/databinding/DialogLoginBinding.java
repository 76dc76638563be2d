/*
 * Binds the dialog_login layout, which has a LinearLayout root, to ten named child views so
 * callers can reach them without their own id lookups. inflate builds the view tree and hands it
 * to bind. bind resolves each child in field order and stops at the first one missing, throwing a
 * NullPointerException with its id instead of returning a partly filled binding. The result never
 * changes: getRoot returns the same root under which every field was found.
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
import com.ruffian.library.widget.RTextView;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dialogCustomEdit;

  @NonNull
  public final LinearLayout dialogCustomEditLayout;

  @NonNull
  public final TextView dialogCustomEditMax;

  @NonNull
  public final RTextView dialogCustomNo;

  @NonNull
  public final TextView dialogCustomTitle;

  @NonNull
  public final TextView dialogCustomYes;

  @NonNull
  public final TextView loginPolicy;

  @NonNull
  public final TextView loginUser;

  @NonNull
  public final TextView or;

  @NonNull
  public final LinearLayout userLayout;

  private DialogLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText dialogCustomEdit,
      @NonNull LinearLayout dialogCustomEditLayout, @NonNull TextView dialogCustomEditMax,
      @NonNull RTextView dialogCustomNo, @NonNull TextView dialogCustomTitle,
      @NonNull TextView dialogCustomYes, @NonNull TextView loginPolicy,
      @NonNull TextView loginUser, @NonNull TextView or, @NonNull LinearLayout userLayout) {
    this.rootView = rootView;
    this.dialogCustomEdit = dialogCustomEdit;
    this.dialogCustomEditLayout = dialogCustomEditLayout;
    this.dialogCustomEditMax = dialogCustomEditMax;
    this.dialogCustomNo = dialogCustomNo;
    this.dialogCustomTitle = dialogCustomTitle;
    this.dialogCustomYes = dialogCustomYes;
    this.loginPolicy = loginPolicy;
    this.loginUser = loginUser;
    this.or = or;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so its layout_
    // attributes take effect only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by addView below. That way the View
    // returned is the layout's root, which bind needs, rather than the parent. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path with id
    // still holding the failed lookup. For example, if login_user is absent, the first seven
    // lookups pass, id is set to login_user, and the break reports that id.
    missingId: {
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
      RTextView dialogCustomNo = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.login_policy;
      TextView loginPolicy = ViewBindings.findChildViewById(rootView, id);
      if (loginPolicy == null) {
        break missingId;
      }

      id = R.id.login_user;
      TextView loginUser = ViewBindings.findChildViewById(rootView, id);
      if (loginUser == null) {
        break missingId;
      }

      id = R.id.or;
      TextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a layout with another root type fails here
      // with ClassCastException, not with the missing-view message.
      return new DialogLoginBinding((LinearLayout) rootView, dialogCustomEdit,
          dialogCustomEditLayout, dialogCustomEditMax, dialogCustomNo, dialogCustomTitle,
          dialogCustomYes, loginPolicy, loginUser, or, userLayout);
    }
    // getResourceName gives the full name, for example "com.evbevio.android:id/login_user", so the
    // message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
