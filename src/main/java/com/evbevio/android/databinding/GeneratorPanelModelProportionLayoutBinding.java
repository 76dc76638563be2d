/*
 * Declares typed references to the five ID-bearing views of
 * generator_panel_model_proportion_layout, among them a RecyclerView read from the id
 * grid_proportion. The class is abstract: the static inflate and bind factories resolve the layout
 * through ViewDataBinding, which builds the concrete subclass and passes the views to the
 * protected constructor. Overloads without a component use DataBindingUtil's default one and
 * forward to the deprecated overloads that take it.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evbevio.android.R;
import com.ruffian.library.widget.RTextView;

public abstract class GeneratorPanelModelProportionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flHandle;

  @NonNull
  public final RecyclerView gridProportion;

  @NonNull
  public final TextView leadText;

  @NonNull
  public final LinearLayout pcLeadHotZone;

  @NonNull
  public final RTextView tvCopyWebsiteBtn;

  /**
   * Parameters run alphabetically by field name, so each view is assigned by its position in this
   * list, not by its position in the layout.
   */
  protected GeneratorPanelModelProportionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flHandle, RecyclerView gridProportion, TextView leadText,
      LinearLayout pcLeadHotZone, RTextView tvCopyWebsiteBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flHandle = flHandle;
    this.gridProportion = gridProportion;
    this.leadText = leadText;
    this.pcLeadHotZone = pcLeadHotZone;
    this.tvCopyWebsiteBtn = tvCopyWebsiteBtn;
  }

  @NonNull
  public static GeneratorPanelModelProportionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneratorPanelModelProportionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<GeneratorPanelModelProportionLayoutBinding>inflateInternal(inflater, R.layout.generator_panel_model_proportion_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GeneratorPanelModelProportionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Never attaches, because the component overload passes a null root and false to
    // inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneratorPanelModelProportionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GeneratorPanelModelProportionLayoutBinding>inflateInternal(inflater, R.layout.generator_panel_model_proportion_layout, null, false, component);
  }

  public static GeneratorPanelModelProportionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GeneratorPanelModelProportionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding by this layout ID, and the cast assumes the view was
    // inflated from this layout.
    return (GeneratorPanelModelProportionLayoutBinding)bind(component, view, R.layout.generator_panel_model_proportion_layout);
  }
}
