/*
 * Concrete binding for the command input popup with no variables or observed fields. The public
 * constructor calls mapBindings to walk the root and fill a four-slot array by the indexes in
 * sViewsWithIds, then hands the slots to the base class. invalidateAll marks the one dirty bit and
 * requests a rebind. executeBindings only clears that bit, so after the first frame
 * hasPendingBindings reports false until invalidateAll runs again.
 */
package com.evbevio.xingliu.canvas_editor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evbevio.xingliu.canvas_editor.R;
import com.ruffian.library.widget.RFrameLayout;

public class CanvasPopCommandInputBindingImpl extends CanvasPopCommandInputBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 is left for the root, and ids not
        // listed here are not captured.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogContent, 1);
        sViewsWithIds.put(R.id.etCommandInput, 2);
        sViewsWithIds.put(R.id.btnSend, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public CanvasPopCommandInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is the root plus the three listed views; raising a slot index in sViewsWithIds
        // would need this count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CanvasPopCommandInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows sViewsWithIds: 3 is btnSend, 1 is dialogContent and 2 is
        // etCommandInput, reordered to match the base constructor's parameters.
        super(bindingComponent, root, 0
            , (RFrameLayout) bindings[3]
            , (RFrameLayout) bindings[1]
            , (EditText) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried from inflation, and setRootTag then records this binding
        // on the view so a later bind of the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is nothing else to track; the synchronized
                // blocks keep flag writes and reads consistent across threads.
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
        // Accepts every variable id and stores nothing, because no variables are bound here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, but the field initializer runs before the constructor body, where
     * invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
