/*
 * Gives typed access to the item_model_search_history layout and its one id-bearing TextView. The
 * static inflate and bind factories pass the layout id to the data binding library, which builds
 * the concrete subclass. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and then make the same library call as the deprecated
 * component overloads.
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
 * Binding for item_model_search_history with its id views.
 */
public abstract class ItemModelSearchHistoryBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass found by id, so it refers to the
   * same TextView for the whole life of this binding.
   */
  @NonNull
  public final TextView modelSearchHistoryText;

  protected ItemModelSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView modelSearchHistoryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modelSearchHistoryText = modelSearchHistoryText;
  }

  @NonNull
  public static ItemModelSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModelSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemModelSearchHistoryBinding>inflateInternal(inflater, R.layout.item_model_search_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemModelSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModelSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemModelSearchHistoryBinding>inflateInternal(inflater, R.layout.item_model_search_history, null, false, component);
  }

  public static ItemModelSearchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemModelSearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemModelSearchHistoryBinding)bind(component, view, R.layout.item_model_search_history);
  }
}
