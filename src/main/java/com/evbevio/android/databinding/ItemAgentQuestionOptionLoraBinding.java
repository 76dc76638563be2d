/*
 * Declares the card, container and image views plus the bindable option for
 * R.layout.item_agent_question_option_lora, and exposes static inflate and bind entry points. A
 * subclass supplies setAgentOption and the actual bindings. Overloads without a component look up
 * DataBindingUtil's default one and forward to the deprecated overload that accepts it.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;
import com.evbevio.xingliu.data.api.agent.entity.TerminateWithQuestionsStage;

public abstract class ItemAgentQuestionOptionLoraBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvImageOptionContent;

  @NonNull
  public final ConstraintLayout flOptionContent;

  @NonNull
  public final ImageView ivImageOption;

  /**
   * Set by the subclass's setAgentOption. getAgentOption hands back this reference, which is null
   * until set.
   */
  @Bindable
  protected TerminateWithQuestionsStage.Option mAgentOption;

  /**
   * The view references are final and come from the subclass constructor after it has mapped the
   * inflated layout.
   */
  protected ItemAgentQuestionOptionLoraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvImageOptionContent, ConstraintLayout flOptionContent,
      ImageView ivImageOption) {
    // _localFieldCount is the number of observables the subclass will register through
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImageOptionContent = cvImageOptionContent;
    this.flOptionContent = flOptionContent;
    this.ivImageOption = ivImageOption;
  }

  public abstract void setAgentOption(@Nullable TerminateWithQuestionsStage.Option agentOption);

  @Nullable
  public TerminateWithQuestionsStage.Option getAgentOption() {
    return mAgentOption;
  }

  @NonNull
  public static ItemAgentQuestionOptionLoraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so all inflation ends in one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemAgentQuestionOptionLoraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root is used only
    // for the layout parameters of the returned binding's root.
    return ViewDataBinding.<ItemAgentQuestionOptionLoraBinding>inflateInternal(inflater, R.layout.item_agent_question_option_lora, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAgentQuestionOptionLoraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemAgentQuestionOptionLoraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root view is detached and the caller must add
    // it.
    return ViewDataBinding.<ItemAgentQuestionOptionLoraBinding>inflateInternal(inflater, R.layout.item_agent_question_option_lora, null, false, component);
  }

  @NonNull
  public static ItemAgentQuestionOptionLoraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemAgentQuestionOptionLoraBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind also receives the layout id, so view must be the root of that layout for the cast to
    // hold.
    return (ItemAgentQuestionOptionLoraBinding)bind(component, view, R.layout.item_agent_question_option_lora);
  }
}
