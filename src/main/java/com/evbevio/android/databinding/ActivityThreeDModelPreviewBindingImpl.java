/*
 * Implements the activity_three_d_model_preview binding, which has no variables and whose only
 * tracked field is the included title layout's binding. The constructor maps eight slots, hands
 * them to the superclass, marks titleLayout as contained and requests a rebind. Invalidation,
 * pending checks, lifecycle owner and execution all pass through to titleLayout. Bit 0x2 marks a
 * full invalidate and bit 0x1 a change reported for titleLayout.
 */
package com.evbevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evbevio.android.R;
import com.evbevio.xingliu.view.agent.AgentDownloadProgressView;
import com.ruffian.library.widget.RFrameLayout;

public class ActivityThreeDModelPreviewBindingImpl extends ActivityThreeDModelPreviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 is the included title layout, and 2 to 7 hold the views
        // whose ids are listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Under the view in slot 0, the include named title_layout goes into slot 1 and is
        // inflated from R.layout.title_layout.
        sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[] {1},
            new int[] {R.layout.title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 2);
        sViewsWithIds.put(R.id.downloadProgressView, 3);
        sViewsWithIds.put(R.id.downloadBtnContent, 4);
        sViewsWithIds.put(R.id.downloadBtn, 5);
        sViewsWithIds.put(R.id.downloadingView, 6);
        sViewsWithIds.put(R.id.downloadingProgress, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityThreeDModelPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityThreeDModelPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for titleLayout. Each cast index must match
        // the slot given to that id above, for example slot 5 for downloadBtn.
        super(bindingComponent, root, 1
            , (RFrameLayout) bindings[5]
            , (FrameLayout) bindings[4]
            , (AgentDownloadProgressView) bindings[3]
            , (AgentDownloadProgressView) bindings[7]
            , (RFrameLayout) bindings[6]
            , (TitleLayoutBinding) bindings[1]
            , (WebView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes titleLayout report its rebind requests to this binding, so it is executed from
        // executeBindings here.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The child is invalidated as well, so both are rebound in the next pass.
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
        // Pending work in the included layout also counts as pending for this binding.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(TitleLayoutBinding TitleLayout, int fieldId) {
        // field id 0 stands for "all fields"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // After clearing the flags, runs any pending bindings of the included layout within this
        // same pass.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
