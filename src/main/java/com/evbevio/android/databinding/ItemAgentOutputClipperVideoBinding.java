/*
 * Declares the binding for the clipper video item layout. It holds the video view, the nested
 * title-row binding and one bindable video clipper entity, whose setter a subclass supplies. Every
 * inflate and bind overload passes the item_agent_output_clipper_video layout to the library's
 * inflateInternal or bind, and uses the default binding component when none is given.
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
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentVideoClipperEntity;
import com.evbevio.xingliu.view.agent.AgentCardClipperVideoView;

public abstract class ItemAgentOutputClipperVideoBinding extends ViewDataBinding {
  @NonNull
  public final AgentCardClipperVideoView agentCardClipperVideoView;

  @NonNull
  public final ItemAgentOutputCardTitleBinding agentOutputCardTitle;

  /**
   * The field is protected so the implementing subclass can store the entity in its setter; the
   * getter returns whatever was last set, which may be null.
   */
  @Bindable
  protected AgentVideoClipperEntity mAgentVideoClipperEntity;

  protected ItemAgentOutputClipperVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AgentCardClipperVideoView agentCardClipperVideoView,
      ItemAgentOutputCardTitleBinding agentOutputCardTitle) {
    // _localFieldCount tells the base class how many observable slots the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.agentCardClipperVideoView = agentCardClipperVideoView;
    this.agentOutputCardTitle = agentOutputCardTitle;
  }

  public abstract void setAgentVideoClipperEntity(
      @Nullable AgentVideoClipperEntity agentVideoClipperEntity);

  @Nullable
  public AgentVideoClipperEntity getAgentVideoClipperEntity() {
    return mAgentVideoClipperEntity;
  }

  @NonNull
  public static ItemAgentOutputClipperVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgentOutputClipperVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ItemAgentOutputClipperVideoBinding>inflateInternal(inflater, R.layout.item_agent_output_clipper_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAgentOutputClipperVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgentOutputClipperVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment give a standalone view without parent layout parameters.
    return ViewDataBinding.<ItemAgentOutputClipperVideoBinding>inflateInternal(inflater, R.layout.item_agent_output_clipper_video, null, false, component);
  }

  @NonNull
  public static ItemAgentOutputClipperVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgentOutputClipperVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is resolved by layout id, so the view must come from
    // item_agent_output_clipper_video for the cast to hold.
    return (ItemAgentOutputClipperVideoBinding)bind(component, view, R.layout.item_agent_output_clipper_video);
  }
}
