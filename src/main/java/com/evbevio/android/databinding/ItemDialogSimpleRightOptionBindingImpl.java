/*
 * Concrete binding for item_dialog_simple_right_option. mapBindings fills two slots: slot 0 is the
 * root, held as a FrameLayout, and slot 1 is btnOption, mapped by the static table. The
 * constructor casts both slots and starts the first binding pass. No variables or observables
 * exist, so the only state is mDirtyFlags, which invalidateAll sets and executeBindings clears
 * under the instance lock.
 */
package com.evbevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

public class ItemDialogSimpleRightOptionBindingImpl extends ItemDialogSimpleRightOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // btnOption takes slot 1, since slot 0 always holds the root.
        sViewsWithIds.put(R.id.btnOption, 1);
    }
    /**
     * The layout root; if the root element changes type, the constructor's cast throws.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemDialogSimpleRightOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 covers the root plus one mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDialogSimpleRightOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag, after which setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Remains true until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted while ignoring the value.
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
            // Resetting the flags is all a binding pass does here.
            mDirtyFlags = 0;
        }
    }
    /**
     * Set to 0x1 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
