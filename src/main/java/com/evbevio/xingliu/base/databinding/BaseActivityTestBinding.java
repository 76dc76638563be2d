/*
 * Declares the binding type for the base_activity_test layout together with its static factories.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with that layout id. The short
 * overloads fill in DataBindingUtil's default component and delegate to the overloads that take
 * one explicitly. Flag and rebind handling is left to subclasses such as
 * BaseActivityTestBindingImpl.
 */
package com.evbevio.xingliu.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evbevio.xingliu.base.R;

/**
 * Binding for base_activity_test; it exposes no views, only the root.
 */
public abstract class BaseActivityTestBinding extends ViewDataBinding {
  /**
   * The local field count goes to ViewDataBinding unchanged; BaseActivityTestBindingImpl passes 0.
   */
  protected BaseActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BaseActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component through to the deprecated overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseActivityTestBinding>inflateInternal(inflater, R.layout.base_activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static BaseActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseActivityTestBinding>inflateInternal(inflater, R.layout.base_activity_test, null, false, component);
  }

  public static BaseActivityTestBinding bind(@NonNull View view) {
    // The binding comes from ViewDataBinding for this view and this layout id, and is then cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseActivityTestBinding)bind(component, view, R.layout.base_activity_test);
  }
}
