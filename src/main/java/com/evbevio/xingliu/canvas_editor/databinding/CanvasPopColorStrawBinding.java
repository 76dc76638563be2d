/*
 * Inflates the canvas_pop_color_straw layout, whose root is a LinearLayout, and binds a
 * ColorStrawView plus three TextViews. Inflation goes through bind, which resolves each id in turn
 * and throws NullPointerException with the resource name of the first one missing. A parent is
 * used only for LayoutParams unless attachToParent is set, in which case the root is added to it
 * after inflation.
 */
package com.evbevio.xingliu.canvas_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.xingliu.canvas_editor.R;
import com.evbevio.xingliu.canvas_editor.weight.straw.ColorStrawView;

public final class CanvasPopColorStrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorStrawView colorStrawView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvComplete;

  /**
   * Private so that instances only come from bind with every reference already checked for null.
   */
  private CanvasPopColorStrawBinding(@NonNull LinearLayout rootView,
      @NonNull ColorStrawView colorStrawView, @NonNull TextView tvCancel, @NonNull TextView tvColor,
      @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.colorStrawView = colorStrawView;
    this.tvCancel = tvCancel;
    this.tvColor = tvColor;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanvasPopColorStrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root's layout_ attributes are dropped until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanvasPopColorStrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the LinearLayout root; with attachToParent true
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.canvas_pop_color_straw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanvasPopColorStrawBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.colorStrawView;
      ColorStrawView colorStrawView = ViewBindings.findChildViewById(rootView, id);
      if (colorStrawView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvColor;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is handed a root that is not a
      // LinearLayout.
      return new CanvasPopColorStrawBinding((LinearLayout) rootView, colorStrawView, tvCancel,
          tvColor, tvComplete);
    }
    // The message carries the resource name, for example the entry for tvComplete if only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
