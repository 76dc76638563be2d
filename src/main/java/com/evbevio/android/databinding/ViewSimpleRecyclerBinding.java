/*
 * Declares the data-binding holder for view_simple_recycler, whose layout has no id views, so the
 * binding offers only its root. The overloads that take no component supply DataBindingUtil's
 * default component and forward to those that do. Those pass R.layout.view_simple_recycler to
 * ViewDataBinding, which builds the concrete binding.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evbevio.android.R;

/**
 * Binding for view_simple_recycler; it exposes no views, only the root.
 */
public abstract class ViewSimpleRecyclerBinding extends ViewDataBinding {
  /**
   * No view fields exist, so only the component, the root and the observed-field count are passed
   * up.
   */
  protected ViewSimpleRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewSimpleRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSimpleRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false leaves root only for layout params.
    return ViewDataBinding.<ViewSimpleRecyclerBinding>inflateInternal(inflater, R.layout.view_simple_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSimpleRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSimpleRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, because the parent is null and attachToRoot is false.
    return ViewDataBinding.<ViewSimpleRecyclerBinding>inflateInternal(inflater, R.layout.view_simple_recycler, null, false, component);
  }

  public static ViewSimpleRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSimpleRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view_simple_recycler root and casts the base result to this type.
    return (ViewSimpleRecyclerBinding)bind(component, view, R.layout.view_simple_recycler);
  }
}
