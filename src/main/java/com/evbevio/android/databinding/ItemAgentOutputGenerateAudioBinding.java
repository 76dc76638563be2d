/*
 * Declares the views and the AgentGenerateAudioEntity variable of the generate-audio output card
 * layout, whose setter a concrete subclass must implement. It also provides static inflate and
 * bind helpers that return a binding for item_agent_output_generate_audio. The overloads without a
 * component use DataBindingUtil's default component, and the others pass the given component
 * through to ViewDataBinding.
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
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateAudioEntity;
import com.evbevio.xingliu.view.agent.AgentCardAudioView;

public abstract class ItemAgentOutputGenerateAudioBinding extends ViewDataBinding {
  @NonNull
  public final TextView agentCardAudioTitle;

  @NonNull
  public final AgentCardAudioView agentCardAudioView;

  @NonNull
  public final ItemAgentOutputCardTitleBinding agentOutputCardTitle;

  @Bindable
  protected AgentGenerateAudioEntity mAgentGenerateAudioEntity;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The subclass also
   * supplies the three views from its mapped bindings.
   */
  protected ItemAgentOutputGenerateAudioBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView agentCardAudioTitle, AgentCardAudioView agentCardAudioView,
      ItemAgentOutputCardTitleBinding agentOutputCardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentCardAudioTitle = agentCardAudioTitle;
    this.agentCardAudioView = agentCardAudioView;
    this.agentOutputCardTitle = agentOutputCardTitle;
  }

  public abstract void setAgentGenerateAudioEntity(
      @Nullable AgentGenerateAudioEntity agentGenerateAudioEntity);

  @Nullable
  public AgentGenerateAudioEntity getAgentGenerateAudioEntity() {
    return mAgentGenerateAudioEntity;
  }

  @NonNull
  public static ItemAgentOutputGenerateAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgentOutputGenerateAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot work as in LayoutInflater.inflate: when attachToRoot is false, root
    // only supplies the layout params.
    return ViewDataBinding.<ItemAgentOutputGenerateAudioBinding>inflateInternal(inflater, R.layout.item_agent_output_generate_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAgentOutputGenerateAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgentOutputGenerateAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the inflated view is not attached and gets no parent layout params.
    return ViewDataBinding.<ItemAgentOutputGenerateAudioBinding>inflateInternal(inflater, R.layout.item_agent_output_generate_audio, null, false, component);
  }

  public static ItemAgentOutputGenerateAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAgentOutputGenerateAudioBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view came from
    // item_agent_output_generate_audio.
    return (ItemAgentOutputGenerateAudioBinding)bind(component, view, R.layout.item_agent_output_generate_audio);
  }
}
