/*
 * Wraps the fragment_model_tab_content layout, whose FrameLayout root holds a single
 * EnhancedModelSelectControlView. bind looks up that one child by id and throws a
 * NullPointerException naming the id if it is absent. Because the constructor is private and
 * called only after that lookup succeeds, viewModelControl is never null.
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
import com.evbevio.xingliu.view.EnhancedModelSelectControlView;

public final class FragmentModelTabContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by id beneath the root, so the lookup succeeds as long as a view with this id exists
   * inside the layout's tree.
   */
  @NonNull
  public final EnhancedModelSelectControlView viewModelControl;

  private FragmentModelTabContentBinding(@NonNull FrameLayout rootView,
      @NonNull EnhancedModelSelectControlView viewModelControl) {
    this.rootView = rootView;
    this.viewModelControl = viewModelControl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModelTabContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelTabContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the view is attached below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_model_tab_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModelTabContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.viewModelControl;
      // The result is assigned straight to the custom view type, so a view with this id that is of
      // another class fails the cast instead of returning null.
      EnhancedModelSelectControlView viewModelControl = ViewBindings.findChildViewById(rootView, id);
      if (viewModelControl == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new FragmentModelTabContentBinding((FrameLayout) rootView, viewModelControl);
    }
    // With a single lookup, id here can only be R.id.viewModelControl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
