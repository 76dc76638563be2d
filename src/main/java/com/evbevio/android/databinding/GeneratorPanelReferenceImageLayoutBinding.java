/*
 * Declares typed references to the 16 ID-bearing views of generator_panel_reference_image_layout,
 * mixing platform views with R-prefixed widget types. The class is abstract: the static inflate
 * and bind factories resolve the layout through ViewDataBinding, which constructs the concrete
 * subclass and passes the views into the protected constructor. Overloads without a component fill
 * in DataBindingUtil's default component and forward to the deprecated overloads that take one.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public abstract class GeneratorPanelReferenceImageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flHandle;

  @NonNull
  public final RFrameLayout flReferenceImageContent;

  @NonNull
  public final ImageView ivImage2Prompt;

  @NonNull
  public final ImageView ivImage2PromptLoading;

  @NonNull
  public final RImageView ivReferenceImage;

  @NonNull
  public final ImageView ivSelectReferenceHint;

  @NonNull
  public final TextView leadText;

  @NonNull
  public final RLinearLayout llReferenceImageHint;

  @NonNull
  public final LinearLayout llReferenceImageTools;

  @NonNull
  public final LinearLayout pcLeadHotZone;

  /**
   * rlDeleteReferenceImageBtn, rlImage2PromptBtn and rlReplaceReferenceImageBtn share the
   * RelativeLayout type, so mixing them up in the constructor would still compile.
   */
  @NonNull
  public final RelativeLayout rlDeleteReferenceImageBtn;

  @NonNull
  public final RelativeLayout rlImage2PromptBtn;

  @NonNull
  public final RelativeLayout rlReplaceReferenceImageBtn;

  @NonNull
  public final RTextView tvCopyWebsiteBtn;

  @NonNull
  public final TextView tvReferenceAbilityHint;

  @NonNull
  public final RTextView tvReferenceDescription;

  /**
   * Each argument is assigned one-to-one to a final field. Parameter order is alphabetical by
   * field name, and several parameters share a type (ImageView, LinearLayout, RelativeLayout,
   * TextView), so only their position keeps them apart.
   */
  protected GeneratorPanelReferenceImageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flHandle, RFrameLayout flReferenceImageContent,
      ImageView ivImage2Prompt, ImageView ivImage2PromptLoading, RImageView ivReferenceImage,
      ImageView ivSelectReferenceHint, TextView leadText, RLinearLayout llReferenceImageHint,
      LinearLayout llReferenceImageTools, LinearLayout pcLeadHotZone,
      RelativeLayout rlDeleteReferenceImageBtn, RelativeLayout rlImage2PromptBtn,
      RelativeLayout rlReplaceReferenceImageBtn, RTextView tvCopyWebsiteBtn,
      TextView tvReferenceAbilityHint, RTextView tvReferenceDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flHandle = flHandle;
    this.flReferenceImageContent = flReferenceImageContent;
    this.ivImage2Prompt = ivImage2Prompt;
    this.ivImage2PromptLoading = ivImage2PromptLoading;
    this.ivReferenceImage = ivReferenceImage;
    this.ivSelectReferenceHint = ivSelectReferenceHint;
    this.leadText = leadText;
    this.llReferenceImageHint = llReferenceImageHint;
    this.llReferenceImageTools = llReferenceImageTools;
    this.pcLeadHotZone = pcLeadHotZone;
    this.rlDeleteReferenceImageBtn = rlDeleteReferenceImageBtn;
    this.rlImage2PromptBtn = rlImage2PromptBtn;
    this.rlReplaceReferenceImageBtn = rlReplaceReferenceImageBtn;
    this.tvCopyWebsiteBtn = tvCopyWebsiteBtn;
    this.tvReferenceAbilityHint = tvReferenceAbilityHint;
    this.tvReferenceDescription = tvReferenceDescription;
  }

  @NonNull
  public static GeneratorPanelReferenceImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component before forwarding to the deprecated component
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneratorPanelReferenceImageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates generator_panel_reference_image_layout, attaching it to root only
    // when attachToRoot is true, and returns the binding typed by the generic argument.
    return ViewDataBinding.<GeneratorPanelReferenceImageLayoutBinding>inflateInternal(inflater, R.layout.generator_panel_reference_image_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GeneratorPanelReferenceImageLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Never attaches, because the overload it calls passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneratorPanelReferenceImageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GeneratorPanelReferenceImageLayoutBinding>inflateInternal(inflater, R.layout.generator_panel_reference_image_layout, null, false, component);
  }

  public static GeneratorPanelReferenceImageLayoutBinding bind(@NonNull View view) {
    // Binds a tree that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GeneratorPanelReferenceImageLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding by this layout ID, and the cast assumes the view tree
    // came from generator_panel_reference_image_layout.
    return (GeneratorPanelReferenceImageLayoutBinding)bind(component, view, R.layout.generator_panel_reference_image_layout);
  }
}
