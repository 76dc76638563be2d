/*
 * Binds the layout_default_agent_editor_bottom layout, a LinearLayout root holding four
 * LinearLayouts named btnEditImage, btnSaveImage, btnSendToChat and btnStartBrush. Besides its own
 * inflate, it is used nested: LayoutAgentImageEditorViewerBinding calls bind on its bottomBar
 * view, so a view missing from that bar fails here and the exception propagates out of the outer
 * bind.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;

public final class LayoutDefaultAgentEditorBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the four fields is a LinearLayout container, matching the type each lookup in bind is
   * assigned to.
   */
  @NonNull
  public final LinearLayout btnEditImage;

  @NonNull
  public final LinearLayout btnSaveImage;

  @NonNull
  public final LinearLayout btnSendToChat;

  @NonNull
  public final LinearLayout btnStartBrush;

  /**
   * Private; bind is the only caller, and it passes only views it has found.
   */
  private LayoutDefaultAgentEditorBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnEditImage, @NonNull LinearLayout btnSaveImage,
      @NonNull LinearLayout btnSendToChat, @NonNull LinearLayout btnStartBrush) {
    this.rootView = rootView;
    this.btnEditImage = btnEditImage;
    this.btnSaveImage = btnSaveImage;
    this.btnSendToChat = btnSendToChat;
    this.btnStartBrush = btnStartBrush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefaultAgentEditorBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefaultAgentEditorBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_default_agent_editor_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefaultAgentEditorBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run edit, save, send, brush; the first one that returns null ends the block and
    // decides which id the error names.
    missingId: {
      id = R.id.btnEditImage;
      // findChildViewById is generic, so if the view with this id were not a LinearLayout the
      // assignment here would throw ClassCastException rather than give null.
      LinearLayout btnEditImage = ViewBindings.findChildViewById(rootView, id);
      if (btnEditImage == null) {
        break missingId;
      }

      id = R.id.btnSaveImage;
      LinearLayout btnSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveImage == null) {
        break missingId;
      }

      id = R.id.btnSendToChat;
      LinearLayout btnSendToChat = ViewBindings.findChildViewById(rootView, id);
      if (btnSendToChat == null) {
        break missingId;
      }

      id = R.id.btnStartBrush;
      LinearLayout btnStartBrush = ViewBindings.findChildViewById(rootView, id);
      if (btnStartBrush == null) {
        break missingId;
      }

      // The cast requires the bar's root to be a LinearLayout.
      return new LayoutDefaultAgentEditorBottomBinding((LinearLayout) rootView, btnEditImage,
          btnSaveImage, btnSendToChat, btnStartBrush);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
