/*
 * Exposes the cover image view and title text view of the item_home_play_case layout as typed
 * fields, with static factories to inflate that layout or bind an existing view of it. Overloads
 * without a component fetch DataBindingUtil's default and forward. The overloads with one pass
 * R.layout.item_home_play_case to ViewDataBinding's helpers, which return
 * ItemHomePlayCaseBindingImpl. ItemHomePlayCaseListBinding has fields with the same names, but it
 * is bound to a different layout id.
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
 * Binding for item_home_play_case with its id views.
 */
public abstract class ItemHomePlayCaseBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass mapped under R.id.ivCover.
   */
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvPlayTitle;

  /**
   * Reached only through a subclass that has already located both views; the field count is passed
   * through unchanged.
   */
  protected ItemHomePlayCaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover,
      TextView tvPlayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvPlayTitle = tvPlayTitle;
  }

  /**
   * With attachToRoot false the view is not added to root, but root's type still shapes its layout
   * params.
   */
  @NonNull
  public static ItemHomePlayCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the component goes through unchanged, and the layout id fixes the returned
   * type.
   */
  @NonNull
  @Deprecated
  public static ItemHomePlayCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomePlayCaseBinding>inflateInternal(inflater, R.layout.item_home_play_case, root, attachToRoot, component);
  }

  /**
   * With no parent, the root element's XML layout params are not applied.
   */
  @NonNull
  public static ItemHomePlayCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePlayCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomePlayCaseBinding>inflateInternal(inflater, R.layout.item_home_play_case, null, false, component);
  }

  /**
   * Valid only for the root view of an item_home_play_case layout.
   */
  public static ItemHomePlayCaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomePlayCaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding registered for this layout id is of this class.
    return (ItemHomePlayCaseBinding)bind(component, view, R.layout.item_home_play_case);
  }
}
