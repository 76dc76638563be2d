/*
 * Exposes the cover image view and title text view of the item_home_play_case_list layout as typed
 * fields, with static factories that inflate that layout or bind an existing view of it. Overloads
 * without a component take DataBindingUtil's default and forward to those that accept one. Those
 * pass R.layout.item_home_play_case_list to ViewDataBinding's helpers, which build the concrete
 * binding. The field names match ItemHomePlayCaseBinding, but the layout id keeps the two bindings
 * apart.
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
 * Binding for item_home_play_case_list with its id views.
 */
public abstract class ItemHomePlayCaseListBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass mapped under R.id.ivCover.
   */
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvPlayTitle;

  /**
   * Only a subclass that has located both views can call this; the field count is handed to
   * ViewDataBinding unchanged.
   */
  protected ItemHomePlayCaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover,
      TextView tvPlayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvPlayTitle = tvPlayTitle;
  }

  /**
   * With attachToRoot false the view stays detached, though a non-null root still supplies its
   * layout params.
   */
  @NonNull
  public static ItemHomePlayCaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; a null component is forwarded as is, and the layout id fixes what type
   * comes back.
   */
  @NonNull
  @Deprecated
  public static ItemHomePlayCaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomePlayCaseListBinding>inflateInternal(inflater, R.layout.item_home_play_case_list, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so XML layout params on the root element are not applied.
   */
  @NonNull
  public static ItemHomePlayCaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePlayCaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomePlayCaseListBinding>inflateInternal(inflater, R.layout.item_home_play_case_list, null, false, component);
  }

  /**
   * Works only on a view that is the root of an item_home_play_case_list layout.
   */
  public static ItemHomePlayCaseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomePlayCaseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding registered for this layout id is of this class.
    return (ItemHomePlayCaseListBinding)bind(component, view, R.layout.item_home_play_case_list);
  }
}
