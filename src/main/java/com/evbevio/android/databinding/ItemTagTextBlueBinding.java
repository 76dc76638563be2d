/*
 * Exposes the root linear layout and the text view of the item_tag_text_blue layout. The static
 * factories are the entry points. The undeprecated inflate and bind overloads add the library's
 * default component and delegate to the deprecated ones, which pass R.layout.item_tag_text_blue to
 * ViewDataBinding and cast the binding it returns. Unlike the plain text item, the root is a
 * public field here, set with the text view through the protected constructor.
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
import com.ruffian.library.widget.RLinearLayout;

public abstract class ItemTagTextBlueBinding extends ViewDataBinding {
  /**
   * The root of the layout; the subclass fills it from slot 0 of its mapped views.
   */
  @NonNull
  public final RLinearLayout lyTextBlue;

  @NonNull
  public final TextView tvText;

  /**
   * The subclass passes 0 observable fields and the views already cast.
   */
  protected ItemTagTextBlueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RLinearLayout lyTextBlue, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyTextBlue = lyTextBlue;
    this.tvText = tvText;
  }

  /**
   * The tree is attached to root only when attachToRoot is true.
   */
  @NonNull
  public static ItemTagTextBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagTextBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTagTextBlueBinding)ViewDataBinding.<ItemTagTextBlueBinding>inflateInternal(inflater, R.layout.item_tag_text_blue, root, attachToRoot, component);
  }

  /**
   * Passes no parent and no attachment, so layout attributes that need a parent are not applied.
   */
  @NonNull
  public static ItemTagTextBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagTextBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemTagTextBlueBinding)ViewDataBinding.<ItemTagTextBlueBinding>inflateInternal(inflater, R.layout.item_tag_text_blue, null, false, component);
  }

  /**
   * view has to be the root of item_tag_text_blue, because the layout id is what identifies it to
   * the library.
   */
  public static ItemTagTextBlueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTagTextBlueBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTagTextBlueBinding)bind(component, view, R.layout.item_tag_text_blue);
  }
}
