/*
 * Data-binding base for the reference image preview layout. The constructor receives two views
 * that were already found, and every inflate and bind overload passes
 * R.layout.activity_reference_image_preview to ViewDataBinding, which gets the matching
 * implementation from the registered mappers. Overloads without a component use DataBindingUtil's
 * default component.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evbevio.android.R;

/**
 * Binding for activity_reference_image_preview with its id views.
 */
public abstract class ActivityReferenceImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView photoView;

  protected ActivityReferenceImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      ImageView photoView) {
    // _localFieldCount is how many observable fields the implementation tracks;
    // ActivityReferenceImagePreviewBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.photoView = photoView;
  }

  @NonNull
  public static ActivityReferenceImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded, so the view is attached only when the caller asks and root is not
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReferenceImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReferenceImagePreviewBinding>inflateInternal(inflater, R.layout.activity_reference_image_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReferenceImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReferenceImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityReferenceImagePreviewBinding>inflateInternal(inflater, R.layout.activity_reference_image_preview, null, false, component);
  }

  public static ActivityReferenceImagePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReferenceImagePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the mappers return for this layout id, so a mapper that maps the id
    // to another class makes this cast fail.
    return (ActivityReferenceImagePreviewBinding)bind(component, view, R.layout.activity_reference_image_preview);
  }
}
