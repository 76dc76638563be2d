/*
 * Exposes the model selection dialog's views: a drag handle, a search icon, a TabLayout with its
 * ViewPager2 pages and a selected-model settings view. The inflate and bind overloads all pass the
 * dialog_select_model_layout id to ViewDataBinding. The data binding library creates the concrete
 * subclass for that id. Overloads without a component use DataBindingUtil's default one.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evbevio.android.R;
import com.evbevio.xingliu.view.SelectedModelSettingView;
import com.ruffian.library.widget.RView;

public abstract class DialogSelectModelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSearchModel;

  @NonNull
  public final SelectedModelSettingView selectedModelSetting;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 tabViewPager;

  @NonNull
  public final RView vHandle;

  /**
   * Stores the five views the subclass resolved; the base constructor keeps the root and the
   * observable field count.
   */
  protected DialogSelectModelLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSearchModel,
      SelectedModelSettingView selectedModelSetting, TabLayout tabLayout, ViewPager2 tabViewPager,
      RView vHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearchModel = ivSearchModel;
    this.selectedModelSetting = selectedModelSetting;
    this.tabLayout = tabLayout;
    this.tabViewPager = tabViewPager;
    this.vHandle = vHandle;
  }

  @NonNull
  public static DialogSelectModelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)}
   *   instead.
   */
  @NonNull
  @Deprecated
  public static DialogSelectModelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root when attachToRoot is true, then binds and returns the tree as
    // this class.
    return ViewDataBinding.<DialogSelectModelLayoutBinding>inflateInternal(inflater, R.layout.dialog_select_model_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectModelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Entry point when no container exists yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)}
   *   instead.
   */
  @NonNull
  @Deprecated
  public static DialogSelectModelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root needs to be added to a hierarchy by the caller.
    return ViewDataBinding.<DialogSelectModelLayoutBinding>inflateInternal(inflater, R.layout.dialog_select_model_layout, null, false, component);
  }

  public static DialogSelectModelLayoutBinding bind(@NonNull View view) {
    // Binds an inflated view through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)} instead.
   */
  @Deprecated
  public static DialogSelectModelLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fetches the binding for this layout id on an existing view and casts it to this type.
    return (DialogSelectModelLayoutBinding)bind(component, view, R.layout.dialog_select_model_layout);
  }
}
