/*
 * Declares the typed handle for the item_list_play_case layout: one image and two text views, with
 * no bound model. Every static inflate and bind overload ends in ViewDataBinding with this layout
 * id, using the default component or one passed in. Callers set the image and texts on the exposed
 * fields themselves.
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

public abstract class ItemListPlayCaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvPlayDesc;

  @NonNull
  public final TextView tvPlayTitle;

  /**
   * Parameter order differs from slot order: the subclass passes slot 3 as tvPlayDesc and slot 2
   * as tvPlayTitle.
   */
  protected ItemListPlayCaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, TextView tvPlayDesc, TextView tvPlayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvPlayDesc = tvPlayDesc;
    this.tvPlayTitle = tvPlayTitle;
  }

  /**
   * With attachToRoot true the inflated root is added to root at once.
   */
  @NonNull
  public static ItemListPlayCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListPlayCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListPlayCaseBinding>inflateInternal(inflater, R.layout.item_list_play_case, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListPlayCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListPlayCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListPlayCaseBinding>inflateInternal(inflater, R.layout.item_list_play_case, null, false, component);
  }

  /**
   * Takes a view already inflated from this layout and returns its binding.
   */
  public static ItemListPlayCaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListPlayCaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListPlayCaseBinding)bind(component, view, R.layout.item_list_play_case);
  }
}
