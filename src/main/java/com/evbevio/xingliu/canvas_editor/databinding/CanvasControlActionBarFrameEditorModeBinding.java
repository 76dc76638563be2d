/*
 * Gives typed access to the frame editor mode action bar, from the
 * canvas_control_action_bar_frame_editor_mode layout whose root is a LinearLayout. It exposes
 * eight LinearLayout buttons, including adding image or text elements, changing definition or
 * size, choice, command, cutout and sending to chat. It also exposes the horizontal scroll
 * container and a divider view. The inflate overloads inflate the layout, optionally add it to a
 * parent, and then call bind. bind collects all ten children by id before constructing the
 * binding, so holders of an instance can rely on every field being non-null.
 */
package com.evbevio.xingliu.canvas_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.xingliu.canvas_editor.R;

public final class CanvasControlActionBarFrameEditorModeBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, matching the root type that bind casts to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAddImageElement;

  @NonNull
  public final LinearLayout btnAddTextElement;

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
  public final LinearLayout btnSendToChat;

  /**
   * Horizontal scroll container of the bar, looked up by id like the buttons.
   */
  @NonNull
  public final HorizontalScrollView svBar;

  /**
   * Declared and found as a plain View, so any view type carrying this id satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  private CanvasControlActionBarFrameEditorModeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddImageElement, @NonNull LinearLayout btnAddTextElement,
      @NonNull LinearLayout btnChangeDefinition, @NonNull LinearLayout btnChangeSize,
      @NonNull LinearLayout btnChoice, @NonNull LinearLayout btnCommand,
      @NonNull LinearLayout btnCutout, @NonNull LinearLayout btnSendToChat,
      @NonNull HorizontalScrollView svBar, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnAddImageElement = btnAddImageElement;
    this.btnAddTextElement = btnAddTextElement;
    this.btnChangeDefinition = btnChangeDefinition;
    this.btnChangeSize = btnChangeSize;
    this.btnChoice = btnChoice;
    this.btnCommand = btnCommand;
    this.btnCutout = btnCutout;
    this.btnSendToChat = btnSendToChat;
    this.svBar = svBar;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanvasControlActionBarFrameEditorModeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form that neither supplies a parent nor attaches, leaving the caller to place
    // the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanvasControlActionBarFrameEditorModeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and the view is added afterwards when
    // requested. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.canvas_control_action_bar_frame_editor_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanvasControlActionBarFrameEditorModeBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the failure message can name the exact view that
    // was missing.
    int id;
    missingId: {
      // The buttons are checked first and svBar and viewDivider last, which decides which view is
      // named when more than one is absent.
      id = R.id.btnAddImageElement;
      LinearLayout btnAddImageElement = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImageElement == null) {
        break missingId;
      }

      id = R.id.btnAddTextElement;
      LinearLayout btnAddTextElement = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTextElement == null) {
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

      id = R.id.btnSendToChat;
      LinearLayout btnSendToChat = ViewBindings.findChildViewById(rootView, id);
      if (btnSendToChat == null) {
        break missingId;
      }

      id = R.id.svBar;
      HorizontalScrollView svBar = ViewBindings.findChildViewById(rootView, id);
      if (svBar == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, control falls through to the return and the throw below is
      // never reached.
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Casting to LinearLayout happens only after every child was found. A root of another type
      // throws ClassCastException instead of the missing-view error.
      return new CanvasControlActionBarFrameEditorModeBinding((LinearLayout) rootView,
          btnAddImageElement, btnAddTextElement, btnChangeDefinition, btnChangeSize, btnChoice,
          btnCommand, btnCutout, btnSendToChat, svBar, viewDivider);
    }
    // Only reached through a break, with id set to the first missing view. The exception type is
    // NullPointerException even though the cause is a missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
