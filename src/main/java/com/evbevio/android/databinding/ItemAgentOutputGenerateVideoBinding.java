/*
 * Declares the binding type for the video output card layout. It exposes the video list view, the
 * included card-title binding and the AgentGenerateVideoEntity variable, which a concrete subclass
 * sets. Every static inflate and bind method resolves to item_agent_output_generate_video, using
 * the default binding component unless one is passed.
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
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateVideoEntity;
import com.evbevio.xingliu.view.agent.AgentCardGeneratorVideoView;

public abstract class ItemAgentOutputGenerateVideoBinding extends ViewDataBinding {
  @NonNull
  public final AgentCardGeneratorVideoView agentCardVideoListView;

  @NonNull
  public final ItemAgentOutputCardTitleBinding agentOutputCardTitle;

  @Bindable
  protected AgentGenerateVideoEntity mAgentGenerateVideoEntity;

  protected ItemAgentOutputGenerateVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AgentCardGeneratorVideoView agentCardVideoListView,
      ItemAgentOutputCardTitleBinding agentOutputCardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentCardVideoListView = agentCardVideoListView;
    this.agentOutputCardTitle = agentOutputCardTitle;
  }

  public abstract void setAgentGenerateVideoEntity(@Nullable AgentGenerateVideoEntity agentGenerateVideoEntity);

  @Nullable
  public AgentGenerateVideoEntity getAgentGenerateVideoEntity() {
    return mAgentGenerateVideoEntity;
  }

  @NonNull
  public static ItemAgentOutputGenerateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAgentOutputGenerateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAgentOutputGenerateVideoBinding>inflateInternal(inflater, R.layout.item_agent_output_generate_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAgentOutputGenerateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAgentOutputGenerateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and gets no parent layout params.
    return ViewDataBinding.<ItemAgentOutputGenerateVideoBinding>inflateInternal(inflater, R.layout.item_agent_output_generate_video, null, false, component);
  }

  public static ItemAgentOutputGenerateVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAgentOutputGenerateVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating a new one.
    return (ItemAgentOutputGenerateVideoBinding)bind(component, view, R.layout.item_agent_output_generate_video);
  }
}
