/*
 * Exposes the show-case row's two TextViews, tvTitle and tvDesc, and the static ways to get its
 * binding: inflate a fresh item_agent_show_case_layout view, or attach to one that already exists.
 * The short overloads add DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads that take a component, which call ViewDataBinding with the layout id. The layout has
 * no variables, so nothing here fills either text.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evbevio.android.R;

/**
 * Binding for item_agent_show_case_layout with its id views.
 */
public abstract class ItemAgentShowCaseLayoutBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view with id tvDesc.
   */
  @NonNull
  public final TextView tvDesc;

  /**
   * Set once in the constructor from the view with id tvTitle.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order is tvDesc then tvTitle; the Impl must pass the slots in this order.
   */
  protected ItemAgentShowCaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDesc,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the row is not added to it.
   */
  @NonNull
  public static ItemAgentShowCaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgentShowCaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAgentShowCaseLayoutBinding>inflateInternal(inflater, R.layout.item_agent_show_case_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no layout params come from one.
   */
  @NonNull
  public static ItemAgentShowCaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgentShowCaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAgentShowCaseLayoutBinding>inflateInternal(inflater, R.layout.item_agent_show_case_layout, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_agent_show_case_layout instead of inflating a
   * new one.
   */
  public static ItemAgentShowCaseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAgentShowCaseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAgentShowCaseLayoutBinding)bind(component, view, R.layout.item_agent_show_case_layout);
  }
}
