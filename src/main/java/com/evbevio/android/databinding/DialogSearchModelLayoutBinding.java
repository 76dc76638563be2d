/*
 * Exposes the views of the model search dialog as public fields: a drag handle, the search box
 * with its logo, cancel and delete buttons, a history list, a result control and a selected-model
 * settings view. Static inflate and bind overloads hand the dialog_search_model_layout id to
 * ViewDataBinding. The data binding library then makes the concrete subclass that fills these
 * fields. Overloads without a component argument use the default component from DataBindingUtil.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evbevio.android.R;
import com.evbevio.xingliu.view.EnhancedModelSelectControlView;
import com.evbevio.xingliu.view.SelectedModelSettingView;
import com.ruffian.library.widget.RView;

/**
 * Kept abstract so the concrete subclass can supply the views; callers hold this type and read the
 * fields directly.
 */
public abstract class DialogSearchModelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView modelSearchCancelBtn;

  @NonNull
  public final ImageView modelSearchDeleteBtn;

  @NonNull
  public final EditText modelSearchEditText;

  @NonNull
  public final RecyclerView modelSearchHistory;

  @NonNull
  public final EnhancedModelSelectControlView modelSearchResult;

  @NonNull
  public final ImageView modelSearchSearchLogo;

  @NonNull
  public final SelectedModelSettingView selectedModelSetting;

  @NonNull
  public final RView vHandle;

  /**
   * Assigns views resolved by the subclass in parameter order; the base constructor receives the
   * root and the number of observable fields to track.
   */
  protected DialogSearchModelLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView modelSearchCancelBtn, ImageView modelSearchDeleteBtn,
      EditText modelSearchEditText, RecyclerView modelSearchHistory,
      EnhancedModelSelectControlView modelSearchResult, ImageView modelSearchSearchLogo,
      SelectedModelSettingView selectedModelSetting, RView vHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modelSearchCancelBtn = modelSearchCancelBtn;
    this.modelSearchDeleteBtn = modelSearchDeleteBtn;
    this.modelSearchEditText = modelSearchEditText;
    this.modelSearchHistory = modelSearchHistory;
    this.modelSearchResult = modelSearchResult;
    this.modelSearchSearchLogo = modelSearchSearchLogo;
    this.selectedModelSetting = selectedModelSetting;
    this.vHandle = vHandle;
  }

  @NonNull
  public static DialogSearchModelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)}
   *   instead.
   */
  @NonNull
  @Deprecated
  public static DialogSearchModelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_search_model_layout into root when attachToRoot is true, then binds the tree
    // and returns it typed as this class.
    return ViewDataBinding.<DialogSearchModelLayoutBinding>inflateInternal(inflater, R.layout.dialog_search_model_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSearchModelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)}
   *   instead.
   */
  @NonNull
  @Deprecated
  public static DialogSearchModelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must place the returned root view into a hierarchy.
    return ViewDataBinding.<DialogSearchModelLayoutBinding>inflateInternal(inflater, R.layout.dialog_search_model_layout, null, false, component);
  }

  public static DialogSearchModelLayoutBinding bind(@NonNull View view) {
    // Binds an existing view tree through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)} instead.
   */
  @Deprecated
  public static DialogSearchModelLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Requests the binding for this layout id on an existing view and casts the ViewDataBinding
    // result down to this type.
    return (DialogSearchModelLayoutBinding)bind(component, view, R.layout.dialog_search_model_layout);
  }
}
