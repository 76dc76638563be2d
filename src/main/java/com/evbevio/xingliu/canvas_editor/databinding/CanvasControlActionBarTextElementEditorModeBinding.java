/*
 * Gives typed access to the text element editor mode action bar in the
 * canvas_control_action_bar_text_element_editor_mode layout, whose root is a ConstraintLayout. It
 * exposes a FrameLayout back button and LinearLayout actions for color, font, size and editing.
 * The inflate overloads inflate the layout and pass the root to bind, which looks up the five
 * children in order. bind constructs the binding only if every child is found, and otherwise
 * throws naming the first missing id.
 */
package com.evbevio.xingliu.canvas_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.xingliu.canvas_editor.R;

public final class CanvasControlActionBarTextElementEditorModeBinding implements ViewBinding {
  /**
   * Root is a ConstraintLayout here, unlike the LinearLayout roots of the other action bars, and
   * getRoot returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final LinearLayout btnChangeColor;

  @NonNull
  public final LinearLayout btnChangeFont;

  @NonNull
  public final LinearLayout btnChangeSize;

  @NonNull
  public final LinearLayout btnEdit;

  private CanvasControlActionBarTextElementEditorModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnBack, @NonNull LinearLayout btnChangeColor,
      @NonNull LinearLayout btnChangeFont, @NonNull LinearLayout btnChangeSize,
      @NonNull LinearLayout btnEdit) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChangeColor = btnChangeColor;
    this.btnChangeFont = btnChangeFont;
    this.btnChangeSize = btnChangeSize;
    this.btnEdit = btnEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanvasControlActionBarTextElementEditorModeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanvasControlActionBarTextElementEditorModeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. The parent, if any, only supplies layout params until the
    // explicit addView below.
    View root = inflater.inflate(R.layout.canvas_control_action_bar_text_element_editor_mode, parent, false);
    // A true flag needs a non-null parent, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanvasControlActionBarTextElementEditorModeBinding bind(@NonNull View rootView) {
    // Stays in scope after the labeled block, so the throw can report which lookup failed.
    int id;
    missingId: {
      // Checked in the order back, color, font, size, edit; the first absent view stops the
      // search.
      id = R.id.btnBack;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChangeColor;
      LinearLayout btnChangeColor = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeColor == null) {
        break missingId;
      }

      id = R.id.btnChangeFont;
      LinearLayout btnChangeFont = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeFont == null) {
        break missingId;
      }

      id = R.id.btnChangeSize;
      LinearLayout btnChangeSize = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeSize == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      LinearLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; any other type throws
      // ClassCastException after the lookups pass.
      return new CanvasControlActionBarTextElementEditorModeBinding((ConstraintLayout) rootView,
          btnBack, btnChangeColor, btnChangeFont, btnChangeSize, btnEdit);
    }
    // getResourceName turns the failing id into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
