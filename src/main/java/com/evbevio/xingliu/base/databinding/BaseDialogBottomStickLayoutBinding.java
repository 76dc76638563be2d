/*
 * Declares the data-binding holder for the bottom stick layout, exposing its content frame and its
 * title text. Every inflate and bind overload ends in a ViewDataBinding call that carries this
 * layout's id and a binding component. The short forms fill in DataBindingUtil's default
 * component. The two view fields are set once, through the protected constructor, by the concrete
 * subclass.
 */
package com.evbevio.xingliu.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evbevio.xingliu.base.R;

/**
 * Binding for base_dialog_bottom_stick_layout with its id views.
 */
public abstract class BaseDialogBottomStickLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already located in the layout, and _localFieldCount tells the base how many
   * observed fields it must track.
   */
  protected BaseDialogBottomStickLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BaseDialogBottomStickLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a component installed through DataBindingUtil
    // applies to this call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogBottomStickLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout id and returns its binding, which is typed here as this
    // class.
    return ViewDataBinding.<BaseDialogBottomStickLayoutBinding>inflateInternal(inflater, R.layout.base_dialog_bottom_stick_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDialogBottomStickLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogBottomStickLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<BaseDialogBottomStickLayoutBinding>inflateInternal(inflater, R.layout.base_dialog_bottom_stick_layout, null, false, component);
  }

  public static BaseDialogBottomStickLayoutBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate forms do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogBottomStickLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this type, so view must be the root of
    // base_dialog_bottom_stick_layout.
    return (BaseDialogBottomStickLayoutBinding)bind(component, view, R.layout.base_dialog_bottom_stick_layout);
  }
}
