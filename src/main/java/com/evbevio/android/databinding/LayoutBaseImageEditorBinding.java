/*
 * Binds the layout_base_image_editor layout, whose FrameLayout root has no child views referenced
 * by id, so the binding holds only that root and bind does nothing but check and cast it.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbevio.android.R;

public final class LayoutBaseImageEditorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutBaseImageEditorBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseImageEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseImageEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_base_image_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseImageEditorBinding bind(@NonNull View rootView) {
    // This null check is all the validation bind does; with no children to look up, a null root is
    // reported with the message rootView instead of a missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than FrameLayout fails this cast with ClassCastException.
    return new LayoutBaseImageEditorBinding((FrameLayout) rootView);
  }
}
