/*
 * Binds the size panel: a LinearLayout root with close and confirm ImageViews plus four option
 * rows named btnCurrentSize, btnSize1By1, btnSize2By3 and btnSize3By2. Each row is a LinearLayout
 * with its own ImageView and TextView, giving fourteen child fields in all. Both inflate overloads
 * end in bind, which resolves the fourteen children in declaration order and throws a
 * NullPointerException naming the first missing id. Because of that, a returned binding always has
 * every field filled, and callers can reach any row's icon or text without walking the row's
 * children.
 */
package com.evbevio.xingliu.canvas_editor.databinding;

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

import com.evbevio.xingliu.canvas_editor.R;

public final class CanvasPanelChangeSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnConfirm;

  /**
   * The row container, its icon and its text are three separate lookups, so a layout that keeps
   * the row but renames its text fails in bind, not later at the point of use.
   */
  @NonNull
  public final LinearLayout btnCurrentSize;

  @NonNull
  public final ImageView btnCurrentSizeIcon;

  @NonNull
  public final TextView btnCurrentSizeText;

  @NonNull
  public final LinearLayout btnSize1By1;

  @NonNull
  public final ImageView btnSize1By1Icon;

  @NonNull
  public final TextView btnSize1By1Text;

  @NonNull
  public final LinearLayout btnSize2By3;

  @NonNull
  public final ImageView btnSize2By3Icon;

  @NonNull
  public final TextView btnSize2By3Text;

  @NonNull
  public final LinearLayout btnSize3By2;

  @NonNull
  public final ImageView btnSize3By2Icon;

  @NonNull
  public final TextView btnSize3By2Text;

  /**
   * Many arguments share a type, so passing two ImageViews or two TextViews in swapped order would
   * still compile; the call in bind must keep the same order as this parameter list.
   */
  private CanvasPanelChangeSizeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnConfirm, @NonNull LinearLayout btnCurrentSize,
      @NonNull ImageView btnCurrentSizeIcon, @NonNull TextView btnCurrentSizeText,
      @NonNull LinearLayout btnSize1By1, @NonNull ImageView btnSize1By1Icon,
      @NonNull TextView btnSize1By1Text, @NonNull LinearLayout btnSize2By3,
      @NonNull ImageView btnSize2By3Icon, @NonNull TextView btnSize2By3Text,
      @NonNull LinearLayout btnSize3By2, @NonNull ImageView btnSize3By2Icon,
      @NonNull TextView btnSize3By2Text) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnCurrentSize = btnCurrentSize;
    this.btnCurrentSizeIcon = btnCurrentSizeIcon;
    this.btnCurrentSizeText = btnCurrentSizeText;
    this.btnSize1By1 = btnSize1By1;
    this.btnSize1By1Icon = btnSize1By1Icon;
    this.btnSize1By1Text = btnSize1By1Text;
    this.btnSize2By3 = btnSize2By3;
    this.btnSize2By3Icon = btnSize2By3Icon;
    this.btnSize2By3Text = btnSize2By3Text;
    this.btnSize3By2 = btnSize3By2;
    this.btnSize3By2Icon = btnSize3By2Icon;
    this.btnSize3By2Text = btnSize3By2Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanvasPanelChangeSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's own
    // layout attributes take effect only once it is added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanvasPanelChangeSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.canvas_panel_change_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanvasPanelChangeSizeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnClose;
      // Each lookup searches beneath rootView and returns null when the id is absent, which is
      // what sends control to the throw below.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      ImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnCurrentSize;
      // The variable type fixes the expected class: if the view under this id were not a
      // LinearLayout, the assignment would throw ClassCastException rather than reach the
      // missing-id path.
      LinearLayout btnCurrentSize = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentSize == null) {
        break missingId;
      }

      id = R.id.btnCurrentSizeIcon;
      ImageView btnCurrentSizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentSizeIcon == null) {
        break missingId;
      }

      id = R.id.btnCurrentSizeText;
      TextView btnCurrentSizeText = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentSizeText == null) {
        break missingId;
      }

      id = R.id.btnSize1By1;
      LinearLayout btnSize1By1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSize1By1 == null) {
        break missingId;
      }

      id = R.id.btnSize1By1Icon;
      ImageView btnSize1By1Icon = ViewBindings.findChildViewById(rootView, id);
      if (btnSize1By1Icon == null) {
        break missingId;
      }

      id = R.id.btnSize1By1Text;
      TextView btnSize1By1Text = ViewBindings.findChildViewById(rootView, id);
      if (btnSize1By1Text == null) {
        break missingId;
      }

      id = R.id.btnSize2By3;
      LinearLayout btnSize2By3 = ViewBindings.findChildViewById(rootView, id);
      if (btnSize2By3 == null) {
        break missingId;
      }

      id = R.id.btnSize2By3Icon;
      ImageView btnSize2By3Icon = ViewBindings.findChildViewById(rootView, id);
      if (btnSize2By3Icon == null) {
        break missingId;
      }

      id = R.id.btnSize2By3Text;
      TextView btnSize2By3Text = ViewBindings.findChildViewById(rootView, id);
      if (btnSize2By3Text == null) {
        break missingId;
      }

      id = R.id.btnSize3By2;
      LinearLayout btnSize3By2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSize3By2 == null) {
        break missingId;
      }

      id = R.id.btnSize3By2Icon;
      ImageView btnSize3By2Icon = ViewBindings.findChildViewById(rootView, id);
      if (btnSize3By2Icon == null) {
        break missingId;
      }

      id = R.id.btnSize3By2Text;
      TextView btnSize3By2Text = ViewBindings.findChildViewById(rootView, id);
      if (btnSize3By2Text == null) {
        break missingId;
      }

      // All fourteen lookups succeeded to get here, and the root is cast to LinearLayout, so a
      // layout with a different root type fails at this cast.
      return new CanvasPanelChangeSizeBinding((LinearLayout) rootView, btnClose, btnConfirm,
          btnCurrentSize, btnCurrentSizeIcon, btnCurrentSizeText, btnSize1By1, btnSize1By1Icon,
          btnSize1By1Text, btnSize2By3, btnSize2By3Icon, btnSize2By3Text, btnSize3By2,
          btnSize3By2Icon, btnSize3By2Text);
    }
    // Example: if only btnSize3By2Text is absent, thirteen lookups succeed, id holds
    // R.id.btnSize3By2Text, and the message ends with id/btnSize3By2Text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
