/*
 * Declares the data-binding holder for the item_dialog_bubble_option layout, with typed fields for
 * a divider, an icon, a content row and an option label. Its static factories go through
 * ViewDataBinding, which inflates the layout or binds an existing view, while the overloads
 * without a component fill in DataBindingUtil's default component. A subclass supplies the binding
 * logic and passes the four views into the protected constructor.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

public abstract class ItemDialogBubbleOptionBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvOption;

  protected ItemDialogBubbleOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull View divider, @NonNull ImageView ivOption, @NonNull LinearLayout llContent,
      @NonNull TextView tvOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivOption = ivOption;
    this.llContent = llContent;
    this.tvOption = tvOption;
  }

  @NonNull
  public static ItemDialogBubbleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not pass one; the deprecated overload
    // below does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogBubbleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogBubbleOptionBinding>inflateInternal(inflater, R.layout.item_dialog_bubble_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogBubbleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogBubbleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attach false, so the returned item is not added to any view
    // group.
    return ViewDataBinding.<ItemDialogBubbleOptionBinding>inflateInternal(inflater, R.layout.item_dialog_bubble_option, null, false, component);
  }

  public static ItemDialogBubbleOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogBubbleOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to produce for this view, and the result
    // is cast to this type.
    return (ItemDialogBubbleOptionBinding)bind(component, view, R.layout.item_dialog_bubble_option);
  }
}
