/*
 * Binds canvas_text_edit_panel_style, a LinearLayout root holding an inner LinearLayout, a
 * RecyclerView, a SeekBar and an RTextView. inflate produces the tree, and bind looks up those
 * four children by ID in order, aborting at the first missing one with an exception that names it.
 * As in the color panel binding, panelContent is the root itself rather than a looked-up child.
 */
package com.evbevio.xingliu.canvas_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.xingliu.canvas_editor.R;
import com.ruffian.library.widget.RTextView;

public final class CanvasTextEditPanelStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTextSizeContentView;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout panelContent;

  @NonNull
  public final RecyclerView rvTextStyleMenu;

  @NonNull
  public final SeekBar sbTextSize;

  @NonNull
  public final RTextView tvTextSize;

  private CanvasTextEditPanelStyleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTextSizeContentView, @NonNull LinearLayout panelContent,
      @NonNull RecyclerView rvTextStyleMenu, @NonNull SeekBar sbTextSize,
      @NonNull RTextView tvTextSize) {
    this.rootView = rootView;
    this.llTextSizeContentView = llTextSizeContentView;
    this.panelContent = panelContent;
    this.rvTextStyleMenu = rvTextStyleMenu;
    this.sbTextSize = sbTextSize;
    this.tvTextSize = tvTextSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanvasTextEditPanelStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanvasTextEditPanelStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens in the next step, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.canvas_text_edit_panel_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanvasTextEditPanelStyleBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so the error path can report which ID broke out of the
    // block. For example, a layout lacking sbTextSize passes the first two lookups and throws
    // naming sbTextSize.
    missingId: {
      id = R.id.llTextSizeContentView;
      LinearLayout llTextSizeContentView = ViewBindings.findChildViewById(rootView, id);
      if (llTextSizeContentView == null) {
        break missingId;
      }

      // Taken by casting the root, not by a search, so it cannot trigger the missing-ID path; a
      // root of another type fails here with ClassCastException.
      LinearLayout panelContent = (LinearLayout) rootView;

      id = R.id.rvTextStyleMenu;
      RecyclerView rvTextStyleMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvTextStyleMenu == null) {
        break missingId;
      }

      id = R.id.sbTextSize;
      SeekBar sbTextSize = ViewBindings.findChildViewById(rootView, id);
      if (sbTextSize == null) {
        break missingId;
      }

      id = R.id.tvTextSize;
      RTextView tvTextSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSize == null) {
        break missingId;
      }

      return new CanvasTextEditPanelStyleBinding((LinearLayout) rootView, llTextSizeContentView,
          panelContent, rvTextStyleMenu, sbTextSize, tvTextSize);
    }
    // Converts the failing ID to its package:type/entry resource name so the error identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
