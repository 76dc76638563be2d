/*
 * Binds the dialog_image_full_screen_zoom_in_new layout by looking up its two required child
 * views, an indicator and a pager, below a FrameLayout root. Both inflate overloads end in bind.
 * bind either returns a binding holding both views or throws, naming the first id it could not
 * find.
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
import com.evbevio.xingliu.view.LibIndicatorView;
import com.evbevio.xingliu.view.viewer.ImageDynamicAspectViewPager;

public final class DialogImageFullScreenZoomInNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LibIndicatorView icView;

  @NonNull
  public final ImageDynamicAspectViewPager vpImage;

  private DialogImageFullScreenZoomInNewBinding(@NonNull FrameLayout rootView,
      @NonNull LibIndicatorView icView, @NonNull ImageDynamicAspectViewPager vpImage) {
    this.rootView = rootView;
    this.icView = icView;
    this.vpImage = vpImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageFullScreenZoomInNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageFullScreenZoomInNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand afterwards. With attachToParent true,
    // parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.dialog_image_full_screen_zoom_in_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageFullScreenZoomInNewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with the id of that view for the error below.
    int id;
    missingId: {
      id = R.id.icView;
      LibIndicatorView icView = ViewBindings.findChildViewById(rootView, id);
      if (icView == null) {
        break missingId;
      }

      // This lookup runs only after icView was found. A layout missing both views therefore
      // reports icView.
      id = R.id.vpImage;
      ImageDynamicAspectViewPager vpImage = ViewBindings.findChildViewById(rootView, id);
      if (vpImage == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so a view of any other root type throws ClassCastException
      // even when both children exist.
      return new DialogImageFullScreenZoomInNewBinding((FrameLayout) rootView, icView, vpImage);
    }
    // getResourceName returns the full resource name of the missing id, in the form
    // package:type/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
