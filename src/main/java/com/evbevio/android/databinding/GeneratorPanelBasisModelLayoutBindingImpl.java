/*
 * Concrete binding for generator_panel_basis_model_layout that holds no variables and observes no
 * fields, so its work is finding views and keeping the dirty flag. A static table gives each
 * ID-bearing view a slot from 1 to 31. The public constructor has mapBindings walk the inflated
 * tree into a 32-slot array with the root in slot 0, and the private constructor casts the slots
 * into the base fields. Construction ends with invalidateAll, which marks the binding dirty and
 * requests a rebind, and executeBindings then only clears the flag.
 */
package com.evbevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

public class GeneratorPanelBasisModelLayoutBindingImpl extends GeneratorPanelBasisModelLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flHandle, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvControl, 3);
        sViewsWithIds.put(R.id.pcLeadHotZone, 4);
        sViewsWithIds.put(R.id.leadText, 5);
        sViewsWithIds.put(R.id.tvCopyWebsiteBtn, 6);
        sViewsWithIds.put(R.id.flActionContainer, 7);
        sViewsWithIds.put(R.id.llImageQuality, 8);
        sViewsWithIds.put(R.id.llImageQualityLow, 9);
        sViewsWithIds.put(R.id.tvImageQualityLow, 10);
        sViewsWithIds.put(R.id.llImageQualityMiddle, 11);
        sViewsWithIds.put(R.id.tvImageQualityMiddle, 12);
        sViewsWithIds.put(R.id.llImageQualityHigh, 13);
        sViewsWithIds.put(R.id.tvImageQualityHigh, 14);
        sViewsWithIds.put(R.id.llGenerateMode, 15);
        sViewsWithIds.put(R.id.llGenerateModeNormal, 16);
        sViewsWithIds.put(R.id.tvGenerateModeNormal, 17);
        sViewsWithIds.put(R.id.llGenerateModeProfessional, 18);
        sViewsWithIds.put(R.id.tvGenerateModeProfessional, 19);
        sViewsWithIds.put(R.id.clStar3Model, 20);
        sViewsWithIds.put(R.id.ivStar3Model, 21);
        sViewsWithIds.put(R.id.ivStar3Selected, 22);
        sViewsWithIds.put(R.id.ivStar3Unselected, 23);
        sViewsWithIds.put(R.id.clImage1Model, 24);
        sViewsWithIds.put(R.id.ivImage1Model, 25);
        sViewsWithIds.put(R.id.ivImage1Selected, 26);
        sViewsWithIds.put(R.id.ivImage1Unselected, 27);
        sViewsWithIds.put(R.id.clKontextModel, 28);
        sViewsWithIds.put(R.id.ivKontextModel, 29);
        sViewsWithIds.put(R.id.ivKontextSelected, 30);
        sViewsWithIds.put(R.id.ivKontextUnselected, 31);
    }
    // views
    @NonNull
    private final com.ruffian.library.widget.RConstraintLayout mboundView0;

    public GeneratorPanelBasisModelLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the array length: slot 0 for the root plus slots 1 to 31 from sViewsWithIds, so it
        // must exceed the largest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private GeneratorPanelBasisModelLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which matches onFieldChange never reporting a
        // change. The arguments follow the base constructor's alphabetical order, so the slot
        // indices jump about.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (com.ruffian.library.widget.RImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (com.ruffian.library.widget.RImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (com.ruffian.library.widget.RImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (com.ruffian.library.widget.RLinearLayout) bindings[16]
            , (com.ruffian.library.widget.RLinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (com.ruffian.library.widget.RLinearLayout) bindings[13]
            , (com.ruffian.library.widget.RLinearLayout) bindings[9]
            , (com.ruffian.library.widget.RLinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.ruffian.library.widget.RTextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 holds the root, and the cast requires the layout's root to be an
        // RConstraintLayout.
        this.mboundView0 = (com.ruffian.library.widget.RConstraintLayout) bindings[0];
        // The tag is cleared from the root, and setRootTag then stores this binding on the root
        // view so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the single flag this binding uses, replacing the all-ones starting
                // value.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing only clears the flags, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
