/*
 * Declares the data-binding holder for the activity_three_d_model_preview layout. It exposes a
 * WebView, the download button and progress views, and the nested binding of an included title
 * layout. The component-free inflate and bind overloads fetch DataBindingUtil's default component
 * and forward to the deprecated overloads, which pass this layout's id to ViewDataBinding.
 * ActivityThreeDModelPreviewBindingImpl fills every field through the protected constructor.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;
import com.evbevio.xingliu.view.agent.AgentDownloadProgressView;
import com.ruffian.library.widget.RFrameLayout;

public abstract class ActivityThreeDModelPreviewBinding extends ViewDataBinding {
  @NonNull
  public final RFrameLayout downloadBtn;
  @NonNull
  public final FrameLayout downloadBtnContent;
  @NonNull
  public final AgentDownloadProgressView downloadProgressView;
  @NonNull
  public final AgentDownloadProgressView downloadingProgress;
  @NonNull
  public final RFrameLayout downloadingView;
  /**
   * Holds the binding of the included title layout rather than a view, and that layout's views are
   * reached through this binding.
   */
  @NonNull
  public final TitleLayoutBinding titleLayout;
  @NonNull
  public final WebView webview;

  /**
   * The two AgentDownloadProgressView parameters share a type, as do the two RFrameLayout
   * parameters, so swapping them at a call site would still compile but bind the wrong views.
   */
  protected ActivityThreeDModelPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RFrameLayout downloadBtn, FrameLayout downloadBtnContent,
      AgentDownloadProgressView downloadProgressView, AgentDownloadProgressView downloadingProgress,
      RFrameLayout downloadingView, TitleLayoutBinding titleLayout, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadBtn = downloadBtn;
    this.downloadBtnContent = downloadBtnContent;
    this.downloadProgressView = downloadProgressView;
    this.downloadingProgress = downloadingProgress;
    this.downloadingView = downloadingView;
    this.titleLayout = titleLayout;
    this.webview = webview;
  }

  @NonNull
  public static ActivityThreeDModelPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThreeDModelPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates and binds in one step, passing the component through to the new binding as its
    // DataBindingComponent.
    return ViewDataBinding.<ActivityThreeDModelPreviewBinding>inflateInternal(inflater, R.layout.activity_three_d_model_preview, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityThreeDModelPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThreeDModelPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and no attaching, so the caller places the
    // returned root itself.
    return ViewDataBinding.<ActivityThreeDModelPreviewBinding>inflateInternal(inflater, R.layout.activity_three_d_model_preview, null, false, component);
  }

  @NonNull
  public static ActivityThreeDModelPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThreeDModelPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding created for this layout id being of this class.
    return (ActivityThreeDModelPreviewBinding)bind(component, view, R.layout.activity_three_d_model_preview);
  }
}
