/*
 * Declares the binding type for the normal-text agent output layout. It has no view fields, only
 * the AgentNormalTextEntity variable, plus factory methods that inflate that layout or attach to
 * an existing view of it. Subclasses implement setAgentNormalTextEntity and update the views.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentNormalTextEntity;

public abstract class ItemAgentOutputNormalTextBinding extends ViewDataBinding {

  /**
   * Holds the last entity passed to the setter; the getter returns it, and it is null until set.
   */
  @Bindable
  protected AgentNormalTextEntity mAgentNormalTextEntity;

  protected ItemAgentOutputNormalTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAgentNormalTextEntity(
      @Nullable AgentNormalTextEntity agentNormalTextEntity);

  @Nullable
  public AgentNormalTextEntity getAgentNormalTextEntity() {
    return mAgentNormalTextEntity;
  }

  /**
   * Uses the default component. With attachToRoot false, the parent only supplies layout params.
   */
  @NonNull
  public static ItemAgentOutputNormalTextBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgentOutputNormalTextBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAgentOutputNormalTextBinding>inflateInternal(inflater, R.layout.item_agent_output_normal_text, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is unattached.
   */
  @NonNull
  public static ItemAgentOutputNormalTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgentOutputNormalTextBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAgentOutputNormalTextBinding>inflateInternal(inflater, R.layout.item_agent_output_normal_text, null, false, component);
  }

  /**
   * The view must be the root of the normal-text layout, since bind builds the binding for that
   * layout id and casts the result to this type.
   */
  @NonNull
  public static ItemAgentOutputNormalTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAgentOutputNormalTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemAgentOutputNormalTextBinding)bind(component, view, R.layout.item_agent_output_normal_text);
  }
}
