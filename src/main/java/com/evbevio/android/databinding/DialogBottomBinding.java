/*
 * Gives typed access to the ten child views of the dialog_bottom layout, whose root is a
 * LinearLayout. Callers either inflate the layout or pass an existing root to bind. bind resolves
 * the child ids in a fixed order and builds the binding only when all are present. An absent id
 * ends bind with a NullPointerException naming the first such view. Because the fields are final,
 * a binding keeps the same view objects for its whole lifetime.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;

public final class DialogBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView dialogBottomAlipay;

  @NonNull
  public final ImageView dialogBottomAlipaySel;

  @NonNull
  public final TextView dialogBottomContent;

  @NonNull
  public final TextView dialogBottomTitle;

  @NonNull
  public final TextView dialogBottomWechat;

  @NonNull
  public final ImageView dialogBottomWechatSel;

  @NonNull
  public final TextView dialogCustomYes;

  @NonNull
  public final LinearLayout wxLayout;

  @NonNull
  public final LinearLayout zfbLayout;

  /**
   * Private, so every instance comes from bind after all ten lookups returned non-null views.
   */
  private DialogBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView dialogBottomAlipay, @NonNull ImageView dialogBottomAlipaySel,
      @NonNull TextView dialogBottomContent, @NonNull TextView dialogBottomTitle,
      @NonNull TextView dialogBottomWechat, @NonNull ImageView dialogBottomWechatSel,
      @NonNull TextView dialogCustomYes, @NonNull LinearLayout wxLayout,
      @NonNull LinearLayout zfbLayout) {
    this.rootView = rootView;
    this.back = back;
    this.dialogBottomAlipay = dialogBottomAlipay;
    this.dialogBottomAlipaySel = dialogBottomAlipaySel;
    this.dialogBottomContent = dialogBottomContent;
    this.dialogBottomTitle = dialogBottomTitle;
    this.dialogBottomWechat = dialogBottomWechat;
    this.dialogBottomWechatSel = dialogBottomWechatSel;
    this.dialogCustomYes = dialogCustomYes;
    this.wxLayout = wxLayout;
    this.zfbLayout = zfbLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the LinearLayout root itself; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_bottom, parent, false);
    // Attaching needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups break out of this block at the first null, leaving id at that view. If both back and
    // zfb_layout were absent, the message would name back, since it is checked first.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Field names are camelCase forms of the snake_case resource ids: R.id.dialog_bottom_alipay
      // is stored as dialogBottomAlipay, and R.id.wx_layout as wxLayout.
      id = R.id.dialog_bottom_alipay;
      TextView dialogBottomAlipay = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomAlipay == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_alipay_sel;
      ImageView dialogBottomAlipaySel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomAlipaySel == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_content;
      TextView dialogBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomContent == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_title;
      TextView dialogBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomTitle == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_wechat;
      TextView dialogBottomWechat = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomWechat == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_wechat_sel;
      ImageView dialogBottomWechatSel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomWechatSel == null) {
        break missingId;
      }

      id = R.id.dialog_custom_yes;
      TextView dialogCustomYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomYes == null) {
        break missingId;
      }

      id = R.id.wx_layout;
      LinearLayout wxLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxLayout == null) {
        break missingId;
      }

      id = R.id.zfb_layout;
      LinearLayout zfbLayout = ViewBindings.findChildViewById(rootView, id);
      if (zfbLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown after all lookups succeeded.
      return new DialogBottomBinding((LinearLayout) rootView, back, dialogBottomAlipay,
          dialogBottomAlipaySel, dialogBottomContent, dialogBottomTitle, dialogBottomWechat,
          dialogBottomWechatSel, dialogCustomYes, wxLayout, zfbLayout);
    }
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.evbevio.android:id/back".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block; a layout lacking any of the ten ids crashes at
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
