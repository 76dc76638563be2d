/*
 * Concrete binding for item_play_case_dialog_selected_image: the root and three id views are found
 * once at construction, and after that only a dirty flag changes. The constructor fills a slot
 * array, passes the views up, links the root to this binding and calls invalidateAll, which sets
 * flag 0x1 and asks for a rebind. executeBindings then only clears the flags, so
 * hasPendingBindings stays true from construction until that first run.
 */
package com.evbevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

public class ItemPlayCaseDialogSelectedImageBindingImpl extends ItemPlayCaseDialogSelectedImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; slots 1 to 3 are found by id.
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its index in the array that mapBindings returns. Index 0 is the root, so
        // the size 4 passed below must grow with any id added here.
        sViewsWithIds.put(R.id.ivImgUpload, 1);
        sViewsWithIds.put(R.id.btnDelImg, 2);
        sViewsWithIds.put(R.id.loadingView, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemPlayCaseDialogSelectedImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPlayCaseDialogSelectedImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: btnDelImg is slot 2 but
        // goes first, and ivImgUpload is slot 1 but goes second. The 0 means no observable fields
        // are tracked, which is why onFieldChange never has one to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.evbevio.xingliu.view.LoadingLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's own tag first, then setRootTag ties the root view back to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock is shared with hasPendingBindings and executeBindings, so a read of the
                // long flags never overlaps a write from another thread.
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
        // The layout has no variables. True is returned for any id and nothing is stored.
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
            // Nothing is bound from expressions; clearing the flags is the whole step.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
