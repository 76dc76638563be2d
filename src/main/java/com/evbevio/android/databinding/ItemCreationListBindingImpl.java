/*
 * Concrete binding for item_creation_list: a static table maps ten view ids to slots 1 to 10 of
 * the array that mapBindings fills, and slot 0 holds the root view. The private constructor casts
 * each slot to its widget type and hands the views to the parent constructor. The layout binds no
 * variables and no observables, so the binding overrides do no view work. The only state is
 * mDirtyFlags: invalidateAll sets it and executeBindings clears it, both under the instance lock.
 */
package com.evbevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

public class ItemCreationListBindingImpl extends ItemCreationListBinding {

    /**
     * Null means the layout contains no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry assigns an id a slot. For example, R.id.tv_item_title goes to slot 1, which
        // the constructor casts to TextView and passes as tvItemTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_item_title, 1);
        sViewsWithIds.put(R.id.rv_item_models, 2);
        sViewsWithIds.put(R.id.tvGeneratorFailedTips, 3);
        sViewsWithIds.put(R.id.tv_developer_data, 4);
        sViewsWithIds.put(R.id.rvImage, 5);
        sViewsWithIds.put(R.id.llProgress, 6);
        sViewsWithIds.put(R.id.tvProgress, 7);
        sViewsWithIds.put(R.id.ll_item_re_edit, 8);
        sViewsWithIds.put(R.id.ll_item_rebuild, 9);
        sViewsWithIds.put(R.id.vipAccLeft, 10);
    }

    public ItemCreationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot plus the ten mapped ids. The array must reach the highest slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The arguments follow the parent constructor's order, not slot order. For example,
     * llItemReEdit is taken from slot 8 and llProgress from slot 6.
     */
    private ItemCreationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evbevio.xingliu.view.LongPressLinearLayout) bindings[0]
            , (com.ruffian.library.widget.RLinearLayout) bindings[8]
            , (com.ruffian.library.widget.RLinearLayout) bindings[9]
            , (com.ruffian.library.widget.RLinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the root view's plain tag. setRootTag then attaches this binding to root so it
        // can be looked up from the view.
        this.llItem.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because nothing can change independently with no
                // variables bound.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value, reporting success without storing
        // anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can make the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings reports false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts all-ones; the constructor's invalidateAll immediately replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
