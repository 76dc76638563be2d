/*
 * Gives typed access to the item_agent_output_3d layout: the 3D preview view, the binding of the
 * nested card title, and one bindable AgentGenerate3DEntity. Callers pass the entity to
 * setAgentOutput3D, which the concrete subclass implements so that storing it also schedules a
 * rebind. getAgentOutput3D returns the last value stored. Inflation and binding use the same
 * default-component overloads as the other item bindings, ending in inflateInternal or bind with
 * the layout id.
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
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerate3DEntity;
import com.evbevio.xingliu.view.agent.AgentCardGenerate3DView;

public abstract class ItemAgentOutput3dBinding extends ViewDataBinding {
  @NonNull
  public final AgentCardGenerate3DView agentCardGenerate3DView;

  /**
   * This is a binding for the included title layout, not a view; the subclass forwards
   * invalidation, lifecycle owner and execution to it.
   */
  @NonNull
  public final ItemAgentOutputCardTitleBinding agentOutputCardTitle;

  /**
   * Written by the subclass setter and read by the getter and by the subclass's executeBindings.
   */
  @Bindable
  protected AgentGenerate3DEntity mAgentOutput3D;

  protected ItemAgentOutput3dBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AgentCardGenerate3DView agentCardGenerate3DView, ItemAgentOutputCardTitleBinding agentOutputCardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentCardGenerate3DView = agentCardGenerate3DView;
    this.agentOutputCardTitle = agentOutputCardTitle;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so views update on
   * the next pass rather than at once.
   */
  public abstract void setAgentOutput3D(@Nullable AgentGenerate3DEntity agentOutput3D);

  @Nullable
  public AgentGenerate3DEntity getAgentOutput3D() {
    return mAgentOutput3D;
  }

  @NonNull
  public static ItemAgentOutput3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAgentOutput3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAgentOutput3dBinding>inflateInternal(inflater, R.layout.item_agent_output_3d, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAgentOutput3dBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAgentOutput3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach the returned root to a container itself.
    return ViewDataBinding.<ItemAgentOutput3dBinding>inflateInternal(inflater, R.layout.item_agent_output_3d, null, false, component);
  }

  public static ItemAgentOutput3dBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAgentOutput3dBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_agent_output_3d.
    return (ItemAgentOutput3dBinding)bind(component, view, R.layout.item_agent_output_3d);
  }
}
