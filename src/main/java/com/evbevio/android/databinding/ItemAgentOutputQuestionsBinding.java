/*
 * Abstract binding for the questions item layout. It holds the included card title binding, the
 * questions view and the bindable AgentQuestionsEntity field, and a subclass supplies
 * setAgentQuestionsEntity. The inflate overloads go through inflateInternal with the
 * item_agent_output_questions layout, and the bind overloads resolve the same layout. The
 * overloads without a component use DataBindingUtil's default component.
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
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentQuestionsEntity;
import com.evbevio.xingliu.view.agent.AgentOutputQuestionsView;

public abstract class ItemAgentOutputQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final ItemAgentOutputCardTitleBinding agentOutputCardTitle;

  @NonNull
  public final AgentOutputQuestionsView agentOutputQuestionsView;

  /**
   * Subclasses write this field, and it is exposed as read-only through getAgentQuestionsEntity.
   */
  @Bindable
  protected AgentQuestionsEntity mAgentQuestionsEntity;

  protected ItemAgentOutputQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemAgentOutputCardTitleBinding agentOutputCardTitle,
      AgentOutputQuestionsView agentOutputQuestionsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentOutputCardTitle = agentOutputCardTitle;
    this.agentOutputQuestionsView = agentOutputQuestionsView;
  }

  /**
   * Only the subclass knows how to store the entity and schedule its views, so the setter is
   * abstract here.
   */
  public abstract void setAgentQuestionsEntity(@Nullable AgentQuestionsEntity agentQuestionsEntity);

  @Nullable
  public AgentQuestionsEntity getAgentQuestionsEntity() {
    return mAgentQuestionsEntity;
  }

  @NonNull
  public static ItemAgentOutputQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgentOutputQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAgentOutputQuestionsBinding>inflateInternal(inflater, R.layout.item_agent_output_questions, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAgentOutputQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgentOutputQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view to a
    // container.
    return ViewDataBinding.<ItemAgentOutputQuestionsBinding>inflateInternal(inflater, R.layout.item_agent_output_questions, null, false, component);
  }

  public static ItemAgentOutputQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAgentOutputQuestionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding is one made for item_agent_output_questions.
    return (ItemAgentOutputQuestionsBinding)bind(component, view, R.layout.item_agent_output_questions);
  }
}
