/*
 * Declares typed, non-null references to the 31 ID-bearing views of
 * generator_panel_basis_model_layout. The class is abstract: the static inflate and bind factories
 * resolve that layout through ViewDataBinding, which creates the concrete subclass and passes the
 * views into the protected constructor. Overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated overloads that take one
 * explicitly.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public abstract class GeneratorPanelBasisModelLayoutBinding extends ViewDataBinding {
  /**
   * clImage1Model, clKontextModel and clStar3Model each pair with an RImageView and a
   * Selected/Unselected ImageView pair that share its prefix.
   */
  @NonNull
  public final ConstraintLayout clImage1Model;

  @NonNull
  public final ConstraintLayout clKontextModel;

  @NonNull
  public final ConstraintLayout clStar3Model;

  @NonNull
  public final FrameLayout flActionContainer;

  @NonNull
  public final FrameLayout flHandle;

  @NonNull
  public final RImageView ivImage1Model;

  @NonNull
  public final ImageView ivImage1Selected;

  @NonNull
  public final ImageView ivImage1Unselected;

  @NonNull
  public final RImageView ivKontextModel;

  @NonNull
  public final ImageView ivKontextSelected;

  @NonNull
  public final ImageView ivKontextUnselected;

  @NonNull
  public final RImageView ivStar3Model;

  @NonNull
  public final ImageView ivStar3Selected;

  @NonNull
  public final ImageView ivStar3Unselected;

  @NonNull
  public final TextView leadText;

  /**
   * llGenerateMode and llImageQuality are plain LinearLayouts, while their option rows
   * (Normal/Professional, Low/Middle/High) are RLinearLayouts, each paired with a TextView of the
   * same suffix.
   */
  @NonNull
  public final LinearLayout llGenerateMode;

  @NonNull
  public final RLinearLayout llGenerateModeNormal;

  @NonNull
  public final RLinearLayout llGenerateModeProfessional;

  @NonNull
  public final LinearLayout llImageQuality;

  @NonNull
  public final RLinearLayout llImageQualityHigh;

  @NonNull
  public final RLinearLayout llImageQualityLow;

  @NonNull
  public final RLinearLayout llImageQualityMiddle;

  @NonNull
  public final LinearLayout pcLeadHotZone;

  @NonNull
  public final TextView tvControl;

  @NonNull
  public final RTextView tvCopyWebsiteBtn;

  @NonNull
  public final TextView tvGenerateModeNormal;

  @NonNull
  public final TextView tvGenerateModeProfessional;

  @NonNull
  public final TextView tvImageQualityHigh;

  @NonNull
  public final TextView tvImageQualityLow;

  @NonNull
  public final TextView tvImageQualityMiddle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters run alphabetically by field name, and many share a type (ImageView, TextView,
   * RLinearLayout), so a caller that passes two same-typed views into the wrong slots still
   * compiles. Each view must be matched to its slot by name. _localFieldCount is the number of
   * observed fields the base class tracks.
   */
  protected GeneratorPanelBasisModelLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clImage1Model, ConstraintLayout clKontextModel,
      ConstraintLayout clStar3Model, FrameLayout flActionContainer, FrameLayout flHandle,
      RImageView ivImage1Model, ImageView ivImage1Selected, ImageView ivImage1Unselected,
      RImageView ivKontextModel, ImageView ivKontextSelected, ImageView ivKontextUnselected,
      RImageView ivStar3Model, ImageView ivStar3Selected, ImageView ivStar3Unselected,
      TextView leadText, LinearLayout llGenerateMode, RLinearLayout llGenerateModeNormal,
      RLinearLayout llGenerateModeProfessional, LinearLayout llImageQuality,
      RLinearLayout llImageQualityHigh, RLinearLayout llImageQualityLow,
      RLinearLayout llImageQualityMiddle, LinearLayout pcLeadHotZone, TextView tvControl,
      RTextView tvCopyWebsiteBtn, TextView tvGenerateModeNormal,
      TextView tvGenerateModeProfessional, TextView tvImageQualityHigh, TextView tvImageQualityLow,
      TextView tvImageQualityMiddle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clImage1Model = clImage1Model;
    this.clKontextModel = clKontextModel;
    this.clStar3Model = clStar3Model;
    this.flActionContainer = flActionContainer;
    this.flHandle = flHandle;
    this.ivImage1Model = ivImage1Model;
    this.ivImage1Selected = ivImage1Selected;
    this.ivImage1Unselected = ivImage1Unselected;
    this.ivKontextModel = ivKontextModel;
    this.ivKontextSelected = ivKontextSelected;
    this.ivKontextUnselected = ivKontextUnselected;
    this.ivStar3Model = ivStar3Model;
    this.ivStar3Selected = ivStar3Selected;
    this.ivStar3Unselected = ivStar3Unselected;
    this.leadText = leadText;
    this.llGenerateMode = llGenerateMode;
    this.llGenerateModeNormal = llGenerateModeNormal;
    this.llGenerateModeProfessional = llGenerateModeProfessional;
    this.llImageQuality = llImageQuality;
    this.llImageQualityHigh = llImageQualityHigh;
    this.llImageQualityLow = llImageQualityLow;
    this.llImageQualityMiddle = llImageQualityMiddle;
    this.pcLeadHotZone = pcLeadHotZone;
    this.tvControl = tvControl;
    this.tvCopyWebsiteBtn = tvCopyWebsiteBtn;
    this.tvGenerateModeNormal = tvGenerateModeNormal;
    this.tvGenerateModeProfessional = tvGenerateModeProfessional;
    this.tvImageQualityHigh = tvImageQualityHigh;
    this.tvImageQualityLow = tvImageQualityLow;
    this.tvImageQualityMiddle = tvImageQualityMiddle;
    this.tvTitle = tvTitle;
  }

  /**
   * Fills in DataBindingUtil's default component so callers need not pass one, then forwards to
   * the deprecated overload.
   */
  @NonNull
  public static GeneratorPanelBasisModelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneratorPanelBasisModelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding, and the generic type argument
    // fixes the return type, so no cast is needed here.
    return ViewDataBinding.<GeneratorPanelBasisModelLayoutBinding>inflateInternal(inflater, R.layout.generator_panel_basis_model_layout, root, attachToRoot, component);
  }

  /**
   * The single-argument form never attaches, because the component overload it calls passes a null
   * root and false.
   */
  @NonNull
  public static GeneratorPanelBasisModelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneratorPanelBasisModelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no parent layout params are applied to the inflated root.
    return ViewDataBinding.<GeneratorPanelBasisModelLayoutBinding>inflateInternal(inflater, R.layout.generator_panel_basis_model_layout, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from generator_panel_basis_model_layout, using the
   * default component.
   */
  public static GeneratorPanelBasisModelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GeneratorPanelBasisModelLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding by this layout ID, and the cast assumes the view really
    // came from this layout.
    return (GeneratorPanelBasisModelLayoutBinding)bind(component, view, R.layout.generator_panel_basis_model_layout);
  }
}
