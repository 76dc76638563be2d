/*
 * Concrete binding for generator_panel_model_proportion_layout that holds no variables and
 * observes no fields. mapBindings fills a 6-slot array with the root in slot 0 and the five
 * ID-bearing views in slots from the static table. The private constructor casts those slots into
 * the base fields, and the dirty flag only tracks whether the scheduled rebind has run.
 */
package com.evbevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

public class GeneratorPanelModelProportionLayoutBindingImpl extends GeneratorPanelModelProportionLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // E.g. R.id.pcLeadHotZone maps to 3, so bindings[3] is passed as the pcLeadHotZone
        // argument, even though in the call it comes after leadText's slot 4.
        sViewsWithIds.put(R.id.flHandle, 1);
        sViewsWithIds.put(R.id.grid_proportion, 2);
        sViewsWithIds.put(R.id.pcLeadHotZone, 3);
        sViewsWithIds.put(R.id.leadText, 4);
        sViewsWithIds.put(R.id.tvCopyWebsiteBtn, 5);
    }
    // views
    @NonNull
    private final com.ruffian.library.widget.RLinearLayout mboundView0;

    public GeneratorPanelModelProportionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one root slot plus the five table slots, numbered 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GeneratorPanelModelProportionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.ruffian.library.widget.RTextView) bindings[5]
            );
        // The root must be an RLinearLayout for this cast. Its tag is then cleared, and setRootTag
        // stores this binding on the root.
        this.mboundView0 = (com.ruffian.library.widget.RLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the single flag this binding uses; the rebind requested next clears
                // it in executeBindings.
                mDirtyFlags = 0x1L;
        }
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
