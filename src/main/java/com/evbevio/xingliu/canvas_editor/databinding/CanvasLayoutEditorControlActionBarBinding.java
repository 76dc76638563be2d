/*
 * Binds the editor's control action bar layout as a plain view binding: bind looks up five child
 * views by id under a FrameLayout root, wraps four of the bars in their own bindings and keeps the
 * image editor bar as a plain FrameLayout. The inflate overloads always inflate detached, attach
 * manually if asked and then go through bind, so every instance comes out of the same lookup.
 * Lookup stops at the first absent id and reports it by resource name.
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

/**
 * Holds the views of canvas_layout_editor_control_action_bar under a FrameLayout root. Every field is non-null because bind
 * throws if any listed id is absent.
 */
public final class CanvasLayoutEditorControlActionBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CanvasPanelChangeSizeBinding changeSizeModeBar;

  @NonNull
  public final CanvasControlActionBarFrameEditorModeBinding frameEditorModeBar;

  /**
   * Unlike the other bars, this one is held as a bare FrameLayout with no binding of its own.
   */
  @NonNull
  public final FrameLayout imageEditorModeBar;

  @NonNull
  public final CanvasControlActionBarImageElementEditorModeBinding imageElementEditorModeBar;

  @NonNull
  public final CanvasControlActionBarTextElementEditorModeBinding textElementEditorModeBar;

  private CanvasLayoutEditorControlActionBarBinding(@NonNull FrameLayout rootView, @NonNull CanvasPanelChangeSizeBinding changeSizeModeBar, @NonNull CanvasControlActionBarFrameEditorModeBinding frameEditorModeBar, @NonNull FrameLayout imageEditorModeBar, @NonNull CanvasControlActionBarImageElementEditorModeBinding imageElementEditorModeBar, @NonNull CanvasControlActionBarTextElementEditorModeBinding textElementEditorModeBar) {
    this.rootView = rootView;
    this.changeSizeModeBar = changeSizeModeBar;
    this.frameEditorModeBar = frameEditorModeBar;
    this.imageEditorModeBar = imageEditorModeBar;
    this.imageElementEditorModeBar = imageElementEditorModeBar;
    this.textElementEditorModeBar = textElementEditorModeBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanvasLayoutEditorControlActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanvasLayoutEditorControlActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so layout params come from parent while the view is added
    // separately below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.canvas_layout_editor_control_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanvasLayoutEditorControlActionBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so breaking out of this labeled block leaves id naming
    // the view that was not found.
    missingId: {
      id = R.id.changeSizeModeBar;
      View changeSizeModeBar = ViewBindings.findChildViewById(rootView, id);
      if (changeSizeModeBar == null) {
        break missingId;
      }
      // The found view is handed to the nested bar's binding, so this field exposes that bar's
      // views rather than the raw view.
      CanvasPanelChangeSizeBinding binding_changeSizeModeBar = CanvasPanelChangeSizeBinding.bind(changeSizeModeBar);

      id = R.id.frameEditorModeBar;
      View frameEditorModeBar = ViewBindings.findChildViewById(rootView, id);
      if (frameEditorModeBar == null) {
        break missingId;
      }
      CanvasControlActionBarFrameEditorModeBinding binding_frameEditorModeBar = CanvasControlActionBarFrameEditorModeBinding.bind(frameEditorModeBar);

      id = R.id.imageEditorModeBar;
      // findChildViewById searches the children of rootView, not rootView itself.
      FrameLayout imageEditorModeBar = ViewBindings.findChildViewById(rootView, id);
      if (imageEditorModeBar == null) {
        break missingId;
      }

      id = R.id.imageElementEditorModeBar;
      View imageElementEditorModeBar = ViewBindings.findChildViewById(rootView, id);
      if (imageElementEditorModeBar == null) {
        break missingId;
      }
      CanvasControlActionBarImageElementEditorModeBinding binding_imageElementEditorModeBar = CanvasControlActionBarImageElementEditorModeBinding.bind(imageElementEditorModeBar);

      id = R.id.textElementEditorModeBar;
      View textElementEditorModeBar = ViewBindings.findChildViewById(rootView, id);
      if (textElementEditorModeBar == null) {
        break missingId;
      }
      CanvasControlActionBarTextElementEditorModeBinding binding_textElementEditorModeBar = CanvasControlActionBarTextElementEditorModeBinding.bind(textElementEditorModeBar);

      // Reached only when all five lookups succeeded; the cast requires rootView to be a
      // FrameLayout.
      return new CanvasLayoutEditorControlActionBarBinding((FrameLayout) rootView, binding_changeSizeModeBar, binding_frameEditorModeBar, imageEditorModeBar, binding_imageElementEditorModeBar, binding_textElementEditorModeBar);
    }
    // getResourceName turns the id into its full package:type/name form, so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
