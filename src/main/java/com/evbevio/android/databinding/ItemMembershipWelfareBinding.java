/*
 * Holds the typed handle for the item_membership_welfare layout: an icon view and a text view, set
 * once by the constructor, plus static factories. Each inflate overload ends in inflateInternal
 * with this layout id. Each bind overload casts the binding the library returns for an existing
 * view. Calls without a component use DataBindingUtil.getDefaultComponent().
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evbevio.android.R;

/**
 * Binding for item_membership_welfare with its id views.
 */
public abstract class ItemMembershipWelfareBinding extends ViewDataBinding {
  /**
   * Final and non-null; the subclass supplies the view it found in slot 1.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvWelfareContent;

  /**
   * The parameters follow field order, icon then text, which the subclass matches to slots 1 and
   * 2.
   */
  protected ItemMembershipWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon,
      TextView tvWelfareContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvWelfareContent = tvWelfareContent;
  }

  @NonNull
  public static ItemMembershipWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMembershipWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root; with false, a non-null root only provides layout
    // parameters.
    return ViewDataBinding.<ItemMembershipWelfareBinding>inflateInternal(inflater, R.layout.item_membership_welfare, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMembershipWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMembershipWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false yields a view that has no parent or container layout parameters.
    return ViewDataBinding.<ItemMembershipWelfareBinding>inflateInternal(inflater, R.layout.item_membership_welfare, null, false, component);
  }

  public static ItemMembershipWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMembershipWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only valid for a view inflated from this layout id.
    return (ItemMembershipWelfareBinding)bind(component, view, R.layout.item_membership_welfare);
  }
}
