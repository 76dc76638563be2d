/*
 * Declares the typed handle for the item_membership_level layout with two views, an RFrameLayout
 * and a TextView. No model is bound; inflate overloads create the layout, optionally under a
 * parent, and bind overloads wrap an existing view, all delegating to ViewDataBinding with this
 * layout id.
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
import com.ruffian.library.widget.RFrameLayout;

public abstract class ItemMembershipLevelBinding extends ViewDataBinding {
  @NonNull
  public final RFrameLayout flMembershipLevel;

  @NonNull
  public final TextView tvMembershipLevel;

  /**
   * The subclass passes the root view itself as flMembershipLevel, so that field is the item's
   * outer container.
   */
  protected ItemMembershipLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RFrameLayout flMembershipLevel, TextView tvMembershipLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMembershipLevel = flMembershipLevel;
    this.tvMembershipLevel = tvMembershipLevel;
  }

  @NonNull
  public static ItemMembershipLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMembershipLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMembershipLevelBinding>inflateInternal(inflater, R.layout.item_membership_level, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller must add the root to a container.
   */
  @NonNull
  public static ItemMembershipLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMembershipLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMembershipLevelBinding>inflateInternal(inflater, R.layout.item_membership_level, null, false, component);
  }

  /**
   * For a view already inflated from item_membership_level; returns the binding for it rather than
   * inflating again.
   */
  public static ItemMembershipLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMembershipLevelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMembershipLevelBinding)bind(component, view, R.layout.item_membership_level);
  }
}
