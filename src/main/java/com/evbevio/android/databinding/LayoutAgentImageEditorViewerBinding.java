/*
 * Binds the layout_agent_image_editor_viewer layout: a FrameLayout root holding a ViewPager2, a
 * FrameLayout named layoutControl, and a top bar and a bottom bar that are bound in turn by
 * LayoutDefaultAgentEditorTopBarBinding and LayoutDefaultAgentEditorBottomBinding. inflate hands
 * the inflated root to bind, which checks bottomBar, layoutControl, topBar and viewPager in that
 * order and builds the nested bindings as it goes, so callers reach the bars' buttons through
 * topBar and bottomBar.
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
import androidx.viewpager2.widget.ViewPager2;

import com.evbevio.android.R;

public final class LayoutAgentImageEditorViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a raw view; its root is the view with id bottomBar in this
   * layout.
   */
  @NonNull
  public final LayoutDefaultAgentEditorBottomBinding bottomBar;

  @NonNull
  public final FrameLayout layoutControl;

  @NonNull
  public final LayoutDefaultAgentEditorTopBarBinding topBar;

  @NonNull
  public final ViewPager2 viewPager;

  private LayoutAgentImageEditorViewerBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutDefaultAgentEditorBottomBinding bottomBar,
      @NonNull FrameLayout layoutControl, @NonNull LayoutDefaultAgentEditorTopBarBinding topBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.layoutControl = layoutControl;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgentImageEditorViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgentImageEditorViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_agent_image_editor_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgentImageEditorViewerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottomBar;
      // Looked up as a plain View because only the nested binding's bind needs its concrete type.
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if a view inside the bar is missing,
      // so that error surfaces here, before layoutControl and the later views are checked.
      LayoutDefaultAgentEditorBottomBinding binding_bottomBar = LayoutDefaultAgentEditorBottomBinding.bind(bottomBar);

      id = R.id.layoutControl;
      FrameLayout layoutControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutControl == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      LayoutDefaultAgentEditorTopBarBinding binding_topBar = LayoutDefaultAgentEditorTopBarBinding.bind(topBar);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other class makes this cast throw ClassCastException.
      return new LayoutAgentImageEditorViewerBinding((FrameLayout) rootView, binding_bottomBar,
          layoutControl, binding_topBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
