/*
 * Binds an IAgentVideoPlayStateInfo to the video player layout. Its observable downloadIng flag
 * decides whether the two download icons or the two download progress views are shown. Its
 * observable downloadProgress value is pushed into both progress views. The two observables are
 * tracked as local fields 0 (progress) and 1 (downloading), and each sets its own dirty bit. This
 * lets executeBindings recompute and apply only the affected half, by testing the masks 0xd and
 * 0xe. The constructor maps 23 views, hands twenty of them to the superclass, clears the binding
 * tags and invalidates everything for the first pass.
 */
package com.evbevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

public class AgentVideoViewBindingImpl extends AgentVideoViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views with IDs fill slots 5 to 22. Slots 0 to 4 (the root, the two download icons
        // and the two progress views) are the views found through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.surface_container, 5);
        sViewsWithIds.put(R.id.thumb, 6);
        sViewsWithIds.put(R.id.coverImage, 7);
        sViewsWithIds.put(R.id.layout_bottom, 8);
        sViewsWithIds.put(R.id.llDurationContent, 9);
        sViewsWithIds.put(R.id.current, 10);
        sViewsWithIds.put(R.id.total, 11);
        sViewsWithIds.put(R.id.smallScreenTool, 12);
        sViewsWithIds.put(R.id.ivMute, 13);
        sViewsWithIds.put(R.id.fullscreen, 14);
        sViewsWithIds.put(R.id.progress, 15);
        sViewsWithIds.put(R.id.startLayout, 16);
        sViewsWithIds.put(R.id.start, 17);
        sViewsWithIds.put(R.id.loading, 18);
        sViewsWithIds.put(R.id.fullScreenTool, 19);
        sViewsWithIds.put(R.id.ivQuitFullScreen, 20);
        sViewsWithIds.put(R.id.fullScreenLoadingContent, 21);
        sViewsWithIds.put(R.id.fullScreenLoading, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.evbevio.xingliu.view.agent.AgentDownloadProgressView mboundView2;
    @NonNull
    private final com.evbevio.xingliu.view.agent.AgentDownloadProgressView mboundView4;

    public AgentVideoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 23 because the slots run from 0 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private AgentVideoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2, for the downloadProgress and downloadIng observables.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[22]
            , (com.ruffian.library.widget.RFrameLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.SeekBar) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        // These two icons are bound views found through their tags. Their tags are cleared once
        // they have been captured.
        this.icDownloadVideo.setTag(null);
        this.ivFullScreenDownload.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.evbevio.xingliu.view.agent.AgentDownloadProgressView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.evbevio.xingliu.view.agent.AgentDownloadProgressView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The catch-all flag 0x8 lies inside both 0xd and 0xe, so the first pass applies
                // both visibility and progress.
                mDirtyFlags = 0x8L;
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
        // 22 is the only variable id accepted. Any other id returns false.
        if (22 == variableId) {
            setAgentVideoPlayStateInfo((com.evbevio.xingliu.data.api.agent.entity.IAgentVideoPlayStateInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgentVideoPlayStateInfo(@Nullable com.evbevio.xingliu.data.api.agent.entity.IAgentVideoPlayStateInfo AgentVideoPlayStateInfo) {
        this.mAgentVideoPlayStateInfo = AgentVideoPlayStateInfo;
        synchronized(this) {
            // Flag 0x4 lies inside both masks. Replacing the info object therefore refreshes the
            // visibilities and the progress, and re-registers both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These local ids match the updateRegistration calls. Id 0 is the progress float
                // and id 1 is the downloading boolean.
                return onChangeAgentVideoPlayStateInfoDownloadProgress((androidx.databinding.ObservableFloat) object, fieldId);
            case 1 :
                return onChangeAgentVideoPlayStateInfoDownloadIng((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgentVideoPlayStateInfoDownloadProgress(androidx.databinding.ObservableFloat AgentVideoPlayStateInfoDownloadProgress, int fieldId) {
        // Bit 0x1 is inside 0xd but not inside 0xe. A progress tick therefore only rewrites the
        // progress values and leaves the visibilities alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentVideoPlayStateInfoDownloadIng(androidx.databinding.ObservableBoolean AgentVideoPlayStateInfoDownloadIng, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is inside 0xe but not inside 0xd. Toggling the downloading state
                    // therefore only recomputes the visibilities.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so that changes
            // arriving during the pass schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float agentVideoPlayStateInfoDownloadProgressGet = 0.0f;
        androidx.databinding.ObservableBoolean agentVideoPlayStateInfoDownloadIng = null;
        com.evbevio.xingliu.data.api.agent.entity.IAgentVideoPlayStateInfo agentVideoPlayStateInfo = mAgentVideoPlayStateInfo;
        int agentVideoPlayStateInfoDownloadIngViewGONEViewVISIBLE = 0;
        int agentVideoPlayStateInfoDownloadIngViewVISIBLEViewGONE00x0 = 0;
        boolean agentVideoPlayStateInfoDownloadIngGet = false;
        androidx.databinding.ObservableFloat agentVideoPlayStateInfoDownloadProgress = null;

        // The mask 0xf covers all four flag bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // For example, when only progress changed, the flags are 0x1, so this block is skipped
            // and the downloading observable is not read.
            if ((dirtyFlags & 0xeL) != 0) {

                // A null info object leaves downloadIng null and the flag false. The download
                // icons then become VISIBLE and the progress views GONE.
                if (agentVideoPlayStateInfo != null) {
                    // read agentVideoPlayStateInfo.downloadIng
                    agentVideoPlayStateInfoDownloadIng = agentVideoPlayStateInfo.getDownloadIng();
                }
                // Keeps the listener on the current ObservableBoolean, or drops it when the
                // observable is null.
                updateRegistration(1, agentVideoPlayStateInfoDownloadIng);


                if (agentVideoPlayStateInfoDownloadIng != null) {
                    // read agentVideoPlayStateInfo.downloadIng.get()
                    agentVideoPlayStateInfoDownloadIngGet = agentVideoPlayStateInfoDownloadIng.get();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(agentVideoPlayStateInfoDownloadIngGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read agentVideoPlayStateInfo.downloadIng.get() ? View.VISIBLE : View.GONE
                agentVideoPlayStateInfoDownloadIngViewVISIBLEViewGONE00x0 = ((agentVideoPlayStateInfoDownloadIngGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read agentVideoPlayStateInfo.downloadIng.get() ? View.GONE : View.VISIBLE
                agentVideoPlayStateInfoDownloadIngViewGONEViewVISIBLE = ((agentVideoPlayStateInfoDownloadIngGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // The mask 0xd is 0x1 (progress), 0x4 (info) and 0x8 (all).
            if ((dirtyFlags & 0xdL) != 0) {

                if (agentVideoPlayStateInfo != null) {
                    // read agentVideoPlayStateInfo.downloadProgress
                    agentVideoPlayStateInfoDownloadProgress = agentVideoPlayStateInfo.getDownloadProgress();
                }
                // Keeps the listener on the current ObservableFloat, or drops it when the
                // observable is null.
                updateRegistration(0, agentVideoPlayStateInfoDownloadProgress);


                // A missing observable leaves the progress at 0.0f.
                if (agentVideoPlayStateInfoDownloadProgress != null) {
                    // read agentVideoPlayStateInfo.downloadProgress.get()
                    agentVideoPlayStateInfoDownloadProgressGet = agentVideoPlayStateInfoDownloadProgress.get();
                }
            }
        }
        // When downloading is true, both icons become GONE and both progress views VISIBLE, and
        // the reverse when it is false. GONE also removes the views from the layout.
        if ((dirtyFlags & 0xeL) != 0) {

            this.icDownloadVideo.setVisibility(agentVideoPlayStateInfoDownloadIngViewGONEViewVISIBLE);
            this.ivFullScreenDownload.setVisibility(agentVideoPlayStateInfoDownloadIngViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(agentVideoPlayStateInfoDownloadIngViewVISIBLEViewGONE00x0);
            this.mboundView4.setVisibility(agentVideoPlayStateInfoDownloadIngViewVISIBLEViewGONE00x0);
        }
        // This block is guarded by its own mask, so the local default of 0.0f is never written
        // when only the downloading state changed.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView2.setAgentProgress(agentVideoPlayStateInfoDownloadProgressGet);
            this.mboundView4.setAgentProgress(agentVideoPlayStateInfoDownloadProgressGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agentVideoPlayStateInfo.downloadProgress
        flag 1 (0x2L): agentVideoPlayStateInfo.downloadIng
        flag 2 (0x4L): agentVideoPlayStateInfo
        flag 3 (0x8L): null
    flag mapping end*/
}
