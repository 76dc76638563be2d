/*
 * Binds the layout_default_agent_editor_top_bar layout, a FrameLayout root with two RFrameLayout
 * views, btnClose and btnShare. Besides direct inflation, LayoutAgentImageEditorViewerBinding
 * binds it through the topBar view it finds, so an absent btnClose or btnShare surfaces from that
 * outer bind as well.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.ruffian.library.widget.RFrameLayout;

public final class LayoutDefaultAgentEditorTopBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set once by the constructor; never null once an instance exists.
   */
  @NonNull
  public final RFrameLayout btnClose;

  @NonNull
  public final RFrameLayout btnShare;

  private LayoutDefaultAgentEditorTopBarBinding(@NonNull FrameLayout rootView,
      @NonNull RFrameLayout btnClose, @NonNull RFrameLayout btnShare) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefaultAgentEditorTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefaultAgentEditorTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the inflated root only when attachToRoot is false, which is why
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.layout_default_agent_editor_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefaultAgentEditorTopBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnClose;
      RFrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnShare;
      RFrameLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      return new LayoutDefaultAgentEditorTopBarBinding((FrameLayout) rootView, btnClose, btnShare);
    }
    // Resolves the int id of the missing view to its resource name, so the message names an entry
    // such as btnShare rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
