/*
 * Declares the data-binding holder for the simple loading dialog layout, exposing its loading
 * image and its description text. All inflate and bind overloads end in ViewDataBinding with this
 * layout's id and a binding component. The short forms supply DataBindingUtil's default component.
 * The view fields are set once, through the protected constructor, by the concrete subclass.
 */
package com.evbevio.xingliu.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evbevio.xingliu.base.R;

/**
 * Binding for base_dialog_simple_loading with its id views.
 */
public abstract class BaseDialogSimpleLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvDesc;

  /**
   * The subclass passes views it has already located. _localFieldCount is the number of observed
   * fields the base tracks.
   */
  protected BaseDialogSimpleLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLoading,
      TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoading = ivLoading;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static BaseDialogSimpleLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a component installed through DataBindingUtil is
    // used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogSimpleLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates this layout id and returns its binding, typed here as this class.
    return ViewDataBinding.<BaseDialogSimpleLoadingBinding>inflateInternal(inflater, R.layout.base_dialog_simple_loading, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDialogSimpleLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogSimpleLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<BaseDialogSimpleLoadingBinding>inflateInternal(inflater, R.layout.base_dialog_simple_loading, null, false, component);
  }

  public static BaseDialogSimpleLoadingBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate forms.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogSimpleLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this type, so view must be the root of
    // base_dialog_simple_loading.
    return (BaseDialogSimpleLoadingBinding)bind(component, view, R.layout.base_dialog_simple_loading);
  }
}
