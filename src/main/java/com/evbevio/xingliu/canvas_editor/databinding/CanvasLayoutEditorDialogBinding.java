/*
 * Wraps the editor dialog's view tree so callers reach its action bar, the two editor views and
 * the two top bars as typed fields. Both inflate overloads build the tree from
 * R.layout.canvas_layout_editor_dialog and hand its root to bind. bind is the one place where
 * views are looked up, and it can also be called on a tree inflated elsewhere. The two top bars
 * are included layouts, so they are exposed as their own bindings rather than as plain views.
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
import com.evbevio.xingliu.canvas_editor.CanvasEditorView;
import com.evbevio.xingliu.canvas_editor.image_editor.ImageEditorView;
import com.evbevio.xingliu.canvas_editor.R;
import com.evbevio.xingliu.canvas_editor.control.CanvasActionBar;

/**
 * Holds the views of canvas_layout_editor_dialog under a FrameLayout root. Every field is non-null because bind
 * throws if any listed id is absent.
 */
public final class CanvasLayoutEditorDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CanvasActionBar actionBar;

  @NonNull
  public final CanvasEditorView editorView;

  @NonNull
  public final ImageEditorView imageEditorView;

  /**
   * A binding wrapped around the included top bar, not the view itself; the bar's children are
   * reached through it.
   */
  @NonNull
  public final CanvasPrimaryTopBarBinding topBarPrimary;

  @NonNull
  public final CanvasSecondTopBarBinding topBarSecond;

  private CanvasLayoutEditorDialogBinding(@NonNull FrameLayout rootView, @NonNull CanvasActionBar actionBar, @NonNull CanvasEditorView editorView, @NonNull ImageEditorView imageEditorView, @NonNull CanvasPrimaryTopBarBinding topBarPrimary, @NonNull CanvasSecondTopBarBinding topBarSecond) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.editorView = editorView;
    this.imageEditorView = imageEditorView;
    this.topBarPrimary = topBarPrimary;
    this.topBarSecond = topBarSecond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanvasLayoutEditorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanvasLayoutEditorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attach is always false. Attaching is done by
    // hand below because an attached inflate returns the parent instead of the layout's root, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.canvas_layout_editor_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanvasLayoutEditorDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on the first miss the break leaves the block
    // with id naming the absent view; later ids are not checked.
    missingId: {
      id = R.id.actionBar;
      CanvasActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.editorView;
      CanvasEditorView editorView = ViewBindings.findChildViewById(rootView, id);
      if (editorView == null) {
        break missingId;
      }

      id = R.id.imageEditorView;
      ImageEditorView imageEditorView = ViewBindings.findChildViewById(rootView, id);
      if (imageEditorView == null) {
        break missingId;
      }

      id = R.id.topBarPrimary;
      View topBarPrimary = ViewBindings.findChildViewById(rootView, id);
      if (topBarPrimary == null) {
        break missingId;
      }
      // Reached only once the included root exists; that root's own children are looked up by its
      // bind.
      CanvasPrimaryTopBarBinding binding_topBarPrimary = CanvasPrimaryTopBarBinding.bind(topBarPrimary);

      id = R.id.topBarSecond;
      View topBarSecond = ViewBindings.findChildViewById(rootView, id);
      if (topBarSecond == null) {
        break missingId;
      }
      CanvasSecondTopBarBinding binding_topBarSecond = CanvasSecondTopBarBinding.bind(topBarSecond);

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new CanvasLayoutEditorDialogBinding((FrameLayout) rootView, actionBar, editorView, imageEditorView, binding_topBarPrimary, binding_topBarSecond);
    }
    // Turns the numeric id into its resource name so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
