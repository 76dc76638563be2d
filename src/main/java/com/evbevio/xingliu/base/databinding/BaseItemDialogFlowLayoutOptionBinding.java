/*
 * Declares the data-binding holder for a flow-layout option item, exposing an icon and a text
 * view. All inflate and bind overloads end in ViewDataBinding with this layout's id and a binding
 * component. The short forms supply DataBindingUtil's default component. The two view fields are
 * set once, through the protected constructor, by the concrete subclass.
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
 * Binding for base_item_dialog_flow_layout_option with its id views.
 */
public abstract class BaseItemDialogFlowLayoutOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRefWebIcon;

  @NonNull
  public final TextView tvRefWebUrl;

  /**
   * The views arrive already located, icon first and then text. _localFieldCount tells the base
   * how many observed fields it tracks.
   */
  protected BaseItemDialogFlowLayoutOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRefWebIcon,
      TextView tvRefWebUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRefWebIcon = ivRefWebIcon;
    this.tvRefWebUrl = tvRefWebUrl;
  }

  @NonNull
  public static BaseItemDialogFlowLayoutOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a component installed through DataBindingUtil is
    // used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseItemDialogFlowLayoutOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates this layout id and returns its binding, typed here as this class.
    return ViewDataBinding.<BaseItemDialogFlowLayoutOptionBinding>inflateInternal(inflater, R.layout.base_item_dialog_flow_layout_option, root, attachToRoot, component);
  }

  @NonNull
  public static BaseItemDialogFlowLayoutOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseItemDialogFlowLayoutOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<BaseItemDialogFlowLayoutOptionBinding>inflateInternal(inflater, R.layout.base_item_dialog_flow_layout_option, null, false, component);
  }

  public static BaseItemDialogFlowLayoutOptionBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate forms.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseItemDialogFlowLayoutOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this type, so view must be the root of
    // base_item_dialog_flow_layout_option.
    return (BaseItemDialogFlowLayoutOptionBinding)bind(component, view, R.layout.base_item_dialog_flow_layout_option);
  }
}
