/*
 * Declares the data-binding contract for the reply-loading layout: a retry button, two Lottie
 * animation views and one bindable variable that holds an AgentLoadingView. The framework creates
 * the concrete subclass through the static inflate and bind methods for
 * R.layout.agent_reply_loading_layout. That subclass implements setAgentLoadingView and fills the
 * view fields through the protected constructor. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evbevio.android.R;
import com.evbevio.xingliu.view.agent.AgentLoadingView;

public abstract class AgentReplyLoadingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout retryReplyBtn;

  @NonNull
  public final LottieAnimationView thinkingLoadingView;

  @NonNull
  public final LottieAnimationView waitReplyLoadingView;

  /**
   * Backing field for the agentLoadingView variable, read through getAgentLoadingView; its value
   * may be null.
   */
  @Bindable
  protected AgentLoadingView mAgentLoadingView;

  protected AgentReplyLoadingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout retryReplyBtn, LottieAnimationView thinkingLoadingView,
      LottieAnimationView waitReplyLoadingView) {
    // The subclass passes the three view references here after finding them in the inflated
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.retryReplyBtn = retryReplyBtn;
    this.thinkingLoadingView = thinkingLoadingView;
    this.waitReplyLoadingView = waitReplyLoadingView;
  }

  public abstract void setAgentLoadingView(@Nullable AgentLoadingView agentLoadingView);

  @Nullable
  public AgentLoadingView getAgentLoadingView() {
    return mAgentLoadingView;
  }

  @NonNull
  public static AgentReplyLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static AgentReplyLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<AgentReplyLoadingLayoutBinding>inflateInternal(inflater, R.layout.agent_reply_loading_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AgentReplyLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static AgentReplyLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and has no container layout params.
    return ViewDataBinding.<AgentReplyLoadingLayoutBinding>inflateInternal(inflater, R.layout.agent_reply_loading_layout, null, false, component);
  }

  public static AgentReplyLoadingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgentReplyLoadingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from agent_reply_loading_layout; the cast relies on the framework
    // returning this layout's binding type.
    return (AgentReplyLoadingLayoutBinding)bind(component, view, R.layout.agent_reply_loading_layout);
  }
}
