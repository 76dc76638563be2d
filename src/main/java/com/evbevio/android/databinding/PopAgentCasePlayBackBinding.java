/*
 * Declares the data-binding type for pop_agent_case_play_back, holding four views as final fields:
 * a handle view, a list, a loading view and a text. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload reaches
 * ViewDataBinding.bind. The class is abstract; PopAgentCasePlayBackBindingImpl extends it and
 * passes the views to the protected constructor. Overloads taking no component use
 * DataBindingUtil.getDefaultComponent().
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
import com.ruffian.library.widget.RView;

public abstract class PopAgentCasePlayBackBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loadingView;

  @NonNull
  public final RecyclerView rvPlayback;

  @NonNull
  public final TextView tvMakeSameStyle;

  @NonNull
  public final RView vHandle;

  /**
   * _localFieldCount tells the base class how many observable slots to track;
   * PopAgentCasePlayBackBindingImpl passes 0.
   */
  protected PopAgentCasePlayBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingLayout loadingView, RecyclerView rvPlayback, TextView tvMakeSameStyle, RView vHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.rvPlayback = rvPlayback;
    this.tvMakeSameStyle = tvMakeSameStyle;
    this.vHandle = vHandle;
  }

  @NonNull
  public static PopAgentCasePlayBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopAgentCasePlayBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id, parent, attach flag and component to the library, which inflates and
    // returns the binding typed as this class.
    return ViewDataBinding.<PopAgentCasePlayBackBinding>inflateInternal(inflater, R.layout.pop_agent_case_play_back, root, attachToRoot, component);
  }

  @NonNull
  public static PopAgentCasePlayBackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no LayoutParams from a parent and is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopAgentCasePlayBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopAgentCasePlayBackBinding>inflateInternal(inflater, R.layout.pop_agent_case_play_back, null, false, component);
  }

  public static PopAgentCasePlayBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopAgentCasePlayBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for this view and layout id; the cast assumes that binding
    // is of this type.
    return (PopAgentCasePlayBackBinding)bind(component, view, R.layout.pop_agent_case_play_back);
  }
}
