/*
 * Wraps the element control panel's copy, delete and replace text buttons as typed fields under
 * its LinearLayout root. Both inflate overloads build the tree from
 * R.layout.canvas_layout_element_control_panel and pass its root to bind. bind finds each button
 * by id in the order copy, delete, replace and throws on the first one that is absent.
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

/**
 * Holds the views of canvas_layout_element_control_panel under a LinearLayout root. Every field is non-null because bind
 * throws if any listed id is absent.
 */
public final class CanvasLayoutElementControlPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnReplace;

  private CanvasLayoutElementControlPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCopy, @NonNull TextView btnDelete, @NonNull TextView btnReplace) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnDelete = btnDelete;
    this.btnReplace = btnReplace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanvasLayoutElementControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanvasLayoutElementControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards, because an attached inflate returns the parent
    // rather than the panel's root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.canvas_layout_element_control_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanvasLayoutElementControlPanelBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the missing view.
    missingId: {
      id = R.id.btnCopy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnReplace;
      TextView btnReplace = ViewBindings.findChildViewById(rootView, id);
      if (btnReplace == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new CanvasLayoutElementControlPanelBinding((LinearLayout) rootView, btnCopy, btnDelete, btnReplace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
