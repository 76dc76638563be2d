/*
 * Abstract binding for the agent_video_view layout. It holds non-null references to twenty player
 * views and a bindable IAgentVideoPlayStateInfo. The static inflate and bind overloads go through
 * ViewDataBinding, which creates the concrete binding for this layout ID. The subclass receives
 * the views from its mapped bindings array and implements the setter that triggers rebinding.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;
import com.evbevio.xingliu.data.api.agent.entity.IAgentVideoPlayStateInfo;
import com.ruffian.library.widget.RFrameLayout;

public abstract class AgentVideoViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullScreenLoading;

  @NonNull
  public final RFrameLayout fullScreenLoadingContent;

  @NonNull
  public final ConstraintLayout fullScreenTool;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView icDownloadVideo;

  @NonNull
  public final ImageView ivFullScreenDownload;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivQuitFullScreen;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayout llDurationContent;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final LinearLayout smallScreenTool;

  @NonNull
  public final ImageView start;

  @NonNull
  public final FrameLayout startLayout;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView total;

  /**
   * Set only through setAgentVideoPlayStateInfo, so that every assignment also marks the binding
   * dirty. It may be null, and the getter returns whatever was last set.
   */
  @Bindable
  protected IAgentVideoPlayStateInfo mAgentVideoPlayStateInfo;

  /**
   * _localFieldCount is the number of observables the subclass tracks. The views arrive in the
   * order listed here, which the subclass takes from specific slots of its bindings array.
   */
  protected AgentVideoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, TextView current, ImageView fullScreenLoading,
      RFrameLayout fullScreenLoadingContent, ConstraintLayout fullScreenTool,
      ImageView fullscreen, ImageView icDownloadVideo, ImageView ivFullScreenDownload,
      ImageView ivMute, ImageView ivQuitFullScreen, ConstraintLayout layoutBottom,
      LinearLayout llDurationContent, ImageView loading, SeekBar progress,
      LinearLayout smallScreenTool, ImageView start, FrameLayout startLayout,
      FrameLayout surfaceContainer, RelativeLayout thumb, TextView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.current = current;
    this.fullScreenLoading = fullScreenLoading;
    this.fullScreenLoadingContent = fullScreenLoadingContent;
    this.fullScreenTool = fullScreenTool;
    this.fullscreen = fullscreen;
    this.icDownloadVideo = icDownloadVideo;
    this.ivFullScreenDownload = ivFullScreenDownload;
    this.ivMute = ivMute;
    this.ivQuitFullScreen = ivQuitFullScreen;
    this.layoutBottom = layoutBottom;
    this.llDurationContent = llDurationContent;
    this.loading = loading;
    this.progress = progress;
    this.smallScreenTool = smallScreenTool;
    this.start = start;
    this.startLayout = startLayout;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.total = total;
  }

  /**
   * In the implementation shown, this setter stores the value, sets its dirty bit, notifies
   * property id 22 and requests a rebind.
   */
  public abstract void setAgentVideoPlayStateInfo(@Nullable IAgentVideoPlayStateInfo agentVideoPlayStateInfo);

  @Nullable
  public IAgentVideoPlayStateInfo getAgentVideoPlayStateInfo() {
    return mAgentVideoPlayStateInfo;
  }

  @NonNull
  public static AgentVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil by default. That component may be null
    // when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AgentVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.agent_video_view and creates the binding that matches this
    // layout. Passing attachToRoot as true adds the inflated view to root.
    return ViewDataBinding.<AgentVideoViewBinding>inflateInternal(inflater, R.layout.agent_video_view, root, attachToRoot, component);
  }

  @NonNull
  public static AgentVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated unattached and no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AgentVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root view stands alone until
    // the caller adds it somewhere.
    return ViewDataBinding.<AgentVideoViewBinding>inflateInternal(inflater, R.layout.agent_video_view, null, false, component);
  }

  @NonNull
  public static AgentVideoViewBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated. That view must come from agent_video_view,
    // because the lookup uses this layout ID.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AgentVideoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind returns the superclass type, so the result is cast to this binding type.
    return (AgentVideoViewBinding)bind(component, view, R.layout.agent_video_view);
  }
}
