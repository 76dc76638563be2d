/*
 * Concrete binding that puts the video name into the title. mDirtyFlags uses two bits: 0x1 means
 * videoInfo changed and 0x2 means invalidate all. setVideoInfo stores the value, sets bit 0x1,
 * notifies listeners and requests a rebind. executeBindings takes and clears the flags under the
 * lock, then writes the name, or null when videoInfo is null, into tvVideoTitle when either bit is
 * set.
 */
package com.evbevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evbevio.android.R;

public class ItemAgentCardGeneratorVideoBindingImpl extends ItemAgentCardGeneratorVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only agentVideoView needs an id entry; tvVideoTitle gets slot 1 from its
        // binding-expression tag and the root takes slot 0, so the array has 3 entries.
        sViewsWithIds.put(R.id.agentVideoView, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAgentCardGeneratorVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAgentCardGeneratorVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evbevio.xingliu.view.agent.AgentVideoView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag that mapBindings used to place the title at slot 1.
        this.tvVideoTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, kept apart from the variable bit 0x1.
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
        // 26 is the same id that setVideoInfo passes to notifyPropertyChanged; a value of the
        // wrong type here throws ClassCastException.
        if (26 == variableId) {
            setVideoInfo((com.evbevio.xingliu.data.api.agent.entity.GeneratorVideoStage.GeneratorVideoInfo) variable);
        }
        else {
            // Any other id is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoInfo(@Nullable com.evbevio.xingliu.data.api.agent.entity.GeneratorVideoStage.GeneratorVideoInfo VideoInfo) {
        // Assigned before the flag is set, so a pass that sees the bit also reads the new value.
        this.mVideoInfo = VideoInfo;
        synchronized(this) {
            // OR keeps any bits already pending, such as a pending invalidate-all.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that id 26 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a set that happens during the pass sets a new bit
            // and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the check and the text come from the same value.
        com.evbevio.xingliu.data.api.agent.entity.GeneratorVideoStage.GeneratorVideoInfo videoInfo = mVideoInfo;
        java.lang.String videoInfoVideoName = null;

        // 0x3 is 0x1 | 0x2. After construction the flags are 0x2, so 0x2 & 0x3 is nonzero and the
        // title is written even while videoInfo is still null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (videoInfo != null) {
                    // read videoInfo.videoName
                    videoInfoVideoName = videoInfo.getVideoName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null name leaves the title empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoTitle, videoInfoVideoName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
