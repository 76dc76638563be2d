/*
 * Declares the typed handle for the item_idea_recommend_sub layout: six view references plus one
 * bindable AgentCaseInfo model. Every static inflate and bind method ends in ViewDataBinding with
 * this layout id, which returns the concrete subclass for that layout. Callers then hand the model
 * to setAgentCaseInfo, which the subclass implements, and can read it back with getAgentCaseInfo.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;
import com.evbevio.xingliu.data.bean.AgentCaseEntity;
import com.ruffian.library.widget.RTextView;

public abstract class ItemIdeaRecommendSubBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemHead;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final RTextView itemMakeSameStyle;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView ivTag;

  @Bindable
  protected AgentCaseEntity.AgentCaseInfo mAgentCaseInfo;

  /**
   * Receives views the subclass has already located; _localFieldCount sizes the table of
   * observable fields this binding can listen to, and the subclass passes 1.
   */
  protected ItemIdeaRecommendSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemHead, ImageView itemImage, RTextView itemMakeSameStyle, TextView itemName,
      TextView itemTitle, ImageView ivTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHead = itemHead;
    this.itemImage = itemImage;
    this.itemMakeSameStyle = itemMakeSameStyle;
    this.itemName = itemName;
    this.itemTitle = itemTitle;
    this.ivTag = ivTag;
  }

  /**
   * Abstract so the layout-specific subclass can store the value, mark it dirty and schedule a
   * rebind; null is accepted and leaves the loading view invisible.
   */
  public abstract void setAgentCaseInfo(@Nullable AgentCaseEntity.AgentCaseInfo agentCaseInfo);

  @Nullable
  public AgentCaseEntity.AgentCaseInfo getAgentCaseInfo() {
    return mAgentCaseInfo;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
   * parameters and the caller must add the view.
   */
  @NonNull
  public static ItemIdeaRecommendSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload taking an explicit component; the non-deprecated variants pass
   * DataBindingUtil.getDefaultComponent() here.
   */
  @Deprecated
  @NonNull
  public static ItemIdeaRecommendSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIdeaRecommendSubBinding>inflateInternal(inflater, R.layout.item_idea_recommend_sub, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root in a
   * container itself.
   */
  @NonNull
  public static ItemIdeaRecommendSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIdeaRecommendSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIdeaRecommendSubBinding>inflateInternal(inflater, R.layout.item_idea_recommend_sub, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_idea_recommend_sub instead of inflating a new one.
   */
  public static ItemIdeaRecommendSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIdeaRecommendSubBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemIdeaRecommendSubBinding)bind(component, view, R.layout.item_idea_recommend_sub);
  }
}
