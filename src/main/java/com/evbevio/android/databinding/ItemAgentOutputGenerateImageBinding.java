/*
 * Declares the typed binding for the item_agent_output_generate_image layout: four bound views
 * including the included card title binding, plus an AgentGenerateImageEntity variable. Every
 * inflate and bind factory ends in a ViewDataBinding call for this layout, and the overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateImageEntity;
import com.evbevio.xingliu.view.agent.AgentCardImageListView;
import com.ruffian.library.widget.RFrameLayout;

public abstract class ItemAgentOutputGenerateImageBinding extends ViewDataBinding {
  @NonNull
  public final AgentCardImageListView agentCardImageListView;

  @NonNull
  public final ItemAgentOutputCardTitleBinding agentOutputCardTitle;

  @NonNull
  public final RFrameLayout flCollapseCardBtn;

  @NonNull
  public final TextView tvImageListTitle;

  /**
   * getAgentGeneratorImage returns this field as it is; it stays null until an implementation
   * stores an entity.
   */
  @Bindable
  protected AgentGenerateImageEntity mAgentGeneratorImage;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes the observable registrations an
   * implementation can use; the view arguments are stored without checks.
   */
  protected ItemAgentOutputGenerateImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AgentCardImageListView agentCardImageListView,
      ItemAgentOutputCardTitleBinding agentOutputCardTitle, RFrameLayout flCollapseCardBtn,
      TextView tvImageListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentCardImageListView = agentCardImageListView;
    this.agentOutputCardTitle = agentOutputCardTitle;
    this.flCollapseCardBtn = flCollapseCardBtn;
    this.tvImageListTitle = tvImageListTitle;
  }

  /**
   * An implementation stores the entity and schedules a rebind.
   */
  public abstract void setAgentGeneratorImage(@Nullable AgentGenerateImageEntity agentGeneratorImage);

  @Nullable
  public AgentGenerateImageEntity getAgentGeneratorImage() {
    return mAgentGeneratorImage;
  }

  @NonNull
  public static ItemAgentOutputGenerateImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgentOutputGenerateImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot false, a
    // non-null root only supplies layout parameters.
    return ViewDataBinding.<ItemAgentOutputGenerateImageBinding>inflateInternal(inflater, R.layout.item_agent_output_generate_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAgentOutputGenerateImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgentOutputGenerateImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ItemAgentOutputGenerateImageBinding>inflateInternal(inflater, R.layout.item_agent_output_generate_image, null, false, component);
  }

  public static ItemAgentOutputGenerateImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAgentOutputGenerateImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against this layout id; the cast assumes the view came from
    // this layout.
    return (ItemAgentOutputGenerateImageBinding)bind(component, view, R.layout.item_agent_output_generate_image);
  }
}
