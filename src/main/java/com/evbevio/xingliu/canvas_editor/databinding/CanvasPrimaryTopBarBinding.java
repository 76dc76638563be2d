/*
 * Connects the canvas_primary_top_bar layout to typed fields. inflate creates the view tree,
 * optionally adds it to a parent, and hands it to bind. bind looks up seven child views by ID and
 * builds the binding only when every one is present, so each field of a returned object is
 * non-null. The object holds the FrameLayout root plus five RFrameLayout buttons and two
 * ImageViews, all fixed at construction. Callers either inflate a new tree or bind one already
 * inflated; either way the root must be a FrameLayout or the cast in bind fails.
 */
package com.evbevio.xingliu.canvas_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.xingliu.canvas_editor.R;
import com.ruffian.library.widget.RFrameLayout;

public final class CanvasPrimaryTopBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RFrameLayout btnBack;

  @NonNull
  public final RFrameLayout btnRedo;

  @NonNull
  public final RFrameLayout btnSave;

  @NonNull
  public final RFrameLayout btnTutorial;

  @NonNull
  public final RFrameLayout btnUndo;

  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final ImageView ivUndo;

  /**
   * Private, so instances come only from bind, which has already found every argument in the
   * layout.
   */
  private CanvasPrimaryTopBarBinding(@NonNull FrameLayout rootView, @NonNull RFrameLayout btnBack,
      @NonNull RFrameLayout btnRedo, @NonNull RFrameLayout btnSave, @NonNull RFrameLayout btnTutorial,
      @NonNull RFrameLayout btnUndo, @NonNull ImageView ivRedo, @NonNull ImageView ivUndo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRedo = btnRedo;
    this.btnSave = btnSave;
    this.btnTutorial = btnTutorial;
    this.btnUndo = btnUndo;
    this.ivRedo = ivRedo;
    this.ivUndo = ivUndo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanvasPrimaryTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanvasPrimaryTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent without
    // attaching. Attaching is done separately below, so bind always receives the layout's own root
    // rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.canvas_primary_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanvasPrimaryTopBarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is set before
    // each lookup, so at a break it names the view that was missing. For example, if btnBack and
    // btnRedo are found but btnSave is not, id still equals R.id.btnSave and the exception names
    // it.
    missingId: {
      id = R.id.btnBack;
      RFrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRedo;
      RFrameLayout btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btnSave;
      RFrameLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnTutorial;
      RFrameLayout btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      RFrameLayout btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.ivRedo;
      ImageView ivRedo = ViewBindings.findChildViewById(rootView, id);
      if (ivRedo == null) {
        break missingId;
      }

      id = R.id.ivUndo;
      ImageView ivUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivUndo == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new CanvasPrimaryTopBarBinding((FrameLayout) rootView, btnBack, btnRedo, btnSave,
          btnTutorial, btnUndo, ivRedo, ivUndo);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
