/*
 * Gives typed access to the item_model_search_history_delete layout, which declares no id views,
 * so a binding here carries only its root view. The static inflate and bind factories pass the
 * layout id to the data binding library. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent() before making the same library call.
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

/**
 * Binding for item_model_search_history_delete; it exposes no views, only the root.
 */
public abstract class ItemModelSearchHistoryDeleteBinding extends ViewDataBinding {
  protected ItemModelSearchHistoryDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemModelSearchHistoryDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModelSearchHistoryDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemModelSearchHistoryDeleteBinding>inflateInternal(inflater, R.layout.item_model_search_history_delete, root, attachToRoot, component);
  }

  @NonNull
  public static ItemModelSearchHistoryDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModelSearchHistoryDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach, so the returned root has no layout parameters
    // from a container until it is added to one.
    return ViewDataBinding.<ItemModelSearchHistoryDeleteBinding>inflateInternal(inflater, R.layout.item_model_search_history_delete, null, false, component);
  }

  public static ItemModelSearchHistoryDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemModelSearchHistoryDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_model_search_history_delete layout, since the
    // library picks the binding class by the layout id given here.
    return (ItemModelSearchHistoryDeleteBinding)bind(component, view, R.layout.item_model_search_history_delete);
  }
}
