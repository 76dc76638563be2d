/*
 * Declares the data-binding class for dialog_publish_work_layout: an abstract base holding seven
 * child views, with static factories that inflate or bind the layout through the data binding
 * library. Every factory without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes the
 * component as Object. That overload calls the library's inflateInternal or bind with this
 * layout's id. DialogPublishWorkLayoutBindingImpl supplies the views through the protected
 * constructor.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RView;

public abstract class DialogPublishWorkLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RLinearLayout btnPublish;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivUserCheck;

  @NonNull
  public final TextView tvTextTitleCount;

  @NonNull
  public final TextView tvUserCheckInstruction;

  @NonNull
  public final RView vHandle;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the views arrive
   * already found, so this class does no id lookups itself.
   */
  protected DialogPublishWorkLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RLinearLayout btnPublish, EditText etContent, EditText etTitle, ImageView ivUserCheck,
      TextView tvTextTitleCount, TextView tvUserCheckInstruction, RView vHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPublish = btnPublish;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivUserCheck = ivUserCheck;
    this.tvTextTitleCount = tvTextTitleCount;
    this.tvUserCheckInstruction = tvUserCheckInstruction;
    this.vHandle = vHandle;
  }

  @NonNull
  public static DialogPublishWorkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object rather than DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogPublishWorkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching is left to the library, which receives attachToRoot unchanged and returns the
    // binding for the layout root rather than the parent.
    return ViewDataBinding.<DialogPublishWorkLayoutBinding>inflateInternal(inflater, R.layout.dialog_publish_work_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPublishWorkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object rather than DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogPublishWorkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPublishWorkLayoutBinding>inflateInternal(inflater, R.layout.dialog_publish_work_layout, null, false, component);
  }

  @NonNull
  public static DialogPublishWorkLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object rather than DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogPublishWorkLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns a ViewDataBinding, so it is narrowed here; bind is given this layout's
    // id to choose the binding class.
    return (DialogPublishWorkLayoutBinding)bind(component, view, R.layout.dialog_publish_work_layout);
  }
}
