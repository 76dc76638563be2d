/*
 * Concrete binding for the intelligence guide popup with no variables or observed fields. The
 * public constructor fills a seven-slot array from the view tree via mapBindings and sViewsWithIds
 * and passes each slot to the base constructor. It then tags the root and calls invalidateAll,
 * which schedules one rebind. That rebind's executeBindings only clears the dirty flag, so nothing
 * in the views is changed by binding.
 */
package com.evbevio.xingliu.canvas_editor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evbevio.xingliu.canvas_editor.R;

public class CanvasPopIntelligenceGuideBindingImpl extends CanvasPopIntelligenceGuideBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 hold the listed views; slot 0 is reserved for the root, which becomes
        // rootContentView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBg, 1);
        sViewsWithIds.put(R.id.videoViewContainer, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.ivStart, 4);
        sViewsWithIds.put(R.id.tvGuideLater, 5);
        sViewsWithIds.put(R.id.tvStartDesign, 6);
    }

    public CanvasPopIntelligenceGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots are the root plus six id-mapped views; adding a view needs both a new entry and
        // a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CanvasPopIntelligenceGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order: ivBg is 1, ivStart 4, root 0,
        // tvGuideLater 5, tvStartDesign 6, videoView 3, videoViewContainer 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (VideoView) bindings[3]
            , (CardView) bindings[2]
            );
        // rootContentView is the same object as slot 0, so this clears the root's inflation tag
        // before setRootTag attaches this binding to the view.
        this.rootContentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit covers everything, since no variables exist; synchronized keeps it
                // consistent with hasPendingBindings and executeBindings.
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
        // Returns true for any id without storing anything, as no variables are bound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set at first; this initializer runs before the constructor body, whose
     * invalidateAll then sets the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
