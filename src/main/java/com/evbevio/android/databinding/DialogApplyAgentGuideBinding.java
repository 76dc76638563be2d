/*
 * Binds the dialog_apply_agent_guide layout, rooted at an RConstraintLayout, to six typed view
 * fields. inflate builds the layout and passes its root to bind. bind resolves the child ids in a
 * fixed order and stops at the first absent one with a NullPointerException that names its
 * resource. Only a complete set of views reaches the private constructor, so every public field is
 * non-null.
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
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

public final class DialogApplyAgentGuideBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RImageView ivGuide;

  @NonNull
  public final RTextView tvApplyUseBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RTextView tvInputInviteCodeBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RView vHandle;

  private DialogApplyAgentGuideBinding(@NonNull RConstraintLayout rootView,
      @NonNull RImageView ivGuide, @NonNull RTextView tvApplyUseBtn, @NonNull TextView tvContent,
      @NonNull RTextView tvInputInviteCodeBtn, @NonNull TextView tvTitle, @NonNull RView vHandle) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.tvApplyUseBtn = tvApplyUseBtn;
    this.tvContent = tvContent;
    this.tvInputInviteCodeBtn = tvInputInviteCodeBtn;
    this.tvTitle = tvTitle;
    this.vHandle = vHandle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyAgentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyAgentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params here. Attaching is left to the next
    // step, so the value returned is the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_apply_agent_guide, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyAgentGuideBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id at the lookup that failed. For example, a layout lacking
    // tvContent exits after ivGuide and tvApplyUseBtn were found, and the message names tvContent.
    missingId: {
      id = R.id.ivGuide;
      RImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.tvApplyUseBtn;
      RTextView tvApplyUseBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyUseBtn == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvInputInviteCodeBtn;
      RTextView tvInputInviteCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvInputInviteCodeBtn == null) {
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

      // The cast requires the layout's root to be an RConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new DialogApplyAgentGuideBinding((RConstraintLayout) rootView, ivGuide, tvApplyUseBtn,
          tvContent, tvInputInviteCodeBtn, tvTitle, vHandle);
    }
    // getResourceName turns the failing numeric id into its full resource name for the message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
