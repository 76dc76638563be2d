/*
 * Base binding for the agent card video item. It exposes the video view and the title text view,
 * plus a bindable videoInfo value. A subclass supplies setVideoInfo and the actual binding pass.
 * The static inflate and bind factories pass this layout's id to ViewDataBinding, which creates
 * the matching concrete binding. Overloads without a component use the default component from
 * DataBindingUtil; the overloads taking a component are marked deprecated.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;
import com.evbevio.xingliu.data.api.agent.entity.GeneratorVideoStage;
import com.evbevio.xingliu.view.agent.AgentVideoView;

public abstract class ItemAgentCardGeneratorVideoBinding extends ViewDataBinding {
  @NonNull
  public final AgentVideoView agentVideoView;

  @NonNull
  public final TextView tvVideoTitle;

  @Bindable
  protected GeneratorVideoStage.GeneratorVideoInfo mVideoInfo;

  protected ItemAgentCardGeneratorVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AgentVideoView agentVideoView, TextView tvVideoTitle) {
    // Stores the component, root and observable-field count in ViewDataBinding before the view
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.agentVideoView = agentVideoView;
    this.tvVideoTitle = tvVideoTitle;
  }

  /**
   * An implementation is expected to store the value, mark it dirty and request a rebind so the
   * title follows it.
   */
  public abstract void setVideoInfo(@Nullable GeneratorVideoStage.GeneratorVideoInfo videoInfo);

  @Nullable
  public GeneratorVideoStage.GeneratorVideoInfo getVideoInfo() {
    return mVideoInfo;
  }

  @NonNull
  public static ItemAgentCardGeneratorVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever default component was registered with DataBindingUtil,
    // which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemAgentCardGeneratorVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root (attaching if asked) and returns the binding
    // created for it, typed by the explicit generic argument.
    return ViewDataBinding.<ItemAgentCardGeneratorVideoBinding>inflateInternal(inflater, R.layout.item_agent_card_generator_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAgentCardGeneratorVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemAgentCardGeneratorVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a detached view without LayoutParams from a container.
    return ViewDataBinding.<ItemAgentCardGeneratorVideoBinding>inflateInternal(inflater, R.layout.item_agent_card_generator_video, null, false, component);
  }

  @NonNull
  public static ItemAgentCardGeneratorVideoBinding bind(@NonNull View view) {
    // Uses the default component, like the no-component inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemAgentCardGeneratorVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the binding built for the existing view is the one for this
    // layout, then casts it to this type.
    return (ItemAgentCardGeneratorVideoBinding)bind(component, view, R.layout.item_agent_card_generator_video);
  }
}
