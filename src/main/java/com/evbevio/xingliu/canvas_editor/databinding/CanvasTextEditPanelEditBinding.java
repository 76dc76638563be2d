/*
 * Wraps the canvas_text_edit_panel_edit layout, whose ConstraintLayout root has no child views
 * bound, so the binding carries only the root. inflate builds the tree, and bind only checks the
 * root for null and casts it.
 */
package com.evbevio.xingliu.canvas_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evbevio.xingliu.canvas_editor.R;

public final class CanvasTextEditPanelEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CanvasTextEditPanelEditBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanvasTextEditPanelEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanvasTextEditPanelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. The root is added below only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.canvas_text_edit_panel_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanvasTextEditPanelEditBinding bind(@NonNull View rootView) {
    // With no children to look up, this check takes the place of the missing-ID path. A null root
    // throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new CanvasTextEditPanelEditBinding((ConstraintLayout) rootView);
  }
}
