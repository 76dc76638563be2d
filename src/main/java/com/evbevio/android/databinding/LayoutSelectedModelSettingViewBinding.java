/*
 * Gives typed access to the views of layout_selected_model_setting_view: a ConstraintLayout root
 * holding a more button, an image, a list, a linear frame, a seek bar and three text views. Both
 * inflate overloads end in bind, which looks up each required child by id in a fixed order. It
 * either builds the binding or throws, naming the first id it could not find. Callers keep the
 * returned instance, read its final fields and place getRoot() on screen.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;

public final class LayoutSelectedModelSettingViewBinding implements ViewBinding {
  /**
   * The same object bind received, narrowed to ConstraintLayout, and what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibCurrentSelectedModelMore;

  @NonNull
  public final ImageView ivCurrentSelectedModelVip;

  @NonNull
  public final RecyclerView rvSelectedModelList;

  @NonNull
  public final LinearLayout selectedModelSettingFrame;

  @NonNull
  public final SeekBar skSelectedModelSettingWeight;

  @NonNull
  public final TextView tvCurrentSelectedModelName;

  @NonNull
  public final TextView tvSelectedModelSettingWeight;

  @NonNull
  public final TextView tvSelectedModelSettingWeightNumber;

  /**
   * Private, so only bind creates instances, and bind calls it only after every lookup succeeded;
   * no field is ever null.
   */
  private LayoutSelectedModelSettingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibCurrentSelectedModelMore,
      @NonNull ImageView ivCurrentSelectedModelVip, @NonNull RecyclerView rvSelectedModelList,
      @NonNull LinearLayout selectedModelSettingFrame, @NonNull SeekBar skSelectedModelSettingWeight,
      @NonNull TextView tvCurrentSelectedModelName, @NonNull TextView tvSelectedModelSettingWeight,
      @NonNull TextView tvSelectedModelSettingWeightNumber) {
    this.rootView = rootView;
    this.ibCurrentSelectedModelMore = ibCurrentSelectedModelMore;
    this.ivCurrentSelectedModelVip = ivCurrentSelectedModelVip;
    this.rvSelectedModelList = rvSelectedModelList;
    this.selectedModelSettingFrame = selectedModelSettingFrame;
    this.skSelectedModelSettingWeight = skSelectedModelSettingWeight;
    this.tvCurrentSelectedModelName = tvCurrentSelectedModelName;
    this.tvSelectedModelSettingWeight = tvSelectedModelSettingWeight;
    this.tvSelectedModelSettingWeightNumber = tvSelectedModelSettingWeightNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectedModelSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectedModelSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build LayoutParams of the
    // parent's type while leaving attachment to the step below. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_selected_model_setting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectedModelSettingViewBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // missing.
    int id;
    // Labeled block: the first lookup that returns null breaks out and skips the constructor, so
    // only the first missing id is reported. Example: if the seek bar is absent, control leaves
    // with id equal to R.id.sk_selected_model_setting_weight, and the three text views are never
    // looked up.
    missingId: {
      id = R.id.ib_current_selected_model_more;
      // findChildViewById searches the root's children, not the root itself, and returns null when
      // no child has the id. A view of the wrong class fails the assignment with
      // ClassCastException instead.
      ImageButton ibCurrentSelectedModelMore = ViewBindings.findChildViewById(rootView, id);
      if (ibCurrentSelectedModelMore == null) {
        break missingId;
      }

      id = R.id.iv_current_selected_model_vip;
      ImageView ivCurrentSelectedModelVip = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentSelectedModelVip == null) {
        break missingId;
      }

      id = R.id.rv_selected_model_list;
      RecyclerView rvSelectedModelList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedModelList == null) {
        break missingId;
      }

      id = R.id.selected_model_setting_frame;
      LinearLayout selectedModelSettingFrame = ViewBindings.findChildViewById(rootView, id);
      if (selectedModelSettingFrame == null) {
        break missingId;
      }

      id = R.id.sk_selected_model_setting_weight;
      SeekBar skSelectedModelSettingWeight = ViewBindings.findChildViewById(rootView, id);
      if (skSelectedModelSettingWeight == null) {
        break missingId;
      }

      id = R.id.tv_current_selected_model_Name;
      TextView tvCurrentSelectedModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSelectedModelName == null) {
        break missingId;
      }

      id = R.id.tv_selected_model_setting_weight;
      TextView tvSelectedModelSettingWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedModelSettingWeight == null) {
        break missingId;
      }

      id = R.id.tv_selected_model_setting_weight_number;
      TextView tvSelectedModelSettingWeightNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedModelSettingWeightNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new LayoutSelectedModelSettingViewBinding((ConstraintLayout) rootView,
          ibCurrentSelectedModelMore, ivCurrentSelectedModelVip, rvSelectedModelList,
          selectedModelSettingFrame, skSelectedModelSettingWeight, tvCurrentSelectedModelName,
          tvSelectedModelSettingWeight, tvSelectedModelSettingWeightNumber);
    }
    // getResourceName expands the int id into its full resource name, such as one ending in
    // id/sk_selected_model_setting_weight, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view reaches callers as this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
