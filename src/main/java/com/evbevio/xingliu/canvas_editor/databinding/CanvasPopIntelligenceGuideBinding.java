/*
 * Declares typed references to seven views of the canvas_pop_intelligence_guide layout, including
 * a VideoView inside a CardView, for the data binding library. Construction is left to a subclass
 * such as CanvasPopIntelligenceGuideBindingImpl, which resolves the views and passes them in. The
 * static inflate and bind methods without a component fetch DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated overloads that take one. Those then delegate to ViewDataBinding,
 * which picks the concrete binding by layout id.
 */
package com.evbevio.xingliu.canvas_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.xingliu.canvas_editor.R;

public abstract class CanvasPopIntelligenceGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivStart;

  /**
   * Unlike the other views this is the layout's root, passed in from slot 0 of the subclass's
   * bindings array rather than found by id.
   */
  @NonNull
  public final ConstraintLayout rootContentView;

  @NonNull
  public final TextView tvGuideLater;

  @NonNull
  public final TextView tvStartDesign;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final CardView videoViewContainer;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the view references
   * are stored as given, with no null checks here.
   */
  protected CanvasPopIntelligenceGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBg, ImageView ivStart, ConstraintLayout rootContentView,
      TextView tvGuideLater, TextView tvStartDesign, VideoView videoView,
      CardView videoViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivStart = ivStart;
    this.rootContentView = rootContentView;
    this.tvGuideLater = tvGuideLater;
    this.tvStartDesign = tvStartDesign;
    this.videoView = videoView;
    this.videoViewContainer = videoViewContainer;
  }

  @NonNull
  public static CanvasPopIntelligenceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CanvasPopIntelligenceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it; root supplies
    // LayoutParams, and attachToRoot decides whether the view is added.
    return ViewDataBinding.<CanvasPopIntelligenceGuideBinding>inflateInternal(inflater, R.layout.canvas_pop_intelligence_guide, root, attachToRoot, component);
  }

  @NonNull
  public static CanvasPopIntelligenceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CanvasPopIntelligenceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attach, leaving placement to the caller.
    return ViewDataBinding.<CanvasPopIntelligenceGuideBinding>inflateInternal(inflater, R.layout.canvas_pop_intelligence_guide, null, false, component);
  }

  public static CanvasPopIntelligenceGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CanvasPopIntelligenceGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the layout id resolves to a subclass of this type; a view from another
    // layout would not.
    return (CanvasPopIntelligenceGuideBinding)bind(component, view, R.layout.canvas_pop_intelligence_guide);
  }
}
