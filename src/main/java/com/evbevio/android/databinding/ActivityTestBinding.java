/*
 * Declares the data-binding holder for the activity_test layout, exposing its toolbar_view
 * LinearLayout, while ActivityTestBindingImpl holds the binding state. The inflate and bind
 * overloads without a component fetch DataBindingUtil's default component. They forward to the
 * deprecated overloads, which call the ViewDataBinding helpers with this layout's id.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout toolbarView;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; ActivityTestBindingImpl
   * passes zero.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarView = toolbarView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding created for this layout id, and the cast expects it to be
    // an ActivityTestBinding.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
