/*
 * Declares the views and the bindable option for R.layout.item_agent_question_option_image, and
 * offers static ways to inflate or attach it. Subclasses implement setAgentOption and the binding
 * logic. Each inflate or bind overload without a component fetches DataBindingUtil's default
 * component and delegates to the overload that takes one.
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

public abstract class ItemAgentQuestionOptionImageBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvImageOptionContent;

  @NonNull
  public final ConstraintLayout flOptionContent;

  @NonNull
  public final ImageView ivImageOption;

  /**
   * Holds the last option passed to setAgentOption. getAgentOption returns this reference as it
   * is, and it is null until one is set.
   */
  @Bindable
  protected TerminateWithQuestionsStage.Option mAgentOption;

  /**
   * _localFieldCount tells ViewDataBinding how many observables the subclass will register.
   */
  protected ItemAgentQuestionOptionImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvImageOptionContent, ConstraintLayout flOptionContent,
      ImageView ivImageOption) {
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
  public static ItemAgentQuestionOptionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so every inflation path ends in the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemAgentQuestionOptionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_agent_question_option_image and returns its binding.
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ItemAgentQuestionOptionImageBinding>inflateInternal(inflater, R.layout.item_agent_question_option_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAgentQuestionOptionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemAgentQuestionOptionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ItemAgentQuestionOptionImageBinding>inflateInternal(inflater, R.layout.item_agent_question_option_image, null, false, component);
  }

  @NonNull
  public static ItemAgentQuestionOptionImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemAgentQuestionOptionImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind is given this layout's id, so view must be the root of that layout for the cast to
    // hold.
    return (ItemAgentQuestionOptionImageBinding)bind(component, view, R.layout.item_agent_question_option_image);
  }
}
