/*
 * Declares what callers see of the text option row: the root ConstraintLayout, the agentOption
 * variable and static factories that either inflate the layout or attach to a view that already
 * exists. Every factory ends in ViewDataBinding's inflateInternal or bind with the
 * item_agent_question_option_text layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take it. The
 * subclass fills mAgentOption and turns it into view updates.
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

/**
 * Binding for item_agent_question_option_text with its id views.
 */
public abstract class ItemAgentQuestionOptionTextBinding extends ViewDataBinding {
  /**
   * The root ConstraintLayout of the row, passed in by the subclass from slot 0.
   */
  @NonNull
  public final ConstraintLayout flOptionContent;

  /**
   * Null until setAgentOption runs; getAgentOption reads it without taking any lock.
   */
  @Bindable
  protected com.evbevio.xingliu.data.api.agent.entity.TerminateWithQuestionsStage.Option mAgentOption;

  /**
   * _localFieldCount is how many observable slots the subclass tracks; the Impl passes 1 for the
   * selected flag.
   */
  protected ItemAgentQuestionOptionTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout flOptionContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flOptionContent = flOptionContent;
  }

  /**
   * The subclass stores the option here, marks it dirty and schedules a rebind.
   */
  public abstract void setAgentOption(@Nullable com.evbevio.xingliu.data.api.agent.entity.TerminateWithQuestionsStage.Option agentOption);

  @Nullable
  public com.evbevio.xingliu.data.api.agent.entity.TerminateWithQuestionsStage.Option getAgentOption() {
    return mAgentOption;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the row is not added to it.
   */
  @NonNull
  public static ItemAgentQuestionOptionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgentQuestionOptionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAgentQuestionOptionTextBinding>inflateInternal(inflater, R.layout.item_agent_question_option_text, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no layout params come from one.
   */
  @NonNull
  public static ItemAgentQuestionOptionTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgentQuestionOptionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAgentQuestionOptionTextBinding>inflateInternal(inflater, R.layout.item_agent_question_option_text, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_agent_question_option_text instead of inflating
   * a new one.
   */
  public static ItemAgentQuestionOptionTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAgentQuestionOptionTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAgentQuestionOptionTextBinding)bind(component, view, R.layout.item_agent_question_option_text);
  }
}
