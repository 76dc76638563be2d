/*
 * Concrete binding for canvas_download_panel_format_selector. The static table assigns each
 * id-bearing view a slot; mapBindings fills a six-slot array, and the constructor hands slots 1 to
 * 5 to the parent fields and keeps slot 0 as the root FrameLayout. The layout binds no variables
 * or observable fields, so the dirty-flag cycle only tracks whether a rebind is pending.
 * invalidateAll sets one flag and requests a rebind, and executeBindings clears the flags without
 * touching any view.
 */
package com.evbevio.xingliu.canvas_editor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evbevio.xingliu.canvas_editor.R;

public class CanvasDownloadPanelFormatSelectorBindingImpl extends CanvasDownloadPanelFormatSelectorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the bindings indexes read in the private constructor. For
        // example, iv_image_selected_jpg goes to slot 5, which becomes ivImageSelectedJpg.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_format_selector, 1);
        sViewsWithIds.put(R.id.ll_format_selector_png, 2);
        sViewsWithIds.put(R.id.iv_image_selected_png, 3);
        sViewsWithIds.put(R.id.ll_format_selector_jpg, 4);
        sViewsWithIds.put(R.id.iv_image_selected_jpg, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CanvasDownloadPanelFormatSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 for the root and 1 to 5 for the ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CanvasDownloadPanelFormatSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange, which never reports a change. The argument
        // order follows the parent constructor: JPG icon, PNG icon, JPG row, PNG row, then the
        // selector container.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ruffian.library.widget.RLinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag now that mapBindings has used it to map the views.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so the library can find it again from that view.
        setRootTag(root);
        // Called last so that a first rebind is scheduled once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the single flag 0x1, marking the
                // pending rebind that executeBindings will clear.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because the flags start nonzero
            // and invalidateAll sets them again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags under the same lock used by invalidateAll and
            // hasPendingBindings; no view is updated during binding.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
