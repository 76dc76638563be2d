/*
 * Wraps the case-detail footer layout, whose root is a FrameLayout, for view binding; it
 * references no child views. inflate creates the layout, optionally adds it to the parent by hand,
 * and passes the root to bind, which only null-checks and casts it.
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

public final class AgentCaseDetailFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AgentCaseDetailFooterLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentCaseDetailFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentCaseDetailFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached below rather than by the inflater, so the returned root is the footer
    // itself and not the parent.
    View root = inflater.inflate(R.layout.agent_case_detail_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentCaseDetailFooterLayoutBinding bind(@NonNull View rootView) {
    // Explicit check, because there are no child lookups here that would otherwise fail on a null
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a FrameLayout.
    return new AgentCaseDetailFooterLayoutBinding((FrameLayout) rootView);
  }
}
