/*
 * Gives typed access to the twelve child views of the dialog_apply_agent layout, whose root is an
 * RFrameLayout. Either inflate overload builds the layout and passes its root to bind. bind looks
 * up each required child by id and hands the full set to the private constructor. Callers then
 * reach the views through the public final fields and the root through getRoot. If any id is
 * absent, bind stops at that lookup and throws a NullPointerException naming it, so a binding
 * object only ever exists with every field non-null.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

public final class DialogApplyAgentBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final ConstraintLayout clApplyContent;

  @NonNull
  public final CardView cvApplySucceedContent;

  @NonNull
  public final REditText etApplyContent;

  @NonNull
  public final RImageView ivGuide;

  @NonNull
  public final TextView tvApplySucceedContent;

  @NonNull
  public final TextView tvApplySucceedTitle;

  @NonNull
  public final RTextView tvApplyUseBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RTextView tvOkBtn;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RView vHandle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling here.
   */
  private DialogApplyAgentBinding(@NonNull RFrameLayout rootView,
      @NonNull ConstraintLayout clApplyContent, @NonNull CardView cvApplySucceedContent,
      @NonNull REditText etApplyContent, @NonNull RImageView ivGuide,
      @NonNull TextView tvApplySucceedContent, @NonNull TextView tvApplySucceedTitle,
      @NonNull RTextView tvApplyUseBtn, @NonNull TextView tvContent, @NonNull RTextView tvOkBtn,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull RView vHandle) {
    this.rootView = rootView;
    this.clApplyContent = clApplyContent;
    this.cvApplySucceedContent = cvApplySucceedContent;
    this.etApplyContent = etApplyContent;
    this.ivGuide = ivGuide;
    this.tvApplySucceedContent = tvApplySucceedContent;
    this.tvApplySucceedTitle = tvApplySucceedTitle;
    this.tvApplyUseBtn = tvApplyUseBtn;
    this.tvContent = tvContent;
    this.tvOkBtn = tvOkBtn;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.vHandle = vHandle;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent. Without a parent the inflater builds no layout params for the root,
    // so the root's own layout_* attributes take effect only once the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and the inflater returns the layout's own root rather than parent. Attaching is done by hand
    // on the next lines.
    View root = inflater.inflate(R.layout.dialog_apply_agent, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly and a
    // null parent throws NullPointerException there.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is absent the exception is thrown while root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogApplyAgentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup breaks out of this block on null, and only reaching the return avoids the throw
    // below. Lookups run in field order, so if both ivGuide and tvTips were absent the message
    // would name ivGuide, the first one checked.
    missingId: {
      id = R.id.clApplyContent;
      ConstraintLayout clApplyContent = ViewBindings.findChildViewById(rootView, id);
      if (clApplyContent == null) {
        break missingId;
      }

      id = R.id.cvApplySucceedContent;
      CardView cvApplySucceedContent = ViewBindings.findChildViewById(rootView, id);
      if (cvApplySucceedContent == null) {
        break missingId;
      }

      id = R.id.etApplyContent;
      REditText etApplyContent = ViewBindings.findChildViewById(rootView, id);
      if (etApplyContent == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      RImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.tvApplySucceedContent;
      TextView tvApplySucceedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvApplySucceedContent == null) {
        break missingId;
      }

      id = R.id.tvApplySucceedTitle;
      TextView tvApplySucceedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplySucceedTitle == null) {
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

      id = R.id.tvOkBtn;
      RTextView tvOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvOkBtn == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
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

      // The cast assumes the layout's root is an RFrameLayout. Any other root type throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new DialogApplyAgentBinding((RFrameLayout) rootView, clApplyContent,
          cvApplySucceedContent, etApplyContent, ivGuide, tvApplySucceedContent,
          tvApplySucceedTitle, tvApplyUseBtn, tvContent, tvOkBtn, tvTips, tvTitle, vHandle);
    }
    // getResourceName turns the numeric id into a readable name such as
    // "com.evbevio.android:id/ivGuide" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind are not forced to catch it; a
    // malformed layout surfaces as a crash at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
