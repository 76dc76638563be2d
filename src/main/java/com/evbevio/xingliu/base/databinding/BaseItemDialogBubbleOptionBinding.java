/*
 * Declares the data-binding holder for a bubble option list item, exposing a divider, an option
 * icon and option text. Every inflate and bind overload ends in ViewDataBinding with this layout's
 * id and a binding component. The short forms supply DataBindingUtil's default component. The
 * three view fields are set once, through the protected constructor, by the concrete subclass.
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
 * Binding for base_item_dialog_bubble_option with its id views.
 */
public abstract class BaseItemDialogBubbleOptionBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final TextView tvOption;

  /**
   * The views arrive already located, in the order divider, icon, text. _localFieldCount tells the
   * base how many observed fields it tracks.
   */
  protected BaseItemDialogBubbleOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider,
      ImageView ivOption,
      TextView tvOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivOption = ivOption;
    this.tvOption = tvOption;
  }

  @NonNull
  public static BaseItemDialogBubbleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a component installed through DataBindingUtil
    // applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseItemDialogBubbleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates this layout id and returns its binding, typed here as this class.
    return ViewDataBinding.<BaseItemDialogBubbleOptionBinding>inflateInternal(inflater, R.layout.base_item_dialog_bubble_option, root, attachToRoot, component);
  }

  @NonNull
  public static BaseItemDialogBubbleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseItemDialogBubbleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<BaseItemDialogBubbleOptionBinding>inflateInternal(inflater, R.layout.base_item_dialog_bubble_option, null, false, component);
  }

  public static BaseItemDialogBubbleOptionBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate forms do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseItemDialogBubbleOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this type, so view must be the root of
    // base_item_dialog_bubble_option.
    return (BaseItemDialogBubbleOptionBinding)bind(component, view, R.layout.base_item_dialog_bubble_option);
  }
}
