/*
 * Binds the activity_start layout, rooted in a FrameLayout, to its logo image, its version text
 * and a custom OneStartDialog view. Both inflate overloads inflate the layout and pass its root to
 * bind. bind needs all three views present and throws on the first one missing.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.evbevio.xingliu.view.OneStartDialog;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mainLogo;

  @NonNull
  public final OneStartDialog oneStartDialog;

  @NonNull
  public final TextView startVersion;

  private ActivityStartBinding(@NonNull FrameLayout rootView, @NonNull ImageView mainLogo,
      @NonNull OneStartDialog oneStartDialog, @NonNull TextView startVersion) {
    this.rootView = rootView;
    this.mainLogo = mainLogo;
    this.oneStartDialog = oneStartDialog;
    this.startVersion = startVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. The parent only supplies layout
    // params unless attachToParent adds the root to it afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    missingId: {
      id = R.id.main_logo;
      ImageView mainLogo = ViewBindings.findChildViewById(rootView, id);
      if (mainLogo == null) {
        break missingId;
      }

      id = R.id.oneStartDialog;
      // The generic lookup casts its result to OneStartDialog, so the view with id oneStartDialog
      // must be that class or a ClassCastException follows.
      OneStartDialog oneStartDialog = ViewBindings.findChildViewById(rootView, id);
      if (oneStartDialog == null) {
        break missingId;
      }

      id = R.id.start_version;
      TextView startVersion = ViewBindings.findChildViewById(rootView, id);
      if (startVersion == null) {
        break missingId;
      }

      // All three views were found by this point, and the root must be a FrameLayout for this cast
      // to pass.
      return new ActivityStartBinding((FrameLayout) rootView, mainLogo, oneStartDialog,
          startVersion);
    }
    // Example: if only start_version is absent, id holds R.id.start_version here and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
