/*
 * Gives typed access to the icon and text of an action-bar button item layout and offers static
 * factories that inflate that layout or attach to a view already inflated from it. Overloads
 * without a component supply DataBindingUtil's default component and delegate to their twins,
 * which pass the layout id to ViewDataBinding so it builds the concrete subclass and fills ivIcon
 * and tvText.
 */
package com.evbevio.xingliu.canvas_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evbevio.xingliu.canvas_editor.R;

/**
 * Binding for canvas_item_action_bar_button with its id views.
 */
public abstract class CanvasItemActionBarButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvText;

  protected CanvasItemActionBarButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @NonNull
  public static CanvasItemActionBarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CanvasItemActionBarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates canvas_item_action_bar_button under root, adding it there only if
    // attachToRoot is true.
    return ViewDataBinding.<CanvasItemActionBarButtonBinding>inflateInternal(inflater, R.layout.canvas_item_action_bar_button, root, attachToRoot, component);
  }

  @NonNull
  public static CanvasItemActionBarButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CanvasItemActionBarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no layout params until the
    // caller adds it.
    return ViewDataBinding.<CanvasItemActionBarButtonBinding>inflateInternal(inflater, R.layout.canvas_item_action_bar_button, null, false, component);
  }

  public static CanvasItemActionBarButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CanvasItemActionBarButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout, since bind picks the binding by its layout
    // id.
    return (CanvasItemActionBarButtonBinding)bind(component, view, R.layout.canvas_item_action_bar_button);
  }
}
