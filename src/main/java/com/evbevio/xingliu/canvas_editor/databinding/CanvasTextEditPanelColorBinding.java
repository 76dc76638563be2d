/*
 * Binds the canvas_text_edit_panel_color layout, a LinearLayout whose children include a
 * ColorComposer, a ColorPreView, a hue slider, an RFrameLayout, an inner LinearLayout and an
 * RTextView. bind checks those six children in a fixed order and stops at the first one missing,
 * throwing an exception that names its ID. Otherwise it builds a binding in which every field is
 * non-null. The root is exposed twice, through getRoot and through panelContent.
 */
package com.evbevio.xingliu.canvas_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.xingliu.canvas_editor.R;
import com.evbevio.xingliu.canvas_editor.weight.colorpicker.ColorComposer;
import com.evbevio.xingliu.canvas_editor.weight.colorpicker.ColorPickerHueSlider;
import com.evbevio.xingliu.canvas_editor.weight.colorpicker.ColorPreView;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class CanvasTextEditPanelColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorComposer colorComposer;

  @NonNull
  public final ColorPreView colorPreView;

  @NonNull
  public final RFrameLayout flStrawBtn;

  @NonNull
  public final ColorPickerHueSlider hueSlider;

  @NonNull
  public final LinearLayout llTextColorInputContentView;

  /**
   * Same object as rootView, not a separate child; bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout panelContent;

  @NonNull
  public final RTextView tvTextColor;

  /**
   * Private; only bind creates instances, and only after all lookups succeed.
   */
  private CanvasTextEditPanelColorBinding(@NonNull LinearLayout rootView,
      @NonNull ColorComposer colorComposer, @NonNull ColorPreView colorPreView,
      @NonNull RFrameLayout flStrawBtn, @NonNull ColorPickerHueSlider hueSlider,
      @NonNull LinearLayout llTextColorInputContentView, @NonNull LinearLayout panelContent,
      @NonNull RTextView tvTextColor) {
    this.rootView = rootView;
    this.colorComposer = colorComposer;
    this.colorPreView = colorPreView;
    this.flStrawBtn = flStrawBtn;
    this.hueSlider = hueSlider;
    this.llTextColorInputContentView = llTextColorInputContentView;
    this.panelContent = panelContent;
    this.tvTextColor = tvTextColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanvasTextEditPanelColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanvasTextEditPanelColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but the inflater never attaches, so bind gets the layout
    // root. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.canvas_text_edit_panel_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanvasTextEditPanelColorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the missing view. For
    // instance, if colorComposer and colorPreView are found but flStrawBtn is not, the message
    // reports flStrawBtn's resource name.
    missingId: {
      id = R.id.colorComposer;
      ColorComposer colorComposer = ViewBindings.findChildViewById(rootView, id);
      if (colorComposer == null) {
        break missingId;
      }

      id = R.id.colorPreView;
      ColorPreView colorPreView = ViewBindings.findChildViewById(rootView, id);
      if (colorPreView == null) {
        break missingId;
      }

      id = R.id.flStrawBtn;
      RFrameLayout flStrawBtn = ViewBindings.findChildViewById(rootView, id);
      if (flStrawBtn == null) {
        break missingId;
      }

      id = R.id.hueSlider;
      ColorPickerHueSlider hueSlider = ViewBindings.findChildViewById(rootView, id);
      if (hueSlider == null) {
        break missingId;
      }

      id = R.id.llTextColorInputContentView;
      LinearLayout llTextColorInputContentView = ViewBindings.findChildViewById(rootView, id);
      if (llTextColorInputContentView == null) {
        break missingId;
      }

      // panelContent is taken from the root itself rather than searched for among descendants. id
      // is not updated because this step cannot reach the missing-ID path; a root that is not a
      // LinearLayout throws ClassCastException here instead.
      LinearLayout panelContent = (LinearLayout) rootView;

      id = R.id.tvTextColor;
      RTextView tvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTextColor == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as panelContent.
      return new CanvasTextEditPanelColorBinding((LinearLayout) rootView, colorComposer,
          colorPreView, flStrawBtn, hueSlider, llTextColorInputContentView, panelContent,
          tvTextColor);
    }
    // Converts the last ID tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
