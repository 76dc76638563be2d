/*
 * Finds the views of item_selected_model_setting once and binds no expressions, so its rebind
 * cycle does no more than clear a dirty flag. The public constructor maps the view tree into five
 * slots, the root at 0 and the ids in sViewsWithIds at 1 to 4. The private constructor casts each
 * slot into the base-class fields. invalidateAll then sets mDirtyFlags and requests a rebind, and
 * the later executeBindings call resets the flags to 0.
 */
package com.evbevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public class ItemSelectedModelSettingBindingImpl extends ItemSelectedModelSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the four ids take slots 1 to 4, which is why mapBindings
        // is asked for an array of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_selected_model_setting_img_logo, 1);
        sViewsWithIds.put(R.id.tv_selected_model_setting_weight_value, 2);
        sViewsWithIds.put(R.id.tv_selected_model_setting_title, 3);
        sViewsWithIds.put(R.id.tv_selected_model_setting_del, 4);
    }

    public ItemSelectedModelSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array must be built before this(...) runs, because the private constructor
        // needs it to call super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSelectedModelSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the id table rather than the parameter order:
        // tv_selected_model_setting_del was put at 4, so bindings[4] fills the delete field, while
        // the weight value at slot 2 is passed last.
        super(bindingComponent, root, 0
            , (RLinearLayout) bindings[0]
            , (RImageView) bindings[1]
            , (RTextView) bindings[4]
            , (RTextView) bindings[3]
            , (RTextView) bindings[2]
            );
        // Removes the marker tag that let mapping pick out the root frame, leaving the tag free
        // for other use.
        this.frSelectedModelSettingItemFrame.setTag(null);
        // Records this binding on the root view, so a later bind call on the same view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to mDirtyFlags happen under the lock, so a concurrent executeBindings cannot
        // clear the flag halfway through.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work from the end of the constructor until executeBindings sets the flag
        // back to 0.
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
        // There are no expressions to evaluate, so a rebind only ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
