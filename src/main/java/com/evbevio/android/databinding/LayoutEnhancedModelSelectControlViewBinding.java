/*
 * Binds the layout_enhanced_model_select_control_view layout, a LinearLayout root holding a
 * LoadingLayout and a RecyclerView named rvEnhancedModel. inflate turns the layout into views and
 * passes its root to bind. bind finds loadingView and then rvEnhancedModel by id and throws
 * NullPointerException with the resource name of the first one absent, so a built binding always
 * has both.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.evbevio.xingliu.view.LoadingLayout;

public final class LayoutEnhancedModelSelectControlViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingLayout loadingView;

  @NonNull
  public final RecyclerView rvEnhancedModel;

  /**
   * Private; bind is the only caller.
   */
  private LayoutEnhancedModelSelectControlViewBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout loadingView, @NonNull RecyclerView rvEnhancedModel) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rvEnhancedModel = rvEnhancedModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnhancedModelSelectControlViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnhancedModelSelectControlViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; with a non-null parent it
    // still gets layout params from that parent.
    View root = inflater.inflate(R.layout.layout_enhanced_model_select_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnhancedModelSelectControlViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.loadingView;
      LoadingLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvEnhancedModel;
      RecyclerView rvEnhancedModel = ViewBindings.findChildViewById(rootView, id);
      if (rvEnhancedModel == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class makes this cast throw ClassCastException
      // after both lookups have passed.
      return new LayoutEnhancedModelSelectControlViewBinding((LinearLayout) rootView, loadingView,
          rvEnhancedModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
