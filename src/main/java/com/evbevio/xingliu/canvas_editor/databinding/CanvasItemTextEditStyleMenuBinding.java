/*
 * Gives typed access to the button frame and the selected and unselected images of the text style
 * menu item layout, and offers static factories that inflate that layout or attach to a view
 * already built from it. Component-free overloads pass DataBindingUtil's default component to
 * their twins, which give the layout id to ViewDataBinding so it creates the concrete subclass and
 * fills the three view fields.
 */
package com.evbevio.xingliu.canvas_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evbevio.xingliu.canvas_editor.R;

/**
 * Binding for canvas_item_text_edit_style_menu with its id views.
 */
public abstract class CanvasItemTextEditStyleMenuBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTextStyleMenuBtn;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivUnSelected;

  /**
   * Subclasses pass the three views already found in the inflated tree, in this order: frame,
   * selected image, unselected image.
   */
  protected CanvasItemTextEditStyleMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTextStyleMenuBtn,
      ImageView ivSelected,
      ImageView ivUnSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTextStyleMenuBtn = flTextStyleMenuBtn;
    this.ivSelected = ivSelected;
    this.ivUnSelected = ivUnSelected;
  }

  @NonNull
  public static CanvasItemTextEditStyleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CanvasItemTextEditStyleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates canvas_item_text_edit_style_menu under root and attaches it there
    // only when attachToRoot is true.
    return ViewDataBinding.<CanvasItemTextEditStyleMenuBinding>inflateInternal(inflater, R.layout.canvas_item_text_edit_style_menu, root, attachToRoot, component);
  }

  @NonNull
  public static CanvasItemTextEditStyleMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CanvasItemTextEditStyleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CanvasItemTextEditStyleMenuBinding>inflateInternal(inflater, R.layout.canvas_item_text_edit_style_menu, null, false, component);
  }

  public static CanvasItemTextEditStyleMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CanvasItemTextEditStyleMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout, since bind resolves the binding by its
    // layout id.
    return (CanvasItemTextEditStyleMenuBinding)bind(component, view, R.layout.canvas_item_text_edit_style_menu);
  }
}
