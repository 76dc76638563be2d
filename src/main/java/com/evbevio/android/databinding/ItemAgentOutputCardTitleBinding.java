/*
 * Gives typed access to the item_agent_output_card_title layout: the expand switch ivExpand, the
 * links button llLinksBtn, and two bindable values, an IAgentOutputCard and an IAgentLinks.
 * Because both are interfaces, the same title layout can be fed by different card entities, as the
 * 3D output binding does with its AgentGenerate3DEntity. The setters are left to the concrete
 * subclass so it can mark values dirty and schedule a rebind, while the getters return the stored
 * fields. Inflation and binding use the same default-component overloads as the other item
 * bindings.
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
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentLinks;
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputCard;
import com.evbevio.xingliu.view.agent.AgentCardExpandSwitchView;
import com.ruffian.library.widget.RLinearLayout;

public abstract class ItemAgentOutputCardTitleBinding extends ViewDataBinding {
  @NonNull
  public final AgentCardExpandSwitchView ivExpand;

  @NonNull
  public final RLinearLayout llLinksBtn;

  /**
   * Set by a containing binding during its own executeBindings, and null until then.
   */
  @Bindable
  protected IAgentOutputCard mAgentOutputCard;

  /**
   * Held apart from the card value, with its own setter, so either can be set or left null on its
   * own.
   */
  @Bindable
  protected IAgentLinks mAgentLinksCard;

  protected ItemAgentOutputCardTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AgentCardExpandSwitchView ivExpand, RLinearLayout llLinksBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExpand = ivExpand;
    this.llLinksBtn = llLinksBtn;
  }

  /**
   * The implementation is expected to mark the value dirty so the next pass redraws the title.
   */
  public abstract void setAgentOutputCard(@Nullable IAgentOutputCard agentOutputCard);

  @Nullable
  public IAgentOutputCard getAgentOutputCard() {
    return mAgentOutputCard;
  }

  public abstract void setAgentLinksCard(@Nullable IAgentLinks agentLinksCard);

  @Nullable
  public IAgentLinks getAgentLinksCard() {
    return mAgentLinksCard;
  }

  @NonNull
  public static ItemAgentOutputCardTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent lets the inflater build layout params for the root even when attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAgentOutputCardTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAgentOutputCardTitleBinding>inflateInternal(inflater, R.layout.item_agent_output_card_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAgentOutputCardTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAgentOutputCardTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflater builds no layout params for the root, so the container that
    // later adds the view provides them.
    return ViewDataBinding.<ItemAgentOutputCardTitleBinding>inflateInternal(inflater, R.layout.item_agent_output_card_title, null, false, component);
  }

  public static ItemAgentOutputCardTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAgentOutputCardTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of an inflated item_agent_output_card_title.
    return (ItemAgentOutputCardTitleBinding)bind(component, view, R.layout.item_agent_output_card_title);
  }
}
