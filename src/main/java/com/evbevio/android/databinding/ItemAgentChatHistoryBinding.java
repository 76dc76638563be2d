/*
 * Base binding for the agent chat history item. It exposes three views: a loading view, a content
 * layout and a history title. It declares no bindable variables. The static inflate and bind
 * factories pass this layout's id to ViewDataBinding, which creates the concrete binding for it.
 * Factories without a component use DataBindingUtil's default component; those taking one are
 * deprecated.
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

import com.evbevio.android.R;
import com.evbevio.xingliu.view.XLLoadingView;
import com.ruffian.library.widget.RLinearLayout;

public abstract class ItemAgentChatHistoryBinding extends ViewDataBinding {
  @NonNull
  public final XLLoadingView ivLoading;

  @NonNull
  public final RLinearLayout llContent;

  @NonNull
  public final TextView tvHistoryTitle;

  protected ItemAgentChatHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, XLLoadingView ivLoading, RLinearLayout llContent,
      TextView tvHistoryTitle) {
    // The superclass keeps the component, root and observable-field count; the view references
    // come from the subclass's mapped array.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoading = ivLoading;
    this.llContent = llContent;
    this.tvHistoryTitle = tvHistoryTitle;
  }

  @NonNull
  public static ItemAgentChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and then goes through the component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemAgentChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the chat history layout into root when attachToRoot is true and
    // returns its binding.
    return ViewDataBinding.<ItemAgentChatHistoryBinding>inflateInternal(inflater, R.layout.item_agent_chat_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAgentChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent, no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemAgentChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent, so no container LayoutParams are applied.
    return ViewDataBinding.<ItemAgentChatHistoryBinding>inflateInternal(inflater, R.layout.item_agent_chat_history, null, false, component);
  }

  @NonNull
  public static ItemAgentChatHistoryBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemAgentChatHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout's id and casts it to this type.
    return (ItemAgentChatHistoryBinding)bind(component, view, R.layout.item_agent_chat_history);
  }
}
