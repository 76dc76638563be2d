/*
 * Concrete binding for the audio card. It pulls the card's views out of the inflated hierarchy by
 * id into the base-class fields and keeps a dirty-bit word for pending rebinds. Construction maps
 * the views, clears the root tag and calls invalidateAll, which sets bit 0x2 and schedules a
 * rebind. Setting the audio info only stores it, and executeBindings only clears the flags, so
 * this class writes no view content.
 */
package com.evbevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

public class AgentCardAudioBindingImpl extends AgentCardAudioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array filled by mapBindings; slot 0 holds
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playBackground, 1);
        sViewsWithIds.put(R.id.mute, 2);
        sViewsWithIds.put(R.id.download, 3);
        sViewsWithIds.put(R.id.imgCover, 4);
        sViewsWithIds.put(R.id.play, 5);
        sViewsWithIds.put(R.id.sliderProgress, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AgentCardAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root in slot 0 plus the six id-mapped views in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AgentCardAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so nothing in this layout is observed. Each slot index read here must
        // match the table above; for example, download is mapped to 3 and so is read from
        // bindings[3].
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RView) bindings[3]
            , (com.ruffian.library.widget.RImageView) bindings[4]
            , (com.ruffian.library.widget.RView) bindings[2]
            , (com.ruffian.library.widget.RView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.evbevio.xingliu.view.agent.AgentSlider) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so later lookups of a binding from the same view can
        // find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any bits already pending are replaced by 0x2.
                mDirtyFlags = 0x2L;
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
        // Only variable id 23 is accepted; any other id returns false, telling the caller this
        // binding has no such variable.
        if (23 == variableId) {
            setAudioInfo((com.evbevio.xingliu.data.api.agent.entity.GeneratorAudioStage.GenerationAudioInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAudioInfo(@Nullable com.evbevio.xingliu.data.api.agent.entity.GeneratorAudioStage.GenerationAudioInfo AudioInfo) {
        this.mAudioInfo = AudioInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is read or written to views here; clearing the flags makes
            // hasPendingBindings return false after a rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): audioInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
