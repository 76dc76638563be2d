/*
 * Binds the alpha panel, a LinearLayout root holding a close button, a value bubble TextView and a
 * SeekBar, and exposes them as final fields. Both inflate overloads end in bind, which looks the
 * three views up beneath the root in a fixed order and throws a NullPointerException naming the
 * first absent id. A binding is built only once all three views are found.
 */
package com.evbevio.xingliu.canvas_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.xingliu.canvas_editor.R;

public final class CanvasPanelChangeAlphaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView bubbleValuePop;

  @NonNull
  public final SeekBar sbChangeAlpha;

  private CanvasPanelChangeAlphaBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView bubbleValuePop, @NonNull SeekBar sbChangeAlpha) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.bubbleValuePop = bubbleValuePop;
    this.sbChangeAlpha = sbChangeAlpha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanvasPanelChangeAlphaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanvasPanelChangeAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is the next step, so callers
    // passing attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.canvas_panel_change_alpha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanvasPanelChangeAlphaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnClose;
      // Lookups run in the order btnClose, bubbleValuePop, sbChangeAlpha, and the first null one
      // decides which id is reported.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.bubbleValuePop;
      TextView bubbleValuePop = ViewBindings.findChildViewById(rootView, id);
      if (bubbleValuePop == null) {
        break missingId;
      }

      id = R.id.sbChangeAlpha;
      SeekBar sbChangeAlpha = ViewBindings.findChildViewById(rootView, id);
      if (sbChangeAlpha == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise a ClassCastException
      // is thrown instead of a binding being returned.
      return new CanvasPanelChangeAlphaBinding((LinearLayout) rootView, btnClose, bubbleValuePop,
          sbChangeAlpha);
    }
    // Example: with btnClose found but bubbleValuePop absent, id holds R.id.bubbleValuePop, so the
    // message ends with id/bubbleValuePop and sbChangeAlpha is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
