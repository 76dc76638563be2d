/*
 * Declares typed references to three views of the canvas_pop_command_input layout for use with the
 * data binding library, leaving construction to a subclass such as
 * CanvasPopCommandInputBindingImpl. The static inflate and bind overloads without a component
 * fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take
 * one. Those in turn call ViewDataBinding, which resolves the concrete binding from the layout id.
 */
package com.evbevio.xingliu.canvas_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.xingliu.canvas_editor.R;
import com.ruffian.library.widget.RFrameLayout;

public abstract class CanvasPopCommandInputBinding extends ViewDataBinding {
  @NonNull
  public final RFrameLayout btnSend;

  @NonNull
  public final RFrameLayout dialogContent;

  @NonNull
  public final EditText etCommandInput;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches; the
   * view arguments arrive already resolved by the subclass.
   */
  protected CanvasPopCommandInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RFrameLayout btnSend, RFrameLayout dialogContent, EditText etCommandInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.dialogContent = dialogContent;
    this.etCommandInput = etCommandInput;
  }

  @NonNull
  public static CanvasPopCommandInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CanvasPopCommandInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding registered for this layout id,
    // honouring root and attachToRoot as the platform inflater does.
    return ViewDataBinding.<CanvasPopCommandInputBinding>inflateInternal(inflater, R.layout.canvas_pop_command_input, root, attachToRoot, component);
  }

  @NonNull
  public static CanvasPopCommandInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CanvasPopCommandInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The no-parent form inflates with a null root and never attaches, so the caller places the
    // view.
    return ViewDataBinding.<CanvasPopCommandInputBinding>inflateInternal(inflater, R.layout.canvas_pop_command_input, null, false, component);
  }

  public static CanvasPopCommandInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CanvasPopCommandInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes this layout id resolves to a subclass of this type; a view inflated from
    // another layout will not produce one.
    return (CanvasPopCommandInputBinding)bind(component, view, R.layout.canvas_pop_command_input);
  }
}
