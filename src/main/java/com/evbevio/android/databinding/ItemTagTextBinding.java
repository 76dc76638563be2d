/*
 * Exposes the single text view of the item_tag_text layout. The plain inflate and bind overloads
 * supply the library's default component and pass the call to their deprecated forms. Those forms
 * give R.layout.item_tag_text to ViewDataBinding and cast the binding it returns, and a subclass
 * fills tvText through the protected constructor.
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

public abstract class ItemTagTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvText;

  /**
   * The subclass passes 0 observable fields and the text view it found during mapping.
   */
  protected ItemTagTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  /**
   * root supplies layout parameters, and the tree joins root only if attachToRoot is true.
   */
  @NonNull
  public static ItemTagTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTagTextBinding)ViewDataBinding.<ItemTagTextBinding>inflateInternal(inflater, R.layout.item_tag_text, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the caller adds the returned root to a view group itself.
   */
  @NonNull
  public static ItemTagTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemTagTextBinding)ViewDataBinding.<ItemTagTextBinding>inflateInternal(inflater, R.layout.item_tag_text, null, false, component);
  }

  /**
   * Binds a tree that is already inflated; view must be the root of item_tag_text, because the
   * layout id is checked against it.
   */
  public static ItemTagTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTagTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTagTextBinding)bind(component, view, R.layout.item_tag_text);
  }
}
