/*
 * Exposes the views of the reference image preview dialog as public final fields: close and change
 * buttons, the preview image, a bottom toolbar with two reference choices, and the OK button.
 * Every inflate and bind overload ends in ViewDataBinding with the dialog_reference_image_preview
 * layout id, and the data binding library builds the concrete instance from it. Overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent() instead.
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
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public abstract class DialogReferenceImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout autoReferenceBtn;

  @NonNull
  public final RImageView autoReferenceBtnImage;

  @NonNull
  public final TextView autoReferenceBtnName;

  @NonNull
  public final LinearLayout bottomToolBar;

  @NonNull
  public final RFrameLayout btnChange;

  @NonNull
  public final RFrameLayout btnClose;

  @NonNull
  public final LinearLayout mainReferenceBtn;

  @NonNull
  public final RImageView mainReferenceBtnImage;

  @NonNull
  public final TextView mainReferenceBtnName;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final RTextView tvOkBtn;

  /**
   * Receives each view already found and cast by the subclass; _localFieldCount tells the base
   * class how many observable fields need change listeners.
   */
  protected DialogReferenceImagePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout autoReferenceBtn, RImageView autoReferenceBtnImage,
      TextView autoReferenceBtnName, LinearLayout bottomToolBar, RFrameLayout btnChange,
      RFrameLayout btnClose, LinearLayout mainReferenceBtn, RImageView mainReferenceBtnImage,
      TextView mainReferenceBtnName, ImageView previewImage, RTextView tvOkBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoReferenceBtn = autoReferenceBtn;
    this.autoReferenceBtnImage = autoReferenceBtnImage;
    this.autoReferenceBtnName = autoReferenceBtnName;
    this.bottomToolBar = bottomToolBar;
    this.btnChange = btnChange;
    this.btnClose = btnClose;
    this.mainReferenceBtn = mainReferenceBtn;
    this.mainReferenceBtnImage = mainReferenceBtnImage;
    this.mainReferenceBtnName = mainReferenceBtnName;
    this.previewImage = previewImage;
    this.tvOkBtn = tvOkBtn;
  }

  @NonNull
  public static DialogReferenceImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the app-wide default component, which is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)}
   *   instead.
   */
  @NonNull
  @Deprecated
  public static DialogReferenceImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id, optionally attaching it to root, then binds the resulting tree;
    // the explicit type argument lets the result be returned as this class.
    return ViewDataBinding.<DialogReferenceImagePreviewBinding>inflateInternal(inflater, R.layout.dialog_reference_image_preview, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReferenceImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when no container is known yet; the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)}
   *   instead.
   */
  @NonNull
  @Deprecated
  public static DialogReferenceImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the returned root has no container layout params and
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<DialogReferenceImagePreviewBinding>inflateInternal(inflater, R.layout.dialog_reference_image_preview, null, false, component);
  }

  public static DialogReferenceImagePreviewBinding bind(@NonNull View view) {
    // Binds an already inflated view through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)} instead.
   */
  @Deprecated
  public static DialogReferenceImagePreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding registered for this layout id on an existing view; the cast narrows the
    // base ViewDataBinding result, so the view is expected to come from
    // dialog_reference_image_preview.
    return (DialogReferenceImagePreviewBinding)bind(component, view, R.layout.dialog_reference_image_preview);
  }
}
