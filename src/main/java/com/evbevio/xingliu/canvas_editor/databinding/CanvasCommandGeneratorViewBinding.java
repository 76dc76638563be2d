/*
 * Holds direct references to the views of the canvas_command_generator_view layout, whose root is
 * a FrameLayout. Callers get the back button, the content and state containers, the two state
 * icons, the shimmer container and the prompt text without looking them up each time. Both inflate
 * overloads inflate the layout and pass its root to bind. bind finds each required child by id and
 * builds the instance. bind can also be called on a view inflated elsewhere. An instance exists
 * only when all seven children were found.
 */
package com.evbevio.xingliu.canvas_editor.databinding;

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

import com.evbevio.xingliu.canvas_editor.R;
import com.evbevio.xingliu.component.uicomponent.shimmer.ShimmerFrameLayout;
import com.ruffian.library.widget.RFrameLayout;

public final class CanvasCommandGeneratorViewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as the layout's FrameLayout
   * root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RFrameLayout btnBack;

  @NonNull
  public final FrameLayout flGeneratorContent;

  @NonNull
  public final FrameLayout flGeneratorState;

  @NonNull
  public final ImageView ivStateComplete;

  @NonNull
  public final ImageView ivStateLoading;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TextView tvPrompt;

  private CanvasCommandGeneratorViewBinding(@NonNull FrameLayout rootView,
      @NonNull RFrameLayout btnBack, @NonNull FrameLayout flGeneratorContent,
      @NonNull FrameLayout flGeneratorState, @NonNull ImageView ivStateComplete,
      @NonNull ImageView ivStateLoading, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.flGeneratorContent = flGeneratorContent;
    this.flGeneratorState = flGeneratorState;
    this.ivStateComplete = ivStateComplete;
    this.ivStateLoading = ivStateLoading;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanvasCommandGeneratorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout is inflated with no parent to supply its root layout params,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanvasCommandGeneratorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below. The parent is still
    // passed so that the root gets layout params built for it. When attachToParent is true, parent
    // must be non-null because it is dereferenced.
    View root = inflater.inflate(R.layout.canvas_command_generator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanvasCommandGeneratorViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view, so only that view is
      // reported even if several are missing.
      id = R.id.btnBack;
      RFrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.flGeneratorContent;
      FrameLayout flGeneratorContent = ViewBindings.findChildViewById(rootView, id);
      if (flGeneratorContent == null) {
        break missingId;
      }

      id = R.id.flGeneratorState;
      FrameLayout flGeneratorState = ViewBindings.findChildViewById(rootView, id);
      if (flGeneratorState == null) {
        break missingId;
      }

      id = R.id.ivStateComplete;
      ImageView ivStateComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivStateComplete == null) {
        break missingId;
      }

      id = R.id.ivStateLoading;
      ImageView ivStateLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivStateLoading == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.tvPrompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The cast requires the root to be a FrameLayout;
      // any other root type throws ClassCastException here.
      return new CanvasCommandGeneratorViewBinding((FrameLayout) rootView, btnBack,
          flGeneratorContent, flGeneratorState, ivStateComplete, ivStateLoading, shimmerFrameLayout,
          tvPrompt);
    }
    // getResourceName returns the full name in package:id/entry form. For example, a missing
    // prompt view yields a message ending in id/tvPrompt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
