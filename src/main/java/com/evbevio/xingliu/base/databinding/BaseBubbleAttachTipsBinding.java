/*
 * Declares the binding type for the base_bubble_attach_tips layout, whose one id view is the tips
 * TextView. The static factories all end in ViewDataBinding.inflateInternal or bind with that
 * layout id, and the short overloads add DataBindingUtil's default component. A subclass such as
 * BaseBubbleAttachTipsBindingImpl passes the TextView into the constructor, which fixes the public
 * field.
 */
package com.evbevio.xingliu.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evbevio.xingliu.base.R;

/**
 * Binding for base_bubble_attach_tips with its id views.
 */
public abstract class BaseBubbleAttachTipsBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and final after that. BaseBubbleAttachTipsBindingImpl passes slot
   * 1 of the mapped views here.
   */
  @NonNull
  public final TextView tvTips;

  protected BaseBubbleAttachTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTips) {
    // The field count goes to ViewDataBinding unchanged; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTips = tvTips;
  }

  @NonNull
  public static BaseBubbleAttachTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseBubbleAttachTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseBubbleAttachTipsBinding>inflateInternal(inflater, R.layout.base_bubble_attach_tips, root, attachToRoot, component);
  }

  @NonNull
  public static BaseBubbleAttachTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseBubbleAttachTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseBubbleAttachTipsBinding>inflateInternal(inflater, R.layout.base_bubble_attach_tips, null, false, component);
  }

  public static BaseBubbleAttachTipsBinding bind(@NonNull View view) {
    // The binding comes from ViewDataBinding for this view and this layout id, and is then cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseBubbleAttachTipsBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseBubbleAttachTipsBinding)bind(component, view, R.layout.base_bubble_attach_tips);
  }
}
