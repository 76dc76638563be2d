/*
 * Concrete binding for the clipped-video card that keeps the title text in step with the bound
 * video info. setVideoInfo stores the value, sets dirty bit 0x1, notifies listeners and requests a
 * rebind; invalidateAll sets bit 0x2 instead. executeBindings later takes and clears the bits
 * under the lock and, if either bit is set, copies the video name into tvVideoTitle. Setters and
 * rebinds share the flag word, so each access to it is synchronized.
 */
package com.evbevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

public class AgentCardClipperVideoBindingImpl extends AgentCardClipperVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the video view is found by id, in slot 2; the title view fills slot 1 through its
        // binding tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.agentVideoView, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AgentCardClipperVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 3 covers slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AgentCardClipperVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evbevio.xingliu.view.agent.AgentVideoView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag the title view carried for binding lookup, as was done for the root just
        // above.
        this.tvVideoTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 26 is the only one handled; the same id is passed to notifyPropertyChanged
        // in setVideoInfo.
        if (26 == variableId) {
            setVideoInfo((com.evbevio.xingliu.data.api.agent.entity.VideoClipperStage.ClipperVideoInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoInfo(@Nullable com.evbevio.xingliu.data.api.agent.entity.VideoClipperStage.ClipperVideoInfo VideoInfo) {
        this.mVideoInfo = VideoInfo;
        synchronized(this) {
            // ORing keeps any bit already pending, so a call after invalidateAll still leaves 0x2
            // set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        // Schedules executeBindings instead of running it now, so several setter calls before the
        // next frame lead to one rebind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter that runs during this rebind sets its bit
            // on the cleared word and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evbevio.xingliu.data.api.agent.entity.VideoClipperStage.ClipperVideoInfo videoInfo = mVideoInfo;
        java.lang.String videoInfoVideoName = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is 2, so the title is
        // written before any setVideoInfo call; with a null videoInfo the name stays null and the
        // title text is cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (videoInfo != null) {
                    // read videoInfo.videoName
                    videoInfoVideoName = videoInfo.getVideoName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter is used instead of calling setText directly; it skips the write when the
            // new text equals the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoTitle, videoInfoVideoName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
