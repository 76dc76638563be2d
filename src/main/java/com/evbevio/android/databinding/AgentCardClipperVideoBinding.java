/*
 * Declares the data-binding contract for the clipped-video card: a video view, a title text view
 * and one bindable clipper video-info variable. Callers inflate or bind through the static
 * methods, which ask the framework for the concrete binding of R.layout.agent_card_clipper_video.
 * They then supply data through setVideoInfo, which the subclass implements. Overloads without a
 * component argument use DataBindingUtil's default component.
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
import com.evbevio.xingliu.data.api.agent.entity.VideoClipperStage.ClipperVideoInfo;
import com.evbevio.xingliu.view.agent.AgentVideoView;

public abstract class AgentCardClipperVideoBinding extends ViewDataBinding {
  @NonNull
  public final AgentVideoView agentVideoView;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Holds the last value passed to setVideoInfo; the subclass reads it when it rebinds the title.
   */
  @Bindable
  protected ClipperVideoInfo mVideoInfo;

  protected AgentCardClipperVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AgentVideoView agentVideoView, TextView tvVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentVideoView = agentVideoView;
    this.tvVideoTitle = tvVideoTitle;
  }

  public abstract void setVideoInfo(@Nullable ClipperVideoInfo videoInfo);

  @Nullable
  public ClipperVideoInfo getVideoInfo() {
    return mVideoInfo;
  }

  @NonNull
  public static AgentCardClipperVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static AgentCardClipperVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated card is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<AgentCardClipperVideoBinding>inflateInternal(inflater, R.layout.agent_card_clipper_video, root, attachToRoot, component);
  }

  @NonNull
  public static AgentCardClipperVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static AgentCardClipperVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the card is returned detached and without container layout params.
    return ViewDataBinding.<AgentCardClipperVideoBinding>inflateInternal(inflater, R.layout.agent_card_clipper_video, null, false, component);
  }

  public static AgentCardClipperVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgentCardClipperVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from agent_card_clipper_video; the cast relies on the framework
    // returning this layout's binding type.
    return (AgentCardClipperVideoBinding)bind(component, view, R.layout.agent_card_clipper_video);
  }
}
