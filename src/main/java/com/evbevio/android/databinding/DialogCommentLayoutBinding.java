package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RView;

/**
 * Data-binding base for R.layout.dialog_comment_layout. The data-binding runtime picks the
 * concrete subclass when inflating or binding.
 */
public abstract class DialogCommentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final REditText etContent;

  @NonNull
  public final RView ivSend;

  /**
   * _localFieldCount is the number of observable fields this layout watches. The subclass passes
   * 0.
   */
  protected DialogCommentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      REditText etContent, RView ivSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivSend = ivSend;
  }

  @NonNull
  public static DialogCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to whatever default component was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} when using Data Binding's no-arg
   * binding implementation.
   */
  @NonNull
  @Deprecated
  public static DialogCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the runtime build the binding class registered for this layout.
    return ViewDataBinding.<DialogCommentLayoutBinding>inflateInternal(inflater, R.layout.dialog_comment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} when using Data Binding's no-arg binding implementation.
   */
  @NonNull
  @Deprecated
  public static DialogCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommentLayoutBinding>inflateInternal(inflater, R.layout.dialog_comment_layout, null, false, component);
  }

  /**
   * The view must have been inflated from R.layout.dialog_comment_layout, because that layout id
   * selects the binding class.
   */
  public static DialogCommentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #bind(View)} when using Data Binding's no-arg binding implementation.
   */
  @Deprecated
  public static DialogCommentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommentLayoutBinding)bind(component, view, R.layout.dialog_comment_layout);
  }
}
