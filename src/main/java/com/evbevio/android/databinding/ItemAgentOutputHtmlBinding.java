/*
 * Declares the base binding for the HTML agent output card. It holds the HTML card view, the
 * included title binding and the bindable entity, and a subclass implements the setter. Every
 * static inflate and bind method resolves the item_agent_output_html layout through
 * ViewDataBinding; the overloads without a component supply DataBindingUtil's default component.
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
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateHtmlEntity;
import com.evbevio.xingliu.view.agent.AgentCardGenerateHtmlView;

public abstract class ItemAgentOutputHtmlBinding extends ViewDataBinding {
  @NonNull
  public final AgentCardGenerateHtmlView agentCardGenerateHtmlView;

  @NonNull
  public final ItemAgentOutputCardTitleBinding agentOutputCardTitle;

  /**
   * Returned by getAgentOutputHtml; only the subclass setter writes it.
   */
  @Bindable
  protected AgentGenerateHtmlEntity mAgentOutputHtml;

  protected ItemAgentOutputHtmlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AgentCardGenerateHtmlView agentCardGenerateHtmlView,
      ItemAgentOutputCardTitleBinding agentOutputCardTitle) {
    // _localFieldCount is the number of observable slots the subclass registers, and the two view
    // references come from the subclass's mapped binding array.
    super(_bindingComponent, _root, _localFieldCount);
    this.agentCardGenerateHtmlView = agentCardGenerateHtmlView;
    this.agentOutputCardTitle = agentOutputCardTitle;
  }

  public abstract void setAgentOutputHtml(@Nullable AgentGenerateHtmlEntity agentOutputHtml);

  @Nullable
  public AgentGenerateHtmlEntity getAgentOutputHtml() {
    return mAgentOutputHtml;
  }

  @NonNull
  public static ItemAgentOutputHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAgentOutputHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAgentOutputHtmlBinding>inflateInternal(inflater, R.layout.item_agent_output_html, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAgentOutputHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAgentOutputHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, LayoutInflater ignores layout parameters on the
    // layout's root element and returns the view unattached.
    return ViewDataBinding.<ItemAgentOutputHtmlBinding>inflateInternal(inflater, R.layout.item_agent_output_html, null, false, component);
  }

  @NonNull
  public static ItemAgentOutputHtmlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAgentOutputHtmlBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the binding mapper for the item_agent_output_html layout id and casts the
    // result to this type.
    return (ItemAgentOutputHtmlBinding)bind(component, view, R.layout.item_agent_output_html);
  }
}
