/*
 * Holds typed references to the views of the layout_agent_chat_dialog layout, so callers reach the
 * text input, the send, stop and add-image frames, the selected-image RecyclerView, the tip texts
 * and the web-search controls without looking up ids themselves. An instance comes from either
 * inflate overload, which inflates the layout and hands its root to bind, or from bind called
 * directly on a root inflated elsewhere. bind looks up all fifteen child views by id and throws as
 * soon as one is missing, so a built instance has every field set. The instance keeps no other
 * state, and every field is final.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.evbevio.xingliu.view.XLLoadingView;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class LayoutAgentChatDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from a lookup that bind has
   * already checked, so callers can use them without null checks.
   */
  @NonNull
  public final RFrameLayout btnAddImage;

  @NonNull
  public final RFrameLayout btnSend;

  @NonNull
  public final RFrameLayout btnStop;

  @NonNull
  public final RFrameLayout dialogContent;

  @NonNull
  public final EditText etChatInput;

  @NonNull
  public final RFrameLayout flActivityTips;

  @NonNull
  public final ImageView ivBtnStop;

  @NonNull
  public final XLLoadingView ivStopLoading;

  @NonNull
  public final RecyclerView rvSelectedImages;

  @NonNull
  public final TextView tvActivityTips;

  @NonNull
  public final TextView tvDiscountRemind;

  @NonNull
  public final FrameLayout webSearchBtn;

  @NonNull
  public final RConstraintLayout webSearchBtnContent;

  @NonNull
  public final RTextView webSearchBtnImg;

  @NonNull
  public final RTextView webSearchBtnText;

  /**
   * Private, so bind is the only way to build an instance; it receives only views that bind found.
   */
  private LayoutAgentChatDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RFrameLayout btnAddImage, @NonNull RFrameLayout btnSend,
      @NonNull RFrameLayout btnStop, @NonNull RFrameLayout dialogContent,
      @NonNull EditText etChatInput, @NonNull RFrameLayout flActivityTips,
      @NonNull ImageView ivBtnStop, @NonNull XLLoadingView ivStopLoading,
      @NonNull RecyclerView rvSelectedImages, @NonNull TextView tvActivityTips,
      @NonNull TextView tvDiscountRemind, @NonNull FrameLayout webSearchBtn,
      @NonNull RConstraintLayout webSearchBtnContent, @NonNull RTextView webSearchBtnImg,
      @NonNull RTextView webSearchBtnText) {
    this.rootView = rootView;
    this.btnAddImage = btnAddImage;
    this.btnSend = btnSend;
    this.btnStop = btnStop;
    this.dialogContent = dialogContent;
    this.etChatInput = etChatInput;
    this.flActivityTips = flActivityTips;
    this.ivBtnStop = ivBtnStop;
    this.ivStopLoading = ivStopLoading;
    this.rvSelectedImages = rvSelectedImages;
    this.tvActivityTips = tvActivityTips;
    this.tvDiscountRemind = tvDiscountRemind;
    this.webSearchBtn = webSearchBtn;
    this.webSearchBtnContent = webSearchBtnContent;
    this.webSearchBtnImg = webSearchBtnImg;
    this.webSearchBtnText = webSearchBtnText;
  }

  /**
   * Returns the same root view that bind received, never null.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the XML are not resolved against a container and
   * the view is left detached, so the caller attaches it.
   */
  @NonNull
  public static LayoutAgentChatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgentChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so LayoutInflater returns the inflated root rather than
    // the parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.layout_agent_chat_dialog, parent, false);
    // Attaching is done by hand after inflation so bind always receives the layout's own root; the
    // caller must pass a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a ConstraintLayout that already contains this layout's views.
   */
  @NonNull
  public static LayoutAgentChatDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order and stop at the first null, so if both btnSend and btnStop were
    // absent the error would name btnSend only.
    missingId: {
      id = R.id.btnAddImage;
      RFrameLayout btnAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
        break missingId;
      }

      id = R.id.btnSend;
      RFrameLayout btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnStop;
      RFrameLayout btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.dialogContent;
      RFrameLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.etChatInput;
      EditText etChatInput = ViewBindings.findChildViewById(rootView, id);
      if (etChatInput == null) {
        break missingId;
      }

      id = R.id.flActivityTips;
      RFrameLayout flActivityTips = ViewBindings.findChildViewById(rootView, id);
      if (flActivityTips == null) {
        break missingId;
      }

      id = R.id.ivBtnStop;
      ImageView ivBtnStop = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnStop == null) {
        break missingId;
      }

      id = R.id.ivStopLoading;
      XLLoadingView ivStopLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivStopLoading == null) {
        break missingId;
      }

      id = R.id.rvSelectedImages;
      RecyclerView rvSelectedImages = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedImages == null) {
        break missingId;
      }

      id = R.id.tvActivityTips;
      TextView tvActivityTips = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTips == null) {
        break missingId;
      }

      id = R.id.tvDiscountRemind;
      TextView tvDiscountRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountRemind == null) {
        break missingId;
      }

      id = R.id.webSearchBtn;
      FrameLayout webSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (webSearchBtn == null) {
        break missingId;
      }

      id = R.id.webSearchBtnContent;
      RConstraintLayout webSearchBtnContent = ViewBindings.findChildViewById(rootView, id);
      if (webSearchBtnContent == null) {
        break missingId;
      }

      id = R.id.webSearchBtnImg;
      RTextView webSearchBtnImg = ViewBindings.findChildViewById(rootView, id);
      if (webSearchBtnImg == null) {
        break missingId;
      }

      id = R.id.webSearchBtnText;
      RTextView webSearchBtnText = ViewBindings.findChildViewById(rootView, id);
      if (webSearchBtnText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is cast here, after them, so a
      // missing child is reported before a wrong root type would throw ClassCastException.
      return new LayoutAgentChatDialogBinding((ConstraintLayout) rootView, btnAddImage, btnSend,
          btnStop, dialogContent, etChatInput, flActivityTips, ivBtnStop, ivStopLoading,
          rvSelectedImages, tvActivityTips, tvDiscountRemind, webSearchBtn, webSearchBtnContent,
          webSearchBtnImg, webSearchBtnText);
    }
    // Reached only through a break; getResourceName turns the stored int id into a name of the
    // form package:id/entry, such as one ending in id/btnSend.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception instead of producing an instance with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
