/*
 * Binds item_tag_text_blue, with the root exposed through the base field lyTextBlue, and runs no
 * expressions. mapBindings builds two slots, the root at 0 and the text at 1. The private
 * constructor passes both to the base class in that order, clears the root's tag and calls
 * invalidateAll. The rebind that follows only resets mDirtyFlags to 0.
 */
package com.evbevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;
import com.ruffian.library.widget.RLinearLayout;

public class ItemTagTextBlueBindingImpl extends ItemTagTextBlueBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the text view needs an id entry; the root always takes slot 0, which gives an array
        // of 2.
        sViewsWithIds.put(R.id.tvText, 1);
    }

    public ItemTagTextBlueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTagTextBlueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes lyTextBlue, and slot 1 becomes tvText, in the base parameter
        // order.
        super(bindingComponent, root, 0
            , (RLinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Removes the marker tag from the root, which here is reached through the public base
        // field.
        this.lyTextBlue.setTag(null);
        // Stores this binding on the root so a later bind call can reuse it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough here because nothing is bound; it is set under the lock.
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
        // Clearing the flag ends the pending state, and no views are changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
