/*
 * Declares the typed view fields for the data-binding layout
 * canvas_download_panel_format_selector. The layout holds a selector container with PNG and JPG
 * options, each paired with an image view marking whether it is selected. The class is abstract:
 * the static inflate and bind methods go through the data binding library, and the library returns
 * a concrete subclass that fills these fields. Overloads without a component argument supply
 * DataBindingUtil's default component and delegate to the component-taking versions, which are
 * marked deprecated.
 */
package com.evbevio.xingliu.canvas_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.xingliu.canvas_editor.R;
import com.ruffian.library.widget.RLinearLayout;

public abstract class CanvasDownloadPanelFormatSelectorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImageSelectedJpg;

  @NonNull
  public final ImageView ivImageSelectedPng;

  @NonNull
  public final LinearLayout llFormatSelectorJpg;

  @NonNull
  public final LinearLayout llFormatSelectorPng;

  @NonNull
  public final RLinearLayout rlFormatSelector;

  /**
   * Called by the concrete subclass with views it has already resolved. _localFieldCount is the
   * number of observable fields the binding tracks, and the library uses it to size its listener
   * storage.
   */
  protected CanvasDownloadPanelFormatSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImageSelectedJpg, ImageView ivImageSelectedPng,
      LinearLayout llFormatSelectorJpg, LinearLayout llFormatSelectorPng,
      RLinearLayout rlFormatSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImageSelectedJpg = ivImageSelectedJpg;
    this.ivImageSelectedPng = ivImageSelectedPng;
    this.llFormatSelectorJpg = llFormatSelectorJpg;
    this.llFormatSelectorPng = llFormatSelectorPng;
    this.rlFormatSelector = rlFormatSelector;
  }

  @NonNull
  public static CanvasDownloadPanelFormatSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CanvasDownloadPanelFormatSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and obtains the binding for it, attaching
    // to root only when attachToRoot is true.
    return ViewDataBinding.<CanvasDownloadPanelFormatSelectorBinding>inflateInternal(inflater, R.layout.canvas_download_panel_format_selector, root, attachToRoot, component);
  }

  @NonNull
  public static CanvasDownloadPanelFormatSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CanvasDownloadPanelFormatSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the attaching overload but with no parent and no attachment, so the caller places
    // the returned root.
    return ViewDataBinding.<CanvasDownloadPanelFormatSelectorBinding>inflateInternal(inflater, R.layout.canvas_download_panel_format_selector, null, false, component);
  }

  public static CanvasDownloadPanelFormatSelectorBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CanvasDownloadPanelFormatSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id, which looks up the binding class
    // for the layout and casts the result to this type.
    return (CanvasDownloadPanelFormatSelectorBinding)bind(component, view, R.layout.canvas_download_panel_format_selector);
  }
}
