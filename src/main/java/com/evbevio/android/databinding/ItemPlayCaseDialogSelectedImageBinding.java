/*
 * Exposes the delete button, upload image and loading view of layout
 * item_play_case_dialog_selected_image as fixed fields, and offers the ways to get such a binding.
 * The overloads without a component fetch DataBindingUtil.getDefaultComponent() and fall through
 * to the component versions. Those versions hand the layout id to ViewDataBinding's inflate or
 * bind. The fields are set once in the constructor, so callers can keep them for the binding's
 * whole life.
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
import com.evbevio.xingliu.view.LoadingLayout;

/**
 * Binding for item_play_case_dialog_selected_image with its id views.
 */
public abstract class ItemPlayCaseDialogSelectedImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDelImg;

  @NonNull
  public final ImageView ivImgUpload;

  @NonNull
  public final LoadingLayout loadingView;

  /**
   * Only a subclass calls this, and it must pass the views in this parameter order, which differs
   * from their slot numbers in the subclass's lookup table.
   */
  protected ItemPlayCaseDialogSelectedImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDelImg,
      ImageView ivImgUpload,
      LoadingLayout loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelImg = btnDelImg;
    this.ivImgUpload = ivImgUpload;
    this.loadingView = loadingView;
  }

  @NonNull
  public static ItemPlayCaseDialogSelectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayCaseDialogSelectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach the inflater: a root with false only supplies layout parameters,
    // while true also adds the new view to root.
    return ViewDataBinding.<ItemPlayCaseDialogSelectedImageBinding>inflateInternal(inflater, R.layout.item_play_case_dialog_selected_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayCaseDialogSelectedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayCaseDialogSelectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached view with no parent layout parameters.
    return ViewDataBinding.<ItemPlayCaseDialogSelectedImageBinding>inflateInternal(inflater, R.layout.item_play_case_dialog_selected_image, null, false, component);
  }

  public static ItemPlayCaseDialogSelectedImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayCaseDialogSelectedImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding the library builds for view; since it is this class's own
    // layout, the cast matches.
    return (ItemPlayCaseDialogSelectedImageBinding)bind(component, view, R.layout.item_play_case_dialog_selected_image);
  }
}
