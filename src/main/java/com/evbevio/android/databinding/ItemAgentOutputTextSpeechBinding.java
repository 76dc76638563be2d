/*
 * Abstract binding for the text-to-speech card layout. It holds the audio view, the included title
 * binding and a bindable speech entity. Its static factories either inflate
 * R.layout.item_agent_output_text_speech or bind a view that is already inflated. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * do the work.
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
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentTextToSpeechEntity;
import com.evbevio.xingliu.view.agent.AgentCardAudioView;

public abstract class ItemAgentOutputTextSpeechBinding extends ViewDataBinding {
  @NonNull
  public final AgentCardAudioView agentCardAudioView;

  @NonNull
  public final ItemAgentOutputCardTitleBinding agentOutputCardTitle;

  /**
   * Written by subclasses through setAgentTextToSpeechEntity; the getter returns it as stored.
   */
  @Bindable
  protected AgentTextToSpeechEntity mAgentTextToSpeechEntity;

  protected ItemAgentOutputTextSpeechBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AgentCardAudioView agentCardAudioView,
      ItemAgentOutputCardTitleBinding agentOutputCardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentCardAudioView = agentCardAudioView;
    this.agentOutputCardTitle = agentOutputCardTitle;
  }

  public abstract void setAgentTextToSpeechEntity(
      @Nullable AgentTextToSpeechEntity agentTextToSpeechEntity);

  @Nullable
  public AgentTextToSpeechEntity getAgentTextToSpeechEntity() {
    return mAgentTextToSpeechEntity;
  }

  @NonNull
  public static ItemAgentOutputTextSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgentOutputTextSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemAgentOutputTextSpeechBinding>inflateInternal(inflater, R.layout.item_agent_output_text_speech, null, false, component);
  }

  @NonNull
  public static ItemAgentOutputTextSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgentOutputTextSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and the inflated layout is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemAgentOutputTextSpeechBinding>inflateInternal(inflater, R.layout.item_agent_output_text_speech, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAgentOutputTextSpeechBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgentOutputTextSpeechBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from this layout; the cast relies on the view coming from
    // that layout.
    return (ItemAgentOutputTextSpeechBinding)bind(component, view, R.layout.item_agent_output_text_speech);
  }
}
