/*
 * Binds the developer layout's views and keeps them in step with one included title binding. The
 * public constructor has mapBindings fill a 10-slot array from the root view. It uses sIncludes
 * for slot 1 and sViewsWithIds for slots 2 to 9, and the private constructor passes those slots to
 * the superclass. A long bitmask, guarded by synchronizing on this object, records pending work.
 * invalidateAll, onFieldChange and executeBindings set or clear it, and each one forwards
 * invalidation, the lifecycle owner or execution to the title binding.
 */
package com.evbevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evbevio.android.R;

public class ActivityDeveloperBindingImpl extends ActivityDeveloperBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 10 matches the slot count passed to mapBindings; the include of title_layout under
        // the root at index 0 fills slot 1 with its binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[] {1},
            new int[] {R.layout.title_layout});
        // Each id maps to the slot index the private constructor reads, so slot 2 is the Switch
        // and slot 9 the last text view; changing an index here means changing the matching cast
        // there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dataPreviewSwitch, 2);
        sViewsWithIds.put(R.id.tvClearRecommendData, 3);
        sViewsWithIds.put(R.id.tvUserId, 4);
        sViewsWithIds.put(R.id.tvCopyUserId, 5);
        sViewsWithIds.put(R.id.tvDistinctId, 6);
        sViewsWithIds.put(R.id.tvCopyDistinctId, 7);
        sViewsWithIds.put(R.id.etWebViewUrl, 8);
        sViewsWithIds.put(R.id.tvJumpWebView, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDeveloperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDeveloperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the title binding, handled as
        // localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Switch) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (com.evbevio.android.databinding.TitleLayoutBinding) bindings[1]
            , (com.ruffian.library.widget.RTextView) bindings[3]
            , (com.ruffian.library.widget.RTextView) bindings[7]
            , (com.ruffian.library.widget.RTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.ruffian.library.widget.RTextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the title binding as contained by this one; invalidateAll runs last because it
        // calls titleLayout.invalidateAll(), which needs the field the superclass constructor has
        // already set.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any earlier bits are replaced by bit 1, which the
                // flag mapping at the end lists for no field.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending title binding counts too, so a true result can come back while mDirtyFlags is
        // 0.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables here: every id is accepted, nothing is stored and true
        // comes back.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks the superclass to schedule a rebind; any localFieldId other than 0
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.evbevio.android.databinding.TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.evbevio.android.databinding.TitleLayoutBinding TitleLayout, int fieldId) {
        // Only fieldId 0 sets bit 0x1, the titleLayout flag; any other fieldId leaves the flags
        // alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work runs, so a change arriving during
            // the pass sets fresh bits and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
