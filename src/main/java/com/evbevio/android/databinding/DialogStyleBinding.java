/*
 * Binds the dialog_style layout, a FrameLayout root with four TextViews: a custom title, a yes
 * label, a content text and a style text. inflate produces the tree and forwards its root to bind,
 * which resolves the four children in order and builds the holder only when every lookup succeeds.
 * The holder's fields are final, and each points at a view inside the tree returned by getRoot.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;

public final class DialogStyleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogCustomTitle;

  @NonNull
  public final TextView dialogCustomYes;

  @NonNull
  public final TextView startContent1;

  @NonNull
  public final TextView styleText;

  private DialogStyleBinding(@NonNull FrameLayout rootView, @NonNull TextView dialogCustomTitle,
      @NonNull TextView dialogCustomYes, @NonNull TextView startContent1,
      @NonNull TextView styleText) {
    this.rootView = rootView;
    this.dialogCustomTitle = dialogCustomTitle;
    this.dialogCustomYes = dialogCustomYes;
    this.startContent1 = startContent1;
    this.styleText = styleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStyleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Child ids use underscores while the fields are camelCase; for example dialog_custom_yes is
    // stored in dialogCustomYes.
    missingId: {
      id = R.id.dialog_custom_title;
      TextView dialogCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomTitle == null) {
        break missingId;
      }

      id = R.id.dialog_custom_yes;
      TextView dialogCustomYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomYes == null) {
        break missingId;
      }

      id = R.id.start_content1;
      TextView startContent1 = ViewBindings.findChildViewById(rootView, id);
      if (startContent1 == null) {
        break missingId;
      }

      id = R.id.style_text;
      TextView styleText = ViewBindings.findChildViewById(rootView, id);
      if (styleText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another type fails here even
      // when all four children exist.
      return new DialogStyleBinding((FrameLayout) rootView, dialogCustomTitle, dialogCustomYes,
          startContent1, styleText);
    }
    // If start_content1 alone is missing, the first two lookups pass and the message ends with
    // id/start_content1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
