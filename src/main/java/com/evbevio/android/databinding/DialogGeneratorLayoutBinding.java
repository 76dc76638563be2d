/*
 * Holds direct references to the 49 id-bearing views of the dialog_generator_layout layout and
 * offers the static entry points that create a binding for it. Every inflate and bind overload
 * ends in the data binding library with R.layout.dialog_generator_layout, and fills in the default
 * component when the caller passes none. The concrete object is a subclass, such as
 * DialogGeneratorLayoutBindingImpl below, which finds each view and passes it to the protected
 * constructor. That constructor sets every field exactly once, so callers can reach views through
 * the fields without calling findViewById.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.evbevio.android.R;
import com.evbevio.xingliu.view.generator.panel.BasisModelPanel;
import com.evbevio.xingliu.view.generator.panel.LibPromptEditPanel;
import com.evbevio.xingliu.view.generator.panel.ProportionPanel;
import com.evbevio.xingliu.view.generator.panel.ReferenceImagePanel;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Declares no layout variables and no binding logic of its own; it only carries view fields and
 * factories. Dirty tracking and executeBindings live in the subclass.
 */
public abstract class DialogGeneratorLayoutBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order by name, and the constructor takes its arguments in
   * that same order. The subclass's slot numbers follow the id table instead, for example
   * bgIMG1GuideBubble comes from slot 43.
   */
  @NonNull
  public final View bgIMG1GuideBubble;

  @NonNull
  public final RTextView btnCancelClearDialog;

  @NonNull
  public final RTextView btnClearDraft;

  @NonNull
  public final RFrameLayout btnDeleteTransferMode;

  @NonNull
  public final RLinearLayout btnReplaceTransferMode;

  /**
   * Filled from bindings slot 2 in the subclass, right after panelSwitchLayout in slot 1.
   */
  @NonNull
  public final RelativeContentContainer contentView;

  /**
   * Text field for the prompt, taken from bindings slot 8.
   */
  @NonNull
  public final EditText etPrompt;

  @NonNull
  public final FrameLayout flClearDraftDialog;

  @NonNull
  public final FrameLayout flDefaultModel;

  @NonNull
  public final FrameLayout flEnhanceModelBtnContent;

  @NonNull
  public final FrameLayout flHandle;

  @NonNull
  public final FrameLayout flIMG1ModelGuide;

  @NonNull
  public final FrameLayout flIMG1ModelGuideBubble;

  @NonNull
  public final RFrameLayout flReferenceImageContent;

  @NonNull
  public final RFrameLayout flSelectModelContent;

  @NonNull
  public final LinearLayout imageTransferModeLayout;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivDefaultModel;

  @NonNull
  public final ImageView ivEnhanceModelBtnHint;

  @NonNull
  public final ImageView ivIMG1GuideRedDot;

  @NonNull
  public final ImageView ivRandomPrompt;

  @NonNull
  public final ImageView ivRandomPromptLoading;

  @NonNull
  public final RImageView ivReferenceImage;

  @NonNull
  public final ImageView ivReferenceImageHint;

  @NonNull
  public final RImageView ivSelectFirstModel;

  @NonNull
  public final ImageView ivSwitchPromptPanel;

  @NonNull
  public final LinearLayout llBtnBasisModel;

  @NonNull
  public final LinearLayout llBtnEnhanceModel;

  @NonNull
  public final LinearLayout llBtnModelProportion;

  @NonNull
  public final LinearLayout llBtnReferenceImage;

  @NonNull
  public final LinearLayout llPromptCount;

  @NonNull
  public final BasisModelPanel panelBasisModel;

  /**
   * Container taken from slot 46; the three panel views that follow it in the table use slots 47
   * to 49.
   */
  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final ProportionPanel panelProportion;

  @NonNull
  public final ReferenceImagePanel panelReferenceImage;

  /**
   * Filled from slot 1, the first entry in the subclass's id table, so it is the first id-bearing
   * view found under the root.
   */
  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final LibPromptEditPanel promptEditPanel;

  @NonNull
  public final LinearLayout promptModeLayout;

  @NonNull
  public final RTextView tvCreate;

  @NonNull
  public final TextView tvDefaultMode;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvGuideText;

  @NonNull
  public final TextView tvImageProportion;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvPromptCount;

  @NonNull
  public final TextView tvPromptMaxCount;

  @NonNull
  public final RTextView tvSelectModelCount;

  @NonNull
  public final TextView tvTransferModeName;

  @NonNull
  public final View vBackground;

  /**
   * Each view argument is stored in the field of the same name. A subclass must pass them in this
   * exact alphabetical order, because many neighbouring parameters share a type, such as the run
   * of FrameLayout or ImageView arguments. A swap among them would compile and then bind the wrong
   * views. The _localFieldCount value goes to ViewDataBinding; the subclass passes 0.
   */
  protected DialogGeneratorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgIMG1GuideBubble, RTextView btnCancelClearDialog, RTextView btnClearDraft,
      RFrameLayout btnDeleteTransferMode, RLinearLayout btnReplaceTransferMode,
      RelativeContentContainer contentView, EditText etPrompt, FrameLayout flClearDraftDialog,
      FrameLayout flDefaultModel, FrameLayout flEnhanceModelBtnContent, FrameLayout flHandle,
      FrameLayout flIMG1ModelGuide, FrameLayout flIMG1ModelGuideBubble,
      RFrameLayout flReferenceImageContent, RFrameLayout flSelectModelContent,
      LinearLayout imageTransferModeLayout, ImageView ivClear, ImageView ivDefaultModel,
      ImageView ivEnhanceModelBtnHint, ImageView ivIMG1GuideRedDot, ImageView ivRandomPrompt,
      ImageView ivRandomPromptLoading, RImageView ivReferenceImage, ImageView ivReferenceImageHint,
      RImageView ivSelectFirstModel, ImageView ivSwitchPromptPanel, LinearLayout llBtnBasisModel,
      LinearLayout llBtnEnhanceModel, LinearLayout llBtnModelProportion,
      LinearLayout llBtnReferenceImage, LinearLayout llPromptCount, BasisModelPanel panelBasisModel,
      PanelContainer panelContainer, ProportionPanel panelProportion,
      ReferenceImagePanel panelReferenceImage, PanelSwitchLayout panelSwitchLayout,
      LibPromptEditPanel promptEditPanel, LinearLayout promptModeLayout, RTextView tvCreate,
      TextView tvDefaultMode, TextView tvDialogTitle, TextView tvGuideText,
      TextView tvImageProportion, TextView tvPower, TextView tvPromptCount,
      TextView tvPromptMaxCount, RTextView tvSelectModelCount, TextView tvTransferModeName,
      View vBackground) {
    // Java requires the ViewDataBinding setup to run first, before any field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgIMG1GuideBubble = bgIMG1GuideBubble;
    this.btnCancelClearDialog = btnCancelClearDialog;
    this.btnClearDraft = btnClearDraft;
    this.btnDeleteTransferMode = btnDeleteTransferMode;
    this.btnReplaceTransferMode = btnReplaceTransferMode;
    this.contentView = contentView;
    this.etPrompt = etPrompt;
    this.flClearDraftDialog = flClearDraftDialog;
    this.flDefaultModel = flDefaultModel;
    this.flEnhanceModelBtnContent = flEnhanceModelBtnContent;
    this.flHandle = flHandle;
    this.flIMG1ModelGuide = flIMG1ModelGuide;
    this.flIMG1ModelGuideBubble = flIMG1ModelGuideBubble;
    this.flReferenceImageContent = flReferenceImageContent;
    this.flSelectModelContent = flSelectModelContent;
    this.imageTransferModeLayout = imageTransferModeLayout;
    this.ivClear = ivClear;
    this.ivDefaultModel = ivDefaultModel;
    this.ivEnhanceModelBtnHint = ivEnhanceModelBtnHint;
    this.ivIMG1GuideRedDot = ivIMG1GuideRedDot;
    this.ivRandomPrompt = ivRandomPrompt;
    this.ivRandomPromptLoading = ivRandomPromptLoading;
    this.ivReferenceImage = ivReferenceImage;
    this.ivReferenceImageHint = ivReferenceImageHint;
    this.ivSelectFirstModel = ivSelectFirstModel;
    this.ivSwitchPromptPanel = ivSwitchPromptPanel;
    this.llBtnBasisModel = llBtnBasisModel;
    this.llBtnEnhanceModel = llBtnEnhanceModel;
    this.llBtnModelProportion = llBtnModelProportion;
    this.llBtnReferenceImage = llBtnReferenceImage;
    this.llPromptCount = llPromptCount;
    this.panelBasisModel = panelBasisModel;
    this.panelContainer = panelContainer;
    this.panelProportion = panelProportion;
    this.panelReferenceImage = panelReferenceImage;
    this.panelSwitchLayout = panelSwitchLayout;
    this.promptEditPanel = promptEditPanel;
    this.promptModeLayout = promptModeLayout;
    this.tvCreate = tvCreate;
    this.tvDefaultMode = tvDefaultMode;
    this.tvDialogTitle = tvDialogTitle;
    this.tvGuideText = tvGuideText;
    this.tvImageProportion = tvImageProportion;
    this.tvPower = tvPower;
    this.tvPromptCount = tvPromptCount;
    this.tvPromptMaxCount = tvPromptMaxCount;
    this.tvSelectModelCount = tvSelectModelCount;
    this.tvTransferModeName = tvTransferModeName;
    this.vBackground = vBackground;
  }

  /**
   * Takes the default component from DataBindingUtil, then continues in the four-argument
   * overload.
   */
  @NonNull
  public static DialogGeneratorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameter for {@link DataBindingComponent} which is used by Android
   * Data Binding library to do the binding. Everytime this method is called by Android
   * Data Binding library, the parameter will be different.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The parent view where the inflated View will be attached. This value can be null.
   * @param attachToRoot true if the inflated View should be attached to the root View,
   *                     or false if only LayoutParams should be used.
   * @param component The DataBindingComponent
   * @return The inflated View.
   */
  @NonNull
  @Deprecated
  public static DialogGeneratorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id into root when attachToRoot is true. When it is
    // false, root only supplies LayoutParams. It then returns the binding object the library
    // builds for that layout.
    return ViewDataBinding.<DialogGeneratorLayoutBinding>inflateInternal(inflater, R.layout.dialog_generator_layout, root, attachToRoot, component);
  }

  /**
   * Calls the two-argument overload, which inflates with no parent and without attaching.
   */
  @NonNull
  public static DialogGeneratorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameter for {@link DataBindingComponent} which is used by Android
   * Data Binding library to do the binding. Everytime this method is called by Android
   * Data Binding library, the parameter will be different.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param component The DataBindingComponent
   * @return The inflated View.
   */
  @NonNull
  @Deprecated
  public static DialogGeneratorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout_ attributes on the root element have
    // no parent to resolve against. The caller must set LayoutParams or add the view to a parent
    // afterwards.
    return ViewDataBinding.<DialogGeneratorLayoutBinding>inflateInternal(inflater, R.layout.dialog_generator_layout, null, false, component);
  }

  /**
   * Binds a view that was already inflated from dialog_generator_layout, using the default
   * component.
   */
  @NonNull
  public static DialogGeneratorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameter for {@link DataBindingComponent} which is used by Android
   * Data Binding library to do the binding. Everytime this method is called by Android
   * Data Binding library, the parameter will be different.
   * @param view The View to bind.
   * @param component The DataBindingComponent
   * @return The bound View.
   */
  @NonNull
  @Deprecated
  public static DialogGeneratorLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding by layout id and returns it as a ViewDataBinding.
    // The cast holds only when the library maps dialog_generator_layout to a subclass of this
    // type.
    return (DialogGeneratorLayoutBinding)bind(component, view, R.layout.dialog_generator_layout);
  }
}
