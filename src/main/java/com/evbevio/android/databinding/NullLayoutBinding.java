/*
 * Binds null_layout: a LinearLayout root holding a title and two content texts. bind finds the
 * three texts by id and exposes the root both through getRoot and as nullLayout. A missing text
 * ends in a NullPointerException that names its id.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;

public final class NullLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nullContent;

  @NonNull
  public final TextView nullContentNew;

  @NonNull
  public final LinearLayout nullLayout;

  @NonNull
  public final TextView nullTitle;

  /**
   * Only bind calls this, so every field is non-null.
   */
  private NullLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView nullContent,
      @NonNull TextView nullContentNew, @NonNull LinearLayout nullLayout,
      @NonNull TextView nullTitle) {
    this.rootView = rootView;
    this.nullContent = nullContent;
    this.nullContentNew = nullContentNew;
    this.nullLayout = nullLayout;
    this.nullTitle = nullTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NullLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NullLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attachment happens below when asked, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.null_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NullLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Example: with null_content present and null_content_new absent, the block breaks with id set
    // to R.id.null_content_new, and null_title is never looked up.
    missingId: {
      id = R.id.null_content;
      TextView nullContent = ViewBindings.findChildViewById(rootView, id);
      if (nullContent == null) {
        break missingId;
      }

      id = R.id.null_content_new;
      TextView nullContentNew = ViewBindings.findChildViewById(rootView, id);
      if (nullContentNew == null) {
        break missingId;
      }

      // The root is the nullLayout view itself, so no id lookup is made. The cast throws
      // ClassCastException if bind receives a root that is not a LinearLayout.
      LinearLayout nullLayout = (LinearLayout) rootView;

      id = R.id.null_title;
      TextView nullTitle = ViewBindings.findChildViewById(rootView, id);
      if (nullTitle == null) {
        break missingId;
      }

      // The root appears twice: as rootView and as nullLayout.
      return new NullLayoutBinding((LinearLayout) rootView, nullContent, nullContentNew, nullLayout,
          nullTitle);
    }
    // Turns the failing int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
