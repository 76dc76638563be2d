/*
 * Gives typed access to the item_plan_stage_layout layout, which exposes no id views and instead
 * carries one bound variable, a plan step. The static factories pass the layout id to the data
 * binding library to build the concrete subclass. Callers then hand the step in through
 * setPlanInfo, which the subclass implements to store it and schedule a rebind.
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

/**
 * Binding for item_plan_stage_layout; it exposes no views, only the root.
 */
public abstract class ItemPlanStageLayoutBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setPlanInfo. It is null until a step is set, a case the
   * binding treats as having no step.
   */
  @Bindable
  protected com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentPlanEntity.PlanInfo mPlanInfo;

  protected ItemPlanStageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which also marks the step dirty and requests a rebind; assigning
   * mPlanInfo directly would skip both.
   */
  public abstract void setPlanInfo(@Nullable com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentPlanEntity.PlanInfo planInfo);

  @Nullable
  public com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentPlanEntity.PlanInfo getPlanInfo() {
    // Returns the last value given to setPlanInfo, or null if none was given.
    return mPlanInfo;
  }

  @NonNull
  public static ItemPlanStageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlanStageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlanStageLayoutBinding>inflateInternal(inflater, R.layout.item_plan_stage_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlanStageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlanStageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPlanStageLayoutBinding>inflateInternal(inflater, R.layout.item_plan_stage_layout, null, false, component);
  }

  public static ItemPlanStageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlanStageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPlanStageLayoutBinding)bind(component, view, R.layout.item_plan_stage_layout);
  }
}
