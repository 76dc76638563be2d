/*
 * Exposes the icon image view and name text view of the item_home_fragemt_tool layout as typed
 * fields, with static factories to inflate that layout or bind an existing view of it. Overloads
 * without a component fetch DataBindingUtil's default and delegate to the ones with a component.
 * Those pass R.layout.item_home_fragemt_tool to ViewDataBinding's helpers, which produce
 * ItemHomeFragemtToolBindingImpl. The public fields are final and set during construction, so they
 * are ready once a factory returns.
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
 * Binding for item_home_fragemt_tool with its id views.
 */
public abstract class ItemHomeFragemtToolBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass mapped under R.id.ivToolIcon.
   */
  @NonNull
  public final ImageView ivToolIcon;

  @NonNull
  public final TextView tvToolName;

  /**
   * Subclass-only entry point; the views arrive already cast, and the field count is passed on
   * untouched.
   */
  protected ItemHomeFragemtToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivToolIcon,
      TextView tvToolName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivToolIcon = ivToolIcon;
    this.tvToolName = tvToolName;
  }

  /**
   * When attachToRoot is true the inflated view is added to root, and the binding for it is
   * returned.
   */
  @NonNull
  public static ItemHomeFragemtToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; a null component is forwarded as is, and the layout id decides the concrete
   * binding type.
   */
  @NonNull
  @Deprecated
  public static ItemHomeFragemtToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeFragemtToolBinding>inflateInternal(inflater, R.layout.item_home_fragemt_tool, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so XML layout params on the root element are not applied.
   */
  @NonNull
  public static ItemHomeFragemtToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeFragemtToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeFragemtToolBinding>inflateInternal(inflater, R.layout.item_home_fragemt_tool, null, false, component);
  }

  /**
   * Works only on a view that is the root of an item_home_fragemt_tool layout.
   */
  public static ItemHomeFragemtToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeFragemtToolBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding registered for this layout id being of this class.
    return (ItemHomeFragemtToolBinding)bind(component, view, R.layout.item_home_fragemt_tool);
  }
}
