/*
 * Binds the download panel: a LinearLayout root with a close ImageView, a download RTextView, a
 * format selector RLinearLayout and two format TextViews. Both inflate overloads end in bind,
 * which looks the five children up in order and throws a NullPointerException naming the first one
 * missing. A binding is returned only when all five are present, so its fields can be used without
 * null checks.
 */
package com.evbevio.xingliu.canvas_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.xingliu.canvas_editor.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class CanvasPanelDownloadImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * RTextView and RLinearLayout come from com.ruffian.library.widget; the classes declared in the
   * layout must be assignable to these types, or bind throws ClassCastException.
   */
  @NonNull
  public final RTextView btnDownload;

  @NonNull
  public final RLinearLayout formatSelect;

  @NonNull
  public final TextView txtFormat;

  @NonNull
  public final TextView txtFormatDesc;

  private CanvasPanelDownloadImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull RTextView btnDownload,
      @NonNull RLinearLayout formatSelect, @NonNull TextView txtFormat,
      @NonNull TextView txtFormatDesc) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDownload = btnDownload;
    this.formatSelect = formatSelect;
    this.txtFormat = txtFormat;
    this.txtFormatDesc = txtFormatDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanvasPanelDownloadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanvasPanelDownloadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching happens after inflation;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.canvas_panel_download_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanvasPanelDownloadImageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      // The lookups stop at the first null, so a missing btnDownload means formatSelect and the
      // two TextViews are never checked.
      RTextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.formatSelect;
      RLinearLayout formatSelect = ViewBindings.findChildViewById(rootView, id);
      if (formatSelect == null) {
        break missingId;
      }

      id = R.id.txtFormat;
      TextView txtFormat = ViewBindings.findChildViewById(rootView, id);
      if (txtFormat == null) {
        break missingId;
      }

      id = R.id.txtFormatDesc;
      TextView txtFormatDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtFormatDesc == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; reaching this point means all five lookups returned
      // views.
      return new CanvasPanelDownloadImageBinding((LinearLayout) rootView, btnClose, btnDownload,
          formatSelect, txtFormat, txtFormatDesc);
    }
    // Example: if txtFormatDesc alone is absent, id holds R.id.txtFormatDesc and the message ends
    // with id/txtFormatDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
