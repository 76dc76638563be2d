/*
 * Binds the views of the image element editor mode action bar from the
 * canvas_control_action_bar_image_element_editor_mode layout, rooted in a LinearLayout. It exposes
 * a FrameLayout back button and seven LinearLayout actions: alpha, definition, size, choice,
 * command, cutout and replace. It also exposes a horizontal scroll view and a divider. Callers
 * either inflate through the two inflate overloads, which end in bind, or call bind on an existing
 * view. bind requires all ten children to be present and throws naming the first one missing, so a
 * constructed binding never holds a null view.
 */
package com.evbevio.xingliu.canvas_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.xingliu.canvas_editor.R;

public final class CanvasControlActionBarImageElementEditorModeBinding implements ViewBinding {
  /**
   * Private root reference, handed out by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other actions this is a FrameLayout, so bind looks it up with that type.
   */
  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final LinearLayout btnChangeAlpha;

  @NonNull
  public final LinearLayout btnChangeDefinition;

  @NonNull
  public final LinearLayout btnChangeSize;

  @NonNull
  public final LinearLayout btnChoice;

  @NonNull
  public final LinearLayout btnCommand;

  @NonNull
  public final LinearLayout btnCutout;

  @NonNull
  public final LinearLayout btnReplace;

  @NonNull
  public final HorizontalScrollView svBar;

  /**
   * Typed as plain View, so bind accepts any view with this id.
   */
  @NonNull
  public final View viewDivider;

  private CanvasControlActionBarImageElementEditorModeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnBack, @NonNull LinearLayout btnChangeAlpha,
      @NonNull LinearLayout btnChangeDefinition, @NonNull LinearLayout btnChangeSize,
      @NonNull LinearLayout btnChoice, @NonNull LinearLayout btnCommand,
      @NonNull LinearLayout btnCutout, @NonNull LinearLayout btnReplace,
      @NonNull HorizontalScrollView svBar, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChangeAlpha = btnChangeAlpha;
    this.btnChangeDefinition = btnChangeDefinition;
    this.btnChangeSize = btnChangeSize;
    this.btnChoice = btnChoice;
    this.btnCommand = btnCommand;
    this.btnCutout = btnCutout;
    this.btnReplace = btnReplace;
    this.svBar = svBar;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanvasControlActionBarImageElementEditorModeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanvasControlActionBarImageElementEditorModeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. The optional parent only shapes the root's
    // layout params, and attachment happens in the next step.
    View root = inflater.inflate(R.layout.canvas_control_action_bar_image_element_editor_mode, parent, false);
    // Requires a non-null parent when true; with a null parent the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanvasControlActionBarImageElementEditorModeBinding bind(@NonNull View rootView) {
    // Holds the most recent id tried, which after a break is the id of the missing view.
    int id;
    missingId: {
      // btnBack is checked first, so if it and other views are both absent, only btnBack is named
      // in the exception.
      id = R.id.btnBack;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChangeAlpha;
      LinearLayout btnChangeAlpha = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAlpha == null) {
        break missingId;
      }

      id = R.id.btnChangeDefinition;
      LinearLayout btnChangeDefinition = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeDefinition == null) {
        break missingId;
      }

      id = R.id.btnChangeSize;
      LinearLayout btnChangeSize = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeSize == null) {
        break missingId;
      }

      id = R.id.btnChoice;
      LinearLayout btnChoice = ViewBindings.findChildViewById(rootView, id);
      if (btnChoice == null) {
        break missingId;
      }

      id = R.id.btnCommand;
      LinearLayout btnCommand = ViewBindings.findChildViewById(rootView, id);
      if (btnCommand == null) {
        break missingId;
      }

      id = R.id.btnCutout;
      LinearLayout btnCutout = ViewBindings.findChildViewById(rootView, id);
      if (btnCutout == null) {
        break missingId;
      }

      id = R.id.btnReplace;
      LinearLayout btnReplace = ViewBindings.findChildViewById(rootView, id);
      if (btnReplace == null) {
        break missingId;
      }

      id = R.id.svBar;
      HorizontalScrollView svBar = ViewBindings.findChildViewById(rootView, id);
      if (svBar == null) {
        break missingId;
      }

      // Final lookup. Reaching the return below means all ten children were found.
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout. Another root type fails with ClassCastException at
      // this cast, not with the missing-view message.
      return new CanvasControlActionBarImageElementEditorModeBinding((LinearLayout) rootView,
          btnBack, btnChangeAlpha, btnChangeDefinition, btnChangeSize, btnChoice, btnCommand,
          btnCutout, btnReplace, svBar, viewDivider);
    }
    // Builds the message from the full resource name, such as one ending in id/btnReplace when the
    // replace button is absent, and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
