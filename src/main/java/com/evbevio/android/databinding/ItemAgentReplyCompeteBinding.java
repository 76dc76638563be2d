/*
 * Exposes the reply row's RTextView btnShareChat and the static ways to get its binding: inflate a
 * fresh item_agent_reply_compete view, or attach to one that already exists. The short overloads
 * add DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take a
 * component, which call ViewDataBinding with the layout id. The layout has no variables, so this
 * binding only holds the view reference.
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
import com.ruffian.library.widget.RTextView;

/**
 * Binding for item_agent_reply_compete with its id views.
 */
public abstract class ItemAgentReplyCompeteBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view with id btnShareChat.
   */
  @NonNull
  public final RTextView btnShareChat;

  /**
   * The Impl passes 0 for _localFieldCount because nothing in this layout is observed.
   */
  protected ItemAgentReplyCompeteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView btnShareChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShareChat = btnShareChat;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the row is not added to it.
   */
  @NonNull
  public static ItemAgentReplyCompeteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgentReplyCompeteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAgentReplyCompeteBinding>inflateInternal(inflater, R.layout.item_agent_reply_compete, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no layout params come from one.
   */
  @NonNull
  public static ItemAgentReplyCompeteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgentReplyCompeteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAgentReplyCompeteBinding>inflateInternal(inflater, R.layout.item_agent_reply_compete, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_agent_reply_compete instead of inflating a new
   * one.
   */
  public static ItemAgentReplyCompeteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAgentReplyCompeteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAgentReplyCompeteBinding)bind(component, view, R.layout.item_agent_reply_compete);
  }
}
