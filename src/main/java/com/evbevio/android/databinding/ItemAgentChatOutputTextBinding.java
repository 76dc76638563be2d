/*
 * Gives typed access to the item_agent_chat_output_text layout and its one TextView, tvOutput. The
 * inflate overloads without a component argument pass DataBindingUtil's default component to the
 * overloads that take one, and those call inflateInternal with this layout id. The bind pair works
 * the same way on a view that is already inflated. A concrete subclass supplies the TextView and
 * the count of local observed fields through the protected constructor.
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

public abstract class ItemAgentChatOutputTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOutput;

  protected ItemAgentChatOutputTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvOutput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOutput = tvOutput;
  }

  @NonNull
  public static ItemAgentChatOutputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates so the default component is fetched in one place and all paths share one inflate
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAgentChatOutputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAgentChatOutputTextBinding>inflateInternal(inflater, R.layout.item_agent_chat_output_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAgentChatOutputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAgentChatOutputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ItemAgentChatOutputTextBinding>inflateInternal(inflater, R.layout.item_agent_chat_output_text, null, false, component);
  }

  public static ItemAgentChatOutputTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAgentChatOutputTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_agent_chat_output_text.
    return (ItemAgentChatOutputTextBinding)bind(component, view, R.layout.item_agent_chat_output_text);
  }
}
