/*
 * Declares the data-binding contract for the audio card layout: public references to its control
 * views plus one bindable audio-info variable. The class is abstract. The static inflate and bind
 * methods return the concrete binding the data-binding framework creates for
 * R.layout.agent_card_audio, and that subclass implements setAudioInfo. The overloads without a
 * component argument delegate to the deprecated ones, passing DataBindingUtil's default component.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;
import com.evbevio.xingliu.data.api.agent.entity.GeneratorAudioStage.GenerationAudioInfo;
import com.evbevio.xingliu.view.agent.AgentSlider;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RView;

public abstract class AgentCardAudioBinding extends ViewDataBinding {
  @NonNull
  public final RView download;

  @NonNull
  public final RImageView imgCover;

  @NonNull
  public final RView mute;

  @NonNull
  public final RView play;

  @NonNull
  public final CardView playBackground;

  @NonNull
  public final AgentSlider sliderProgress;

  /**
   * Backing field for the audioInfo variable; the subclass's setAudioInfo writes it and
   * getAudioInfo reads it back.
   */
  @Bindable
  protected GenerationAudioInfo mAudioInfo;

  protected AgentCardAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RView download, RImageView imgCover, RView mute, RView play, CardView playBackground,
      AgentSlider sliderProgress) {
    // _localFieldCount goes straight to ViewDataBinding, where it sizes the table of observed
    // local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.download = download;
    this.imgCover = imgCover;
    this.mute = mute;
    this.play = play;
    this.playBackground = playBackground;
    this.sliderProgress = sliderProgress;
  }

  public abstract void setAudioInfo(@Nullable GenerationAudioInfo audioInfo);

  @Nullable
  public GenerationAudioInfo getAudioInfo() {
    return mAudioInfo;
  }

  @NonNull
  public static AgentCardAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static AgentCardAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and lets the framework create and bind the matching implementation; with
    // attachToRoot true the card is added to root.
    return ViewDataBinding.<AgentCardAudioBinding>inflateInternal(inflater, R.layout.agent_card_audio, root, attachToRoot, component);
  }

  @NonNull
  public static AgentCardAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static AgentCardAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with no parent, so the card is neither attached nor given
    // parent layout params.
    return ViewDataBinding.<AgentCardAudioBinding>inflateInternal(inflater, R.layout.agent_card_audio, null, false, component);
  }

  public static AgentCardAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgentCardAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from agent_card_audio; the cast relies on the framework
    // returning this layout's binding type.
    return (AgentCardAudioBinding)bind(component, view, R.layout.agent_card_audio);
  }
}
