/*
 * Binds the image choice panel, whose ConstraintLayout root holds another ConstraintLayout named
 * clPanel, back and confirm frames, a bubble TextView, brush and placeholder frames, a
 * RecyclerView, a SeekBar, a guide TextView and a plain divider View. Both inflate overloads end
 * in bind, which resolves the ten children in order and throws a NullPointerException naming the
 * first missing id. CanvasLayoutImageChoiceEditorDialogBinding.bind passes its actionBar child
 * here, so this lookup also runs whenever that dialog layout is bound.
 */
package com.evbevio.xingliu.canvas_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.xingliu.canvas_editor.R;

public final class CanvasPanelImageChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final FrameLayout btnConfirm;

  @NonNull
  public final TextView bubbleValuePop;

  /**
   * Same type as the root, but a separate child found by id; getRoot returns the outer
   * ConstraintLayout, not this one.
   */
  @NonNull
  public final ConstraintLayout clPanel;

  @NonNull
  public final FrameLayout flBrush;

  @NonNull
  public final FrameLayout placeholder;

  /**
   * Only located here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final SeekBar sbBrushSize;

  @NonNull
  public final TextView tvGuidePrompt;

  /**
   * Typed as a plain View, so any class under this id satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  private CanvasPanelImageChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnBack, @NonNull FrameLayout btnConfirm,
      @NonNull TextView bubbleValuePop, @NonNull ConstraintLayout clPanel,
      @NonNull FrameLayout flBrush, @NonNull FrameLayout placeholder,
      @NonNull RecyclerView rvOptions, @NonNull SeekBar sbBrushSize, @NonNull TextView tvGuidePrompt,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.bubbleValuePop = bubbleValuePop;
    this.clPanel = clPanel;
    this.flBrush = flBrush;
    this.placeholder = placeholder;
    this.rvOptions = rvOptions;
    this.sbBrushSize = sbBrushSize;
    this.tvGuidePrompt = tvGuidePrompt;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanvasPanelImageChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanvasPanelImageChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout params without attaching; a true attachToParent
    // requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.canvas_panel_image_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanvasPanelImageChoiceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order, btnBack first and viewDivider last, and the first null
      // decides the id that is reported.
      id = R.id.btnBack;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      FrameLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.bubbleValuePop;
      TextView bubbleValuePop = ViewBindings.findChildViewById(rootView, id);
      if (bubbleValuePop == null) {
        break missingId;
      }

      id = R.id.clPanel;
      ConstraintLayout clPanel = ViewBindings.findChildViewById(rootView, id);
      if (clPanel == null) {
        break missingId;
      }

      id = R.id.flBrush;
      FrameLayout flBrush = ViewBindings.findChildViewById(rootView, id);
      if (flBrush == null) {
        break missingId;
      }

      id = R.id.placeholder;
      FrameLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rvOptions;
      // The RecyclerView type is taken from the assignment, so a view of another class under
      // rvOptions throws ClassCastException rather than reaching the missing-id path.
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.sbBrushSize;
      SeekBar sbBrushSize = ViewBindings.findChildViewById(rootView, id);
      if (sbBrushSize == null) {
        break missingId;
      }

      id = R.id.tvGuidePrompt;
      TextView tvGuidePrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePrompt == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; reaching this line means all
      // ten lookups returned views.
      return new CanvasPanelImageChoiceBinding((ConstraintLayout) rootView, btnBack, btnConfirm,
          bubbleValuePop, clPanel, flBrush, placeholder, rvOptions, sbBrushSize, tvGuidePrompt,
          viewDivider);
    }
    // Example: if flBrush is absent, the first four lookups succeed, id holds R.id.flBrush, and
    // the message ends with id/flBrush.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
