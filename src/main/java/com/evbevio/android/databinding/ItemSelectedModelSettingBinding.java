/*
 * Gives typed access to the views of the item_selected_model_setting layout: a root frame, a logo
 * image, and text views for delete, title and weight value. Callers get an instance only through
 * the static inflate and bind factories. The undeprecated overloads pass the library's default
 * component to the deprecated ones, which give the layout id to ViewDataBinding and cast what
 * comes back. A concrete subclass fills the final view fields through the protected constructor
 * once the view tree has been mapped.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public abstract class ItemSelectedModelSettingBinding extends ViewDataBinding {
  /**
   * The layout's root view; the subclass fills it from slot 0 of its mapped view array.
   */
  @NonNull
  public final RLinearLayout frSelectedModelSettingItemFrame;

  @NonNull
  public final RImageView ivSelectedModelSettingImgLogo;

  @NonNull
  public final RTextView tvSelectedModelSettingDel;

  @NonNull
  public final RTextView tvSelectedModelSettingTitle;

  @NonNull
  public final RTextView tvSelectedModelSettingWeightValue;

  /**
   * The subclass passes views already cast to their widget types, and passes 0 for
   * _localFieldCount because it observes no fields; the base constructor runs before any field is
   * set.
   */
  protected ItemSelectedModelSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RLinearLayout frSelectedModelSettingItemFrame, RImageView ivSelectedModelSettingImgLogo,
      RTextView tvSelectedModelSettingDel, RTextView tvSelectedModelSettingTitle,
      RTextView tvSelectedModelSettingWeightValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frSelectedModelSettingItemFrame = frSelectedModelSettingItemFrame;
    this.ivSelectedModelSettingImgLogo = ivSelectedModelSettingImgLogo;
    this.tvSelectedModelSettingDel = tvSelectedModelSettingDel;
    this.tvSelectedModelSettingTitle = tvSelectedModelSettingTitle;
    this.tvSelectedModelSettingWeightValue = tvSelectedModelSettingWeightValue;
  }

  /**
   * Inflates a new tree, using root for layout parameters; the tree is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ItemSelectedModelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The returned object is the concrete binding that the data binding library creates for the
   * layout id, so the cast to this abstract type holds.
   */
  @NonNull
  @Deprecated
  public static ItemSelectedModelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSelectedModelSettingBinding)ViewDataBinding.<ItemSelectedModelSettingBinding>inflateInternal(inflater, R.layout.item_selected_model_setting, root, attachToRoot, component);
  }

  /**
   * With no parent, layout attributes that need a parent are not applied, and the new tree is left
   * detached.
   */
  @NonNull
  public static ItemSelectedModelSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectedModelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSelectedModelSettingBinding)ViewDataBinding.<ItemSelectedModelSettingBinding>inflateInternal(inflater, R.layout.item_selected_model_setting, null, false, component);
  }

  /**
   * Wraps an existing tree instead of inflating one; view is expected to be the root of
   * item_selected_model_setting, because the layout id is checked against it.
   */
  public static ItemSelectedModelSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectedModelSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSelectedModelSettingBinding)bind(component, view, R.layout.item_selected_model_setting);
  }
}
