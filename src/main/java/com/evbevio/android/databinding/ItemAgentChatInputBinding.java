/*
 * Base binding for the agent chat input item. It exposes a long-press intercept layout, an image
 * RecyclerView and an input TextView, with no bindable variables. The inflate and bind factories
 * pass this layout's id to ViewDataBinding so the concrete binding for it is built. Factories
 * without a component use DataBindingUtil's default component; those that take one are marked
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
import androidx.recyclerview.widget.RecyclerView;

import com.evbevio.android.R;
import com.evbevio.xingliu.view.longpressinterceptview.LongPressCarryXYInterceptLayout;

public abstract class ItemAgentChatInputBinding extends ViewDataBinding {
  @NonNull
  public final LongPressCarryXYInterceptLayout longClickArea;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvInput;

  protected ItemAgentChatInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LongPressCarryXYInterceptLayout longClickArea, RecyclerView rvImages, TextView tvInput) {
    // The superclass records component, root and the count of observable fields before the views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.longClickArea = longClickArea;
    this.rvImages = rvImages;
    this.tvInput = tvInput;
  }

  @NonNull
  public static ItemAgentChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemAgentChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the chat input layout, attaching to root when attachToRoot is true, and returns the
    // binding created for it.
    return ViewDataBinding.<ItemAgentChatInputBinding>inflateInternal(inflater, R.layout.item_agent_chat_input, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAgentChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemAgentChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no container LayoutParams.
    return ViewDataBinding.<ItemAgentChatInputBinding>inflateInternal(inflater, R.layout.item_agent_chat_input, null, false, component);
  }

  @NonNull
  public static ItemAgentChatInputBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemAgentChatInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to produce; the result is cast to this
    // type.
    return (ItemAgentChatInputBinding)bind(component, view, R.layout.item_agent_chat_input);
  }
}
