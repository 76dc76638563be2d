/*
 * Binds the model version detail layout: a LinearLayout root, one included title layout and six
 * views found by id, with no variables. mapBindings fills eight slots using sIncludes and
 * sViewsWithIds, and the private constructor passes them to the superclass in parameter order.
 * executeBindings only clears the dirty flags and runs the included binding. The included title
 * binding is local field 0 and marks flag 0x1, while invalidateAll marks 0x2.
 */
package com.evbevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

public class ActivityModelVersionDetailBindingImpl extends ActivityModelVersionDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root, the include, and six views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include is a direct child of the root (slot 0); its binding lands in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"title_layout"},
            new int[] {1},
            new int[] {R.layout.title_layout});
        // Slot 0 is the root; slots 1 to 7 are found by id.
        sViewsWithIds = new SparseIntArray();
        // These numbers are slot indexes. Changing one means changing the cast at the same index
        // in the private constructor.
        sViewsWithIds.put(R.id.ivModelVersionCover, 2);
        sViewsWithIds.put(R.id.tvModelName, 3);
        sViewsWithIds.put(R.id.tvModelVersionName, 4);
        sViewsWithIds.put(R.id.model_type, 5);
        sViewsWithIds.put(R.id.model_num, 6);
        sViewsWithIds.put(R.id.tvModelDesc, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityModelVersionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityModelVersionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count taken by the included binding. The casts follow the
        // superclass's parameter order, not slot order; model_num, slot 6, comes second.
        super(bindingComponent, root, 1
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.ruffian.library.widget.RTextView) bindings[5]
            , (com.evbevio.android.databinding.TitleLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding with this one, which hasPendingBindings and
        // executeBindings rely on.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Marks everything dirty so that the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the include, so both bindings are rebound.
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
        if (titleLayout.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field id 0 of the title binding marks this binding dirty; other field ids
                // return false.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from expressions; clearing the flags is the whole step.
            mDirtyFlags = 0;
        }
        // Runs after this binding's own flags are cleared, so the include is brought up to date in
        // the same pass.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
