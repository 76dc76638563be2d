/*
 * Concrete binding for dialog_generator_layout. It maps every id-bearing view to a slot in a
 * 50-element array and passes those views to the abstract parent's constructor. Its dirty-flag
 * bookkeeping exists only to satisfy ViewDataBinding. Creation goes through mapBindings, then the
 * private constructor, then invalidateAll. A rebind pass goes through requestRebind and ends in
 * executeBindings, which only clears the flag, because the layout has no expressions or variables.
 */
package com.evbevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

/**
 * Views are found once, at construction time. None of the overrides below change any view.
 */
public class DialogGeneratorLayoutBindingImpl extends DialogGeneratorLayoutBinding  {

    /**
     * Null because the layout pulls in no included layouts that would need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array that mapBindings fills. Slot 0 is left
     * for the root, so the 49 ids take slots 1 to 49.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.panel_switch_layout, 1);
        sViewsWithIds.put(R.id.content_view, 2);
        sViewsWithIds.put(R.id.vBackground, 3);
        sViewsWithIds.put(R.id.promptEditPanel, 4);
        sViewsWithIds.put(R.id.flHandle, 5);
        sViewsWithIds.put(R.id.ivClear, 6);
        sViewsWithIds.put(R.id.promptModeLayout, 7);
        sViewsWithIds.put(R.id.etPrompt, 8);
        sViewsWithIds.put(R.id.ivRandomPrompt, 9);
        sViewsWithIds.put(R.id.ivRandomPromptLoading, 10);
        sViewsWithIds.put(R.id.llPromptCount, 11);
        sViewsWithIds.put(R.id.tvPromptCount, 12);
        sViewsWithIds.put(R.id.tvPromptMaxCount, 13);
        sViewsWithIds.put(R.id.ivSwitchPromptPanel, 14);
        sViewsWithIds.put(R.id.imageTransferModeLayout, 15);
        sViewsWithIds.put(R.id.btnReplaceTransferMode, 16);
        sViewsWithIds.put(R.id.tvTransferModeName, 17);
        sViewsWithIds.put(R.id.btnDeleteTransferMode, 18);
        sViewsWithIds.put(R.id.llBtnReferenceImage, 19);
        sViewsWithIds.put(R.id.flReferenceImageContent, 20);
        sViewsWithIds.put(R.id.ivReferenceImage, 21);
        sViewsWithIds.put(R.id.ivReferenceImageHint, 22);
        sViewsWithIds.put(R.id.llBtnEnhanceModel, 23);
        sViewsWithIds.put(R.id.flEnhanceModelBtnContent, 24);
        sViewsWithIds.put(R.id.ivEnhanceModelBtnHint, 25);
        sViewsWithIds.put(R.id.flSelectModelContent, 26);
        sViewsWithIds.put(R.id.ivSelectFirstModel, 27);
        sViewsWithIds.put(R.id.tvSelectModelCount, 28);
        sViewsWithIds.put(R.id.llBtnModelProportion, 29);
        sViewsWithIds.put(R.id.tvImageProportion, 30);
        sViewsWithIds.put(R.id.llBtnBasisModel, 31);
        sViewsWithIds.put(R.id.flDefaultModel, 32);
        sViewsWithIds.put(R.id.ivDefaultModel, 33);
        sViewsWithIds.put(R.id.ivIMG1GuideRedDot, 34);
        sViewsWithIds.put(R.id.tvDefaultMode, 35);
        sViewsWithIds.put(R.id.tvPower, 36);
        sViewsWithIds.put(R.id.tvCreate, 37);
        sViewsWithIds.put(R.id.flClearDraftDialog, 38);
        sViewsWithIds.put(R.id.tvDialogTitle, 39);
        sViewsWithIds.put(R.id.btnClearDraft, 40);
        sViewsWithIds.put(R.id.btnCancelClearDialog, 41);
        sViewsWithIds.put(R.id.flIMG1ModelGuide, 42);
        sViewsWithIds.put(R.id.bgIMG1GuideBubble, 43);
        sViewsWithIds.put(R.id.flIMG1ModelGuideBubble, 44);
        sViewsWithIds.put(R.id.tvGuideText, 45);
        sViewsWithIds.put(R.id.panel_container, 46);
        sViewsWithIds.put(R.id.panel_reference_image, 47);
        sViewsWithIds.put(R.id.panel_proportion, 48);
        sViewsWithIds.put(R.id.panel_basis_model, 49);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Calls mapBindings with 50 slots, which is one more than the highest index in sViewsWithIds,
     * so slot 49 still fits. Adding an id means adding a table entry and raising this count to
     * match.
     */
    public DialogGeneratorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type of the matching parent constructor parameter. The argument
     * order is alphabetical, not by slot number: for example, the first argument is slot 43 and
     * the last is slot 3.
     */
    private DialogGeneratorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 means no observable local fields are registered for change callbacks.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[43]
            , (com.ruffian.library.widget.RTextView) bindings[41]
            , (com.ruffian.library.widget.RTextView) bindings[40]
            , (com.ruffian.library.widget.RFrameLayout) bindings[18]
            , (com.ruffian.library.widget.RLinearLayout) bindings[16]
            , (com.effective.android.panel.view.content.RelativeContentContainer) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.FrameLayout) bindings[44]
            , (com.ruffian.library.widget.RFrameLayout) bindings[20]
            , (com.ruffian.library.widget.RFrameLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.ruffian.library.widget.RImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (com.ruffian.library.widget.RImageView) bindings[27]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[11]
            , (com.evbevio.xingliu.view.generator.panel.BasisModelPanel) bindings[49]
            , (com.effective.android.panel.view.panel.PanelContainer) bindings[46]
            , (com.evbevio.xingliu.view.generator.panel.ProportionPanel) bindings[48]
            , (com.evbevio.xingliu.view.generator.panel.ReferenceImagePanel) bindings[47]
            , (com.effective.android.panel.view.PanelSwitchLayout) bindings[1]
            , (com.evbevio.xingliu.view.generator.panel.LibPromptEditPanel) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (com.ruffian.library.widget.RTextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.ruffian.library.widget.RTextView) bindings[28]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[3]
            );
        // Slot 0 holds the root LinearLayout. Its layout tag is cleared so the view's tag is free
        // for other uses once the bindings are made.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so that a later bind on the same view can find it.
        setRootTag(root);
        // Sets the single dirty bit and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Sets bit 0 as the only dirty flag, then asks ViewDataBinding to schedule a pass. The lock
     * guards mDirtyFlags against the pass clearing it at the same moment.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from any point after invalidateAll until executeBindings next sets the flags to
     * 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The binding has no variable fields, so nothing is stored. It returns true for any id and any
     * value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields were registered, so no change ever requests a rebind through this
     * method.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a pass only resets the flags. hasPendingBindings
     * then reports false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
