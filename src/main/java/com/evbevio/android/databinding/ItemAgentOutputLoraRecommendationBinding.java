/*
 * Declares the binding type for the Lora recommendation card layout. It holds fields for the list
 * view, the included card-title binding and the inner layout, plus the entity variable and factory
 * methods that inflate the layout or attach to an existing view of it. A subclass supplies
 * setLoraRecommendation and performs the actual view updates.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentLoraRecommendationEntity;
import com.evbevio.xingliu.view.agent.AgentCardLoraListView;

public abstract class ItemAgentOutputLoraRecommendationBinding extends ViewDataBinding {
  /**
   * The constructor fills these fields once and they never change. agentOutputCardTitle is the
   * binding of an included layout, not a view.
   */
  @NonNull
  public final AgentCardLoraListView agentLoraListView;

  @NonNull
  public final ItemAgentOutputCardTitleBinding agentOutputCardTitle;

  @NonNull
  public final ConstraintLayout loraRecommendationLayout;

  /**
   * Holds the last entity passed to setLoraRecommendation; getLoraRecommendation returns it as is,
   * and it is null until set.
   */
  @Bindable
  protected AgentLoraRecommendationEntity mLoraRecommendation;

  protected ItemAgentOutputLoraRecommendationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AgentCardLoraListView agentLoraListView,
      ItemAgentOutputCardTitleBinding agentOutputCardTitle,
      ConstraintLayout loraRecommendationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentLoraListView = agentLoraListView;
    this.agentOutputCardTitle = agentOutputCardTitle;
    this.loraRecommendationLayout = loraRecommendationLayout;
  }

  public abstract void setLoraRecommendation(
      @Nullable AgentLoraRecommendationEntity LoraRecommendation);

  @Nullable
  public AgentLoraRecommendationEntity getLoraRecommendation() {
    return mLoraRecommendation;
  }

  /**
   * Uses the default component. With attachToRoot false, the parent only supplies layout params.
   */
  @NonNull
  public static ItemAgentOutputLoraRecommendationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgentOutputLoraRecommendationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAgentOutputLoraRecommendationBinding>inflateInternal(inflater, R.layout.item_agent_output_lora_recommendation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is unattached and has no parent layout params.
   */
  @NonNull
  public static ItemAgentOutputLoraRecommendationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgentOutputLoraRecommendationBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAgentOutputLoraRecommendationBinding>inflateInternal(inflater, R.layout.item_agent_output_lora_recommendation, null, false, component);
  }

  /**
   * The view must be the root of the Lora recommendation layout, because bind builds the binding
   * for that layout id and casts the result to this type.
   */
  @NonNull
  public static ItemAgentOutputLoraRecommendationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAgentOutputLoraRecommendationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemAgentOutputLoraRecommendationBinding)bind(component, view, R.layout.item_agent_output_lora_recommendation);
  }
}
