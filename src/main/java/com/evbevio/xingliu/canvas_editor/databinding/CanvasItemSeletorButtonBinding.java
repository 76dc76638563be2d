/*
 * Gives typed access to the rtButton RTextView of the selector button item layout and offers
 * static factories that inflate that layout or attach to a view already built from it.
 * Component-free overloads pass DataBindingUtil's default component to their twins, which give the
 * layout id to ViewDataBinding so it creates the concrete subclass.
 */
package com.evbevio.xingliu.canvas_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evbevio.xingliu.canvas_editor.R;
import com.ruffian.library.widget.RTextView;

/**
 * Binding for canvas_item_seletor_button with its id views.
 */
public abstract class CanvasItemSeletorButtonBinding extends ViewDataBinding {
  @NonNull
  public final RTextView rtButton;

  /**
   * Only subclasses call this, with rtButton already found in the inflated tree.
   */
  protected CanvasItemSeletorButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView rtButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rtButton = rtButton;
  }

  @NonNull
  public static CanvasItemSeletorButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CanvasItemSeletorButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params to the inflated view even when attachToRoot is false.
    return ViewDataBinding.<CanvasItemSeletorButtonBinding>inflateInternal(inflater, R.layout.canvas_item_seletor_button, root, attachToRoot, component);
  }

  @NonNull
  public static CanvasItemSeletorButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CanvasItemSeletorButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CanvasItemSeletorButtonBinding>inflateInternal(inflater, R.layout.canvas_item_seletor_button, null, false, component);
  }

  public static CanvasItemSeletorButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CanvasItemSeletorButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // bind chooses the binding by layout id, so the cast holds only for a view from
    // canvas_item_seletor_button.
    return (CanvasItemSeletorButtonBinding)bind(component, view, R.layout.canvas_item_seletor_button);
  }
}
