/*
 * Declares the views and three bindable variables of the image-insight output card layout, and
 * creates instances by inflating or binding that layout. The three views come through the
 * constructor as final fields, one of them a nested card-title binding. The variables are held in
 * protected fields that getters return, while their setters are abstract. All inflate and bind
 * overloads delegate to ViewDataBinding with the item_agent_output_image_insight layout id, using
 * the default binding component unless one is given.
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
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentOutputBaseEntity;
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputCard;
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputImages;
import com.evbevio.xingliu.view.agent.AgentCardImageListView;
import com.ruffian.library.widget.RFrameLayout;

public abstract class ItemAgentOutputImageInsightBinding extends ViewDataBinding {
  @NonNull
  public final AgentCardImageListView agentCardImageListView;

  @NonNull
  public final ItemAgentOutputCardTitleBinding agentOutputCardTitle;

  @NonNull
  public final RFrameLayout flCollapseCardBtn;

  /**
   * Card, base entity and image variables are separate, so the layout can read each through its
   * own interface.
   */
  @Bindable
  protected IAgentOutputCard mAgentOutputCard;

  @Bindable
  protected AgentOutputBaseEntity mAgentOutputBaseEntity;

  @Bindable
  protected IAgentOutputImages mAgentOutputImages;

  /**
   * The local field count is passed straight to ViewDataBinding and fixes how many observable
   * slots the binding can register.
   */
  protected ItemAgentOutputImageInsightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AgentCardImageListView agentCardImageListView, ItemAgentOutputCardTitleBinding agentOutputCardTitle,
      RFrameLayout flCollapseCardBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentCardImageListView = agentCardImageListView;
    this.agentOutputCardTitle = agentOutputCardTitle;
    this.flCollapseCardBtn = flCollapseCardBtn;
  }

  public abstract void setAgentOutputCard(@Nullable IAgentOutputCard agentOutputCard);

  @Nullable
  public IAgentOutputCard getAgentOutputCard() {
    return mAgentOutputCard;
  }

  public abstract void setAgentOutputBaseEntity(@Nullable AgentOutputBaseEntity agentOutputBaseEntity);

  @Nullable
  public AgentOutputBaseEntity getAgentOutputBaseEntity() {
    return mAgentOutputBaseEntity;
  }

  public abstract void setAgentOutputImages(@Nullable IAgentOutputImages agentOutputImages);

  @Nullable
  public IAgentOutputImages getAgentOutputImages() {
    return mAgentOutputImages;
  }

  /**
   * Inflates the layout under root, attaching it only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static ItemAgentOutputImageInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgentOutputImageInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAgentOutputImageInsightBinding>inflateInternal(inflater, R.layout.item_agent_output_image_insight, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAgentOutputImageInsightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgentOutputImageInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<ItemAgentOutputImageInsightBinding>inflateInternal(inflater, R.layout.item_agent_output_image_insight, null, false, component);
  }

  public static ItemAgentOutputImageInsightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAgentOutputImageInsightBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that must come from this layout; the layout id passed in is used to
    // look up the matching binding class.
    return (ItemAgentOutputImageInsightBinding)bind(component, view, R.layout.item_agent_output_image_insight);
  }
}
