/*
 * Exposes the question title row's TextView and the static ways to get a binding for it: inflate a
 * fresh item_agent_question_title view, or attach to one that already exists. The short overloads
 * add DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take a
 * component, which call ViewDataBinding with the layout id. The layout has no variables, so
 * nothing in this binding sets the title's text.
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

/**
 * Binding for item_agent_question_title with its id views.
 */
public abstract class ItemAgentQuestionTitleBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view with id tvQuestionTitle.
   */
  @NonNull
  public final TextView tvQuestionTitle;

  /**
   * The Impl passes 0 for _localFieldCount because nothing in this layout is observed.
   */
  protected ItemAgentQuestionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvQuestionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvQuestionTitle = tvQuestionTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the row is not added to it.
   */
  @NonNull
  public static ItemAgentQuestionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgentQuestionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAgentQuestionTitleBinding>inflateInternal(inflater, R.layout.item_agent_question_title, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no layout params come from one.
   */
  @NonNull
  public static ItemAgentQuestionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgentQuestionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAgentQuestionTitleBinding>inflateInternal(inflater, R.layout.item_agent_question_title, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_agent_question_title instead of inflating a new
   * one.
   */
  public static ItemAgentQuestionTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAgentQuestionTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAgentQuestionTitleBinding)bind(component, view, R.layout.item_agent_question_title);
  }
}
