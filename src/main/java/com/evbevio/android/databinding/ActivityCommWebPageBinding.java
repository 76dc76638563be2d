/*
 * Declares the abstract data-binding class for the common web page layout, holding the included
 * title toolbar binding and the WebView. Every factory call is routed to ViewDataBinding with
 * R.layout.activity_comm_web_page. The overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one
 * explicitly.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

public abstract class ActivityCommWebPageBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayoutBinding titleToolbar;

  @NonNull
  public final WebView webview;

  /**
   * _localFieldCount is handed to the base class as the number of observable fields the subclass
   * tracks; ActivityCommWebPageBindingImpl passes 1, for the title toolbar.
   */
  protected ActivityCommWebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutBinding titleToolbar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleToolbar = titleToolbar;
    this.webview = webview;
  }

  @NonNull
  public static ActivityCommWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommWebPageBinding>inflateInternal(inflater, R.layout.activity_comm_web_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the default component is supplied here so that a single overload
    // does the inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommWebPageBinding>inflateInternal(inflater, R.layout.activity_comm_web_page, null, false, component);
  }

  public static ActivityCommWebPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommWebPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves a binding for this layout id on the view, and the cast assumes that
    // the mapping for activity_comm_web_page yields this type.
    return (ActivityCommWebPageBinding)bind(component, view, R.layout.activity_comm_web_page);
  }
}
