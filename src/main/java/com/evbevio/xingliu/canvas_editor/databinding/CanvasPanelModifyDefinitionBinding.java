/*
 * Inflates the canvas_panel_modify_definition layout and holds typed references to fourteen of its
 * descendant views plus the root, so callers reach views through fields instead of repeated
 * lookups. Control runs from either inflate overload into bind, and bind feeds the private
 * constructor. inflate never lets the inflater attach the view; when asked to attach, it adds the
 * root to the parent itself. bind looks up each id in a fixed order and stops at the first one not
 * found. It then throws NullPointerException naming that resource, so a layout that drops or
 * renames a view fails at bind time rather than at first use.
 */
package com.evbevio.xingliu.canvas_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.xingliu.base.view.LoadingView;
import com.evbevio.xingliu.canvas_editor.R;

public final class CanvasPanelModifyDefinitionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the narrower ConstraintLayout
   * type so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final LinearLayout btnConfirm;

  @NonNull
  public final ConstraintLayout clPanel;

  @NonNull
  public final ConstraintLayout flRichDetails;

  @NonNull
  public final LoadingView ivPowerLoading;

  @NonNull
  public final LinearLayout llPower;

  @NonNull
  public final View placeholder;

  @NonNull
  public final RecyclerView rvDefinitionSelect;

  @NonNull
  public final RecyclerView rvPixelRefineSelect;

  @NonNull
  public final SeekBar sbDetailsValue;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvRichValue;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ConstraintLayout viewPanel;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field of a constructed
   * instance is non-null; the constructor itself checks nothing.
   */
  private CanvasPanelModifyDefinitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnBack, @NonNull LinearLayout btnConfirm,
      @NonNull ConstraintLayout clPanel, @NonNull ConstraintLayout flRichDetails,
      @NonNull LoadingView ivPowerLoading, @NonNull LinearLayout llPower, @NonNull View placeholder,
      @NonNull RecyclerView rvDefinitionSelect, @NonNull RecyclerView rvPixelRefineSelect,
      @NonNull SeekBar sbDetailsValue, @NonNull TextView tvPower, @NonNull TextView tvRichValue,
      @NonNull View viewDivider, @NonNull ConstraintLayout viewPanel) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.clPanel = clPanel;
    this.flRichDetails = flRichDetails;
    this.ivPowerLoading = ivPowerLoading;
    this.llPower = llPower;
    this.placeholder = placeholder;
    this.rvDefinitionSelect = rvDefinitionSelect;
    this.rvPixelRefineSelect = rvPixelRefineSelect;
    this.sbDetailsValue = sbDetailsValue;
    this.tvPower = tvPower;
    this.tvRichValue = tvRichValue;
    this.viewDivider = viewDivider;
    this.viewPanel = viewPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanvasPanelModifyDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent to be resolved against, so
    // they are ignored; use the three-argument form when the panel goes into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanvasPanelModifyDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so inflate returns the layout root rather
    // than the parent, while a non-null parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.canvas_panel_modify_definition, parent, false);
    // Asking to attach with a null parent fails here with NullPointerException, so attachToParent
    // true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanvasPanelModifyDefinitionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so on any break id holds the missing view's id; the
    // block can only be left without returning through a break.
    missingId: {
      id = R.id.btnBack;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      LinearLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clPanel;
      ConstraintLayout clPanel = ViewBindings.findChildViewById(rootView, id);
      if (clPanel == null) {
        break missingId;
      }

      id = R.id.flRichDetails;
      ConstraintLayout flRichDetails = ViewBindings.findChildViewById(rootView, id);
      if (flRichDetails == null) {
        break missingId;
      }

      id = R.id.ivPowerLoading;
      LoadingView ivPowerLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerLoading == null) {
        break missingId;
      }

      id = R.id.llPower;
      LinearLayout llPower = ViewBindings.findChildViewById(rootView, id);
      if (llPower == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rvDefinitionSelect;
      RecyclerView rvDefinitionSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvDefinitionSelect == null) {
        break missingId;
      }

      id = R.id.rvPixelRefineSelect;
      RecyclerView rvPixelRefineSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvPixelRefineSelect == null) {
        break missingId;
      }

      id = R.id.sbDetailsValue;
      SeekBar sbDetailsValue = ViewBindings.findChildViewById(rootView, id);
      if (sbDetailsValue == null) {
        break missingId;
      }

      id = R.id.tvPower;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tvRichValue;
      TextView tvRichValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRichValue == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewPanel;
      ConstraintLayout viewPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewPanel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout;
      // it runs only after all fourteen lookups succeed.
      return new CanvasPanelModifyDefinitionBinding((ConstraintLayout) rootView, btnBack,
          btnConfirm, clPanel, flRichDetails, ivPowerLoading, llPower, placeholder,
          rvDefinitionSelect, rvPixelRefineSelect, sbDetailsValue, tvPower, tvRichValue, viewDivider,
          viewPanel);
    }
    // getResourceName turns the int id into a readable "package:type/entry" string, so a missing
    // tvPower is reported by its name rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception lets callers skip try blocks; a missing view is treated as a mismatch
    // between this class and its layout rather than as a recoverable case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
