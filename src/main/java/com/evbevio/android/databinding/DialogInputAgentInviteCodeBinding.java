/*
 * Wraps the dialog_input_agent_invite_code layout, whose root must be an RConstraintLayout, and
 * holds direct references to four of its child views: an edit field, an image, a text view and a
 * plain view. Callers get an instance only through inflate or bind. Both inflate overloads end in
 * bind, which looks up every child by id. It either builds the binding or throws with the name of
 * the first id it could not find. The fields are final and set once in the private constructor, so
 * a binding always points at one view tree.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

public final class DialogInputAgentInviteCodeBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final REditText etInviteCode;

  @NonNull
  public final RImageView ivGuide;

  @NonNull
  public final RTextView tvCommitBtn;

  @NonNull
  public final RView vHandle;

  private DialogInputAgentInviteCodeBinding(@NonNull RConstraintLayout rootView,
      @NonNull REditText etInviteCode, @NonNull RImageView ivGuide,
      @NonNull RTextView tvCommitBtn, @NonNull RView vHandle) {
    this.rootView = rootView;
    this.etInviteCode = etInviteCode;
    this.ivGuide = ivGuide;
    this.tvCommitBtn = tvCommitBtn;
    this.vHandle = vHandle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputAgentInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputAgentInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards, so bind always receives
    // the new layout's own root. The parent is still passed so the root gets layout params from
    // it, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input_agent_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputAgentInviteCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.etInviteCode;
      REditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      RImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.tvCommitBtn;
      RTextView tvCommitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitBtn == null) {
        break missingId;
      }

      id = R.id.vHandle;
      RView vHandle = ViewBindings.findChildViewById(rootView, id);
      if (vHandle == null) {
        break missingId;
      }

      return new DialogInputAgentInviteCodeBinding((RConstraintLayout) rootView, etInviteCode,
          ivGuide, tvCommitBtn, vHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
