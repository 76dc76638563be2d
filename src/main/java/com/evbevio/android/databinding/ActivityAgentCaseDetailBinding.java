/*
 * Declares the abstract data binding for R.layout.activity_agent_case_detail. It exposes five
 * views, one of which is the nested LibTitleLayoutBinding of an included title layout. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout id. The overloads that take no component fill it in from
 * DataBindingUtil.getDefaultComponent. The concrete object is a subclass, and the subclass's
 * constructor passes the found views to the protected constructor here.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evbevio.android.R;
import com.evbevio.xingliu.view.LoadingLayout;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityAgentCaseDetailBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loadingView;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final LibTitleLayoutBinding titleTools;

  @NonNull
  public final TextView tvMakeSameStyle;

  @NonNull
  public final RTextView tvPlayback;

  protected ActivityAgentCaseDetailBinding(Object bindingComponent, View localRoot,
      int localResource, LoadingLayout loadingView, RecyclerView rvHistory,
      LibTitleLayoutBinding titleTools, TextView tvMakeSameStyle, RTextView tvPlayback) {
    // The third argument is the count of observed local fields. ActivityAgentCaseDetailBindingImpl
    // passes 0.
    super(bindingComponent, localRoot, localResource);
    this.loadingView = loadingView;
    this.rvHistory = rvHistory;
    this.titleTools = titleTools;
    this.tvMakeSameStyle = tvMakeSameStyle;
    this.tvPlayback = tvPlayback;
  }

  @NonNull
  public static ActivityAgentCaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil.getDefaultComponent, so it depends on what was set
    // app-wide and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAgentCaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it only when attachToRoot is true, and binds
    // the result.
    return ViewDataBinding.<ActivityAgentCaseDetailBinding>inflateInternal(inflater, R.layout.activity_agent_case_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgentCaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAgentCaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the new view unattached.
    return ViewDataBinding.<ActivityAgentCaseDetailBinding>inflateInternal(inflater, R.layout.activity_agent_case_detail, null, false, component);
  }

  @NonNull
  public static ActivityAgentCaseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object.
   */
  @Deprecated
  public static ActivityAgentCaseDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding created for this layout id being of this type.
    return (ActivityAgentCaseDetailBinding)bind(component, view, R.layout.activity_agent_case_detail);
  }
}
