/*
 * Declares the data-binding type for title_layout. Its fields are the LinearLayout root, exposed
 * as titleRoot, plus back, save, second save, search, collect and user head images, and user name,
 * title and right-side texts. The inflate overloads go through ViewDataBinding.inflateInternal
 * with this layout id, and the bind overloads go through ViewDataBinding.bind.
 * TitleLayoutBindingImpl extends this abstract class and supplies the views. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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

public abstract class TitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final ImageView titleCollect;

  @NonNull
  public final TextView titleRightTv;

  /**
   * Holds the layout's root view, slot 0 of the subclass's bindings array.
   */
  @NonNull
  public final LinearLayout titleRoot;

  @NonNull
  public final ImageView titleSave;

  @NonNull
  public final ImageView titleSave1;

  @NonNull
  public final ImageView titleSearch;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView userHead;

  @NonNull
  public final TextView userName;

  /**
   * Views arrive in parameter order, not layout order; the subclass maps its array slots onto
   * these parameters.
   */
  protected TitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView titleBack, ImageView titleCollect, TextView titleRightTv, LinearLayout titleRoot,
      ImageView titleSave, ImageView titleSave1, ImageView titleSearch, TextView titleTv,
      ImageView userHead, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBack = titleBack;
    this.titleCollect = titleCollect;
    this.titleRightTv = titleRightTv;
    this.titleRoot = titleRoot;
    this.titleSave = titleSave;
    this.titleSave1 = titleSave1;
    this.titleSearch = titleSearch;
    this.titleTv = titleTv;
    this.userHead = userHead;
    this.userName = userName;
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the inflated tree to this binding type; root and attachToRoot go to the
    // library unchanged.
    return ViewDataBinding.<TitleLayoutBinding>inflateInternal(inflater, R.layout.title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no LayoutParams from a parent and is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TitleLayoutBinding>inflateInternal(inflater, R.layout.title_layout, null, false, component);
  }

  public static TitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for this view and layout id; the cast assumes that binding
    // is a TitleLayoutBinding.
    return (TitleLayoutBinding)bind(component, view, R.layout.title_layout);
  }
}
