/*
 * Binds the layout_brush_agent_editor_bottom layout, giving typed access to a LinearLayout, two
 * ImageViews named btnRedo and btnUndo, a TextView, a SeekBar and a CircleZoomView under a
 * ConstraintLayout root. inflate passes the inflated root to bind, which looks up those six views
 * by id in that order and stops at the first one that is missing. Callers then read each view from
 * its final field.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.evbevio.xingliu.view.CircleZoomView;

public final class LayoutBrushAgentEditorBottomBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so the layout's top view must be
   * of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView btnRedo;

  @NonNull
  public final ImageView btnUndo;

  @NonNull
  public final TextView bubbleBrushSize;

  @NonNull
  public final SeekBar sbBrushSize;

  @NonNull
  public final CircleZoomView zoomView;

  /**
   * Private, and reached only from bind with six views already known to be non-null.
   */
  private LayoutBrushAgentEditorBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView btnRedo, @NonNull ImageView btnUndo,
      @NonNull TextView bubbleBrushSize, @NonNull SeekBar sbBrushSize,
      @NonNull CircleZoomView zoomView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnRedo = btnRedo;
    this.btnUndo = btnUndo;
    this.bubbleBrushSize = bubbleBrushSize;
    this.sbBrushSize = sbBrushSize;
    this.zoomView = zoomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrushAgentEditorBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the caller must pass a non-null parent, since the root is added to
   * it after inflation.
   */
  @NonNull
  public static LayoutBrushAgentEditorBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.layout_brush_agent_editor_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrushAgentEditorBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If both btnUndo and sbBrushSize were absent, only btnUndo would be reported, because it is
    // looked up first.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnRedo;
      ImageView btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      ImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.bubbleBrushSize;
      TextView bubbleBrushSize = ViewBindings.findChildViewById(rootView, id);
      if (bubbleBrushSize == null) {
        break missingId;
      }

      id = R.id.sbBrushSize;
      SeekBar sbBrushSize = ViewBindings.findChildViewById(rootView, id);
      if (sbBrushSize == null) {
        break missingId;
      }

      id = R.id.zoomView;
      CircleZoomView zoomView = ViewBindings.findChildViewById(rootView, id);
      if (zoomView == null) {
        break missingId;
      }

      return new LayoutBrushAgentEditorBottomBinding((ConstraintLayout) rootView, bottomLayout,
          btnRedo, btnUndo, bubbleBrushSize, sbBrushSize, zoomView);
    }
    // getResourceName converts the stored int id back to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
