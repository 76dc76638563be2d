/*
 * Base binding for the agent chat output image item, exposing its single ImageView. The inflate
 * and bind factories pass this layout's id to ViewDataBinding, which builds the matching concrete
 * binding. Calls without a component use DataBindingUtil's default component, and the overloads
 * taking a component are deprecated.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

public abstract class ItemAgentChatOutputImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOutput;

  protected ItemAgentChatOutputImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivOutput) {
    // Component, root and observable-field count go to ViewDataBinding; the image view comes from
    // the subclass's mapped views.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOutput = ivOutput;
  }

  @NonNull
  public static ItemAgentChatOutputImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and uses the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemAgentChatOutputImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the output image layout, attaching it to root if asked, and returns
    // its binding.
    return ViewDataBinding.<ItemAgentChatOutputImageBinding>inflateInternal(inflater, R.layout.item_agent_chat_output_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAgentChatOutputImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component with a detached inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemAgentChatOutputImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view detached, without container LayoutParams.
    return ViewDataBinding.<ItemAgentChatOutputImageBinding>inflateInternal(inflater, R.layout.item_agent_chat_output_image, null, false, component);
  }

  @NonNull
  public static ItemAgentChatOutputImageBinding bind(@NonNull View view) {
    // For a view inflated elsewhere, binds it with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemAgentChatOutputImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding type; the cast gives the result this class's type.
    return (ItemAgentChatOutputImageBinding)bind(component, view, R.layout.item_agent_chat_output_image);
  }
}
