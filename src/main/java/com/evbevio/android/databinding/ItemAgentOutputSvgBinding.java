/*
 * Declares the binding for the SVG agent-card item: it exposes the SVG image view and the included
 * card-title binding as fields, keeps the bound AgentGenerateSvgEntity in a bindable field, and
 * leaves setting it to a subclass. Every inflate and bind overload resolves to the
 * item_agent_output_svg layout, and the shorter forms pass DataBindingUtil's default component.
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
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateSvgEntity;
import com.evbevio.xingliu.view.agent.AgentCardSvgImageView;

public abstract class ItemAgentOutputSvgBinding extends ViewDataBinding {
  @NonNull
  public final AgentCardSvgImageView agentCardImageListView;

  @NonNull
  public final ItemAgentOutputCardTitleBinding agentOutputCardTitle;

  /**
   * Written by the subclass's setter and read back through getAgentOutputSvg; null until an entity
   * is set.
   */
  @Bindable
  protected AgentGenerateSvgEntity mAgentOutputSvg;

  protected ItemAgentOutputSvgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AgentCardSvgImageView agentCardImageListView,
      ItemAgentOutputCardTitleBinding agentOutputCardTitle) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.agentCardImageListView = agentCardImageListView;
    this.agentOutputCardTitle = agentOutputCardTitle;
  }

  public abstract void setAgentOutputSvg(@Nullable AgentGenerateSvgEntity agentOutputSvg);

  @Nullable
  public AgentGenerateSvgEntity getAgentOutputSvg() {
    return mAgentOutputSvg;
  }

  @NonNull
  public static ItemAgentOutputSvgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the overload below is the one that names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgentOutputSvgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<ItemAgentOutputSvgBinding>inflateInternal(inflater, R.layout.item_agent_output_svg, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAgentOutputSvgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgentOutputSvgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so no parent layout parameters are applied.
    return ViewDataBinding.<ItemAgentOutputSvgBinding>inflateInternal(inflater, R.layout.item_agent_output_svg, null, false, component);
  }

  public static ItemAgentOutputSvgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAgentOutputSvgBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding to build for a view that was inflated without
    // one; the result is cast to this type.
    return (ItemAgentOutputSvgBinding)bind(component, view, R.layout.item_agent_output_svg);
  }
}
