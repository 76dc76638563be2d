/*
 * Binds the dialog layout that holds the image editor. It inflates the layout, resolves four
 * children under a FrameLayout root, and exposes them as final fields. Three of those children are
 * panels wrapped in their own bindings, so binding this layout also binds the action bar, the
 * execute bar and the top bar, and each of those checks its own children and can throw first. The
 * one-argument inflate delegates to the three-argument form, which ends in bind, so every path
 * runs the same lookups.
 */
package com.evbevio.xingliu.canvas_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.xingliu.canvas_editor.R;
import com.evbevio.xingliu.canvas_editor.image_editor.ImageEditorView;

public final class CanvasLayoutImageChoiceEditorDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CanvasPanelImageChoiceBinding actionBar;

  @NonNull
  public final CanvasPanelChoiceExecuteBinding executeChoiceBar;

  /**
   * Held directly rather than wrapped in a binding, so bind only checks that a view with this id
   * exists and can be assigned to ImageEditorView.
   */
  @NonNull
  public final ImageEditorView imageEditorView;

  @NonNull
  public final CanvasPrimaryTopBarBinding topBar;

  private CanvasLayoutImageChoiceEditorDialogBinding(@NonNull FrameLayout rootView,
      @NonNull CanvasPanelImageChoiceBinding actionBar,
      @NonNull CanvasPanelChoiceExecuteBinding executeChoiceBar,
      @NonNull ImageEditorView imageEditorView, @NonNull CanvasPrimaryTopBarBinding topBar) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.executeChoiceBar = executeChoiceBar;
    this.imageEditorView = imageEditorView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanvasLayoutImageChoiceEditorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanvasLayoutImageChoiceEditorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params while leaving the attach to the next step; a caller asking for attachToParent
    // must supply a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.canvas_layout_image_choice_editor_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanvasLayoutImageChoiceEditorDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a missing child inside the action
      // bar panel throws from CanvasPanelImageChoiceBinding before executeChoiceBar is even
      // checked.
      CanvasPanelImageChoiceBinding binding_actionBar = CanvasPanelImageChoiceBinding.bind(actionBar);

      id = R.id.executeChoiceBar;
      View executeChoiceBar = ViewBindings.findChildViewById(rootView, id);
      if (executeChoiceBar == null) {
        break missingId;
      }
      CanvasPanelChoiceExecuteBinding binding_executeChoiceBar = CanvasPanelChoiceExecuteBinding.bind(executeChoiceBar);

      id = R.id.imageEditorView;
      ImageEditorView imageEditorView = ViewBindings.findChildViewById(rootView, id);
      if (imageEditorView == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      CanvasPrimaryTopBarBinding binding_topBar = CanvasPrimaryTopBarBinding.bind(topBar);

      // The cast requires the inflated root to be a FrameLayout; reaching this line means every
      // lookup above returned a view, which is what backs the NonNull fields.
      return new CanvasLayoutImageChoiceEditorDialogBinding((FrameLayout) rootView, binding_actionBar,
          binding_executeChoiceBar, imageEditorView, binding_topBar);
    }
    // Example: if only topBar is absent, id still holds R.id.topBar here, so the message ends with
    // the resource name for id/topBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
