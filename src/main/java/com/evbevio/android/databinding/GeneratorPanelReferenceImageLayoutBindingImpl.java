/*
 * Binds the reference-image panel layout to a fixed set of views. The public constructor finds
 * each id-bearing view and stores it in an array, then the private constructor passes the views to
 * the superclass fields. A dirty-flag word records whether a binding pass is still due. This
 * layout declares no variables, so setVariable stores nothing and executeBindings just clears the
 * flags. The private constructor must receive the mapped array before it can cast views, then tag
 * the root and invalidate to schedule the first pass.
 */
package com.evbevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evbevio.android.R;

public class GeneratorPanelReferenceImageLayoutBindingImpl extends GeneratorPanelReferenceImageLayoutBinding {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids fill
        // slots 1 to 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flHandle, 1);
        sViewsWithIds.put(R.id.ivSelectReferenceHint, 2);
        sViewsWithIds.put(R.id.flReferenceImageContent, 3);
        sViewsWithIds.put(R.id.ivReferenceImage, 4);
        sViewsWithIds.put(R.id.tvReferenceDescription, 5);
        sViewsWithIds.put(R.id.tvReferenceAbilityHint, 6);
        sViewsWithIds.put(R.id.llReferenceImageTools, 7);
        sViewsWithIds.put(R.id.rlImage2PromptBtn, 8);
        sViewsWithIds.put(R.id.ivImage2Prompt, 9);
        sViewsWithIds.put(R.id.ivImage2PromptLoading, 10);
        sViewsWithIds.put(R.id.rlReplaceReferenceImageBtn, 11);
        sViewsWithIds.put(R.id.rlDeleteReferenceImageBtn, 12);
        sViewsWithIds.put(R.id.llReferenceImageHint, 13);
        sViewsWithIds.put(R.id.pcLeadHotZone, 14);
        sViewsWithIds.put(R.id.leadText, 15);
        sViewsWithIds.put(R.id.tvCopyWebsiteBtn, 16);
    }
    // views
    @NonNull
    private final com.ruffian.library.widget.RLinearLayout mboundView0;

    public GeneratorPanelReferenceImageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills an Object array of 17 entries; the
        // size must be one above the highest slot (16) or slot 16 would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private GeneratorPanelReferenceImageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, none here. The casts follow the
        // superclass constructor's parameter order, not slot order: slot 1 (flHandle) comes first,
        // then slot 3, then slot 9.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.ruffian.library.widget.RFrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.ruffian.library.widget.RImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (com.ruffian.library.widget.RLinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.ruffian.library.widget.RTextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (com.ruffian.library.widget.RTextView) bindings[5]
            );
        this.mboundView0 = (com.ruffian.library.widget.RLinearLayout) bindings[0];
        // Clears the tag that mapBindings read to find the root, so it no longer marks this view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view returns it.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single invalidate-all bit; with no variables there is no other bit to
                // set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due.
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
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so the pass just resets the flags and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
