/*
 * Exposes the single text view of the item_home_play_case_group layout as a typed field, with
 * static factories that inflate that layout or bind a view already inflated from it. Short
 * overloads supply DataBindingUtil's default component and delegate to the long ones. The long
 * ones pass R.layout.item_home_play_case_group to the ViewDataBinding helpers and get back
 * ItemHomePlayCaseGroupBindingImpl. The field is final and set during construction, so it is
 * readable as soon as a factory returns.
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
 * Binding for item_home_play_case_group with its id views.
 */
public abstract class ItemHomePlayCaseGroupBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass mapped under R.id.tabText.
   */
  @NonNull
  public final TextView tabText;

  /**
   * Subclass-only; the text view arrives already located, and the field count goes to
   * ViewDataBinding as given.
   */
  protected ItemHomePlayCaseGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tabText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabText = tabText;
  }

  /**
   * The default component is null unless one was registered with DataBindingUtil; it is forwarded
   * either way.
   */
  @NonNull
  public static ItemHomePlayCaseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the component is passed through, and the layout id decides the concrete
   * binding.
   */
  @NonNull
  @Deprecated
  public static ItemHomePlayCaseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomePlayCaseGroupBinding>inflateInternal(inflater, R.layout.item_home_play_case_group, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, leaving the caller to place the returned root.
   */
  @NonNull
  public static ItemHomePlayCaseGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePlayCaseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomePlayCaseGroupBinding>inflateInternal(inflater, R.layout.item_home_play_case_group, null, false, component);
  }

  /**
   * The view must be the root of an item_home_play_case_group layout.
   */
  public static ItemHomePlayCaseGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomePlayCaseGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding registered for this layout id being of this class.
    return (ItemHomePlayCaseGroupBinding)bind(component, view, R.layout.item_home_play_case_group);
  }
}
