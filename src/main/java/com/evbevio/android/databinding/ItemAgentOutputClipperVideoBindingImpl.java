/*
 * Binds an AgentVideoClipperEntity to an expandable agent output card. The card holds an included
 * card title binding, a shimmer container, an indicator view, an error TextView and a clipper
 * video view. Setting the entity, or a change in any of its five observable fields, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, re-reads only the values whose mask matches, re-registers listeners on the observables it
 * read, and writes the results to the views. The included title binding shares this binding's
 * lifecycle owner, invalidation and pending state, and it is executed at the end of every pass.
 */
package com.evbevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

public class ItemAgentOutputClipperVideoBindingImpl extends ItemAgentOutputClipperVideoBinding  {

    /**
     * Eight binding slots. The card title layout is included inside the view in slot 2, and its
     * binding goes to slot 7, which the constructor casts to ItemAgentOutputCardTitleBinding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"item_agent_output_card_title"},
            new int[] {7},
            new int[] {R.layout.item_agent_output_card_title});
        // Null, so mapBindings collects only the tagged views and the include, and nothing by ID
        // alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.evbevio.xingliu.view.agent.AgentCardExpandView mboundView0;
    /**
     * Starts or stops its shimmer from agentCardIsLoading.
     */
    @NonNull
    private final com.evbevio.xingliu.component.uicomponent.shimmer.ShimmerFrameLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Takes the title indicator background and is hidden while the card is expanded.
     */
    @NonNull
    private final android.view.View mboundView3;
    /**
     * Shows the formatted failure text, and is visible only while taskError is true.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Visible only while taskError is false, the same as agentCardClipperVideoView.
     */
    @NonNull
    private final android.view.View mboundView6;

    public ItemAgentOutputClipperVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the eight-slot array from the inflated root, with the included title binding in
        // slot 7, and then passes it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAgentOutputClipperVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local observable slots. They match localFieldId 0 to 5 in onFieldChange: 0 is the
        // include, and 1 to 5 are the entity's observables registered in executeBindings.
        super(bindingComponent, root, 6
            , (com.evbevio.xingliu.view.agent.AgentCardClipperVideoView) bindings[5]
            , (com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding) bindings[7]
            );
        // Clears the tag that marked this view for mapping, now that a field holds the view.
        this.agentCardClipperVideoView.setTag(null);
        // Makes this binding the parent of the included title binding.
        setContainedBinding(this.agentOutputCardTitle);
        this.mboundView0 = (com.evbevio.xingliu.view.agent.AgentCardExpandView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.evbevio.xingliu.component.uicomponent.shimmer.ShimmerFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        // Attaches this binding to the root view so the binding can be found from that view.
        setRootTag(root);
        // Schedules the first full bind; see invalidateAll.
        invalidateAll();
    }

    /**
     * Sets mDirtyFlags to bit 7 (0x80) alone. Every mask tested in executeBindings contains 0x80,
     * so the next pass recomputes every value. The include is also invalidated before the rebind
     * is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so this replaces the all-ones start value and any
                // pending bits; bit 7 alone already covers them all.
                mDirtyFlags = 0x80L;
        }
        agentOutputCardTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags is read under the same lock that the setter, the change handlers and
        // executeBindings use to write it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included title binding also counts, because this binding runs
        // that binding during its own pass.
        if (agentOutputCardTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 21 is accepted. Any other id changes nothing and returns false.
        boolean variableSet = true;
        // 21: agentVideoClipperEntity
        if (21 == variableId) {
            setAgentVideoClipperEntity((com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentVideoClipperEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted. executeBindings then leaves every read value at its default of false, null
     * or 0.
     */
    public void setAgentVideoClipperEntity(@Nullable com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentVideoClipperEntity AgentVideoClipperEntity) {
        this.mAgentVideoClipperEntity = AgentVideoClipperEntity;
        synchronized(this) {
            // Bit 6 (0x40) is in every mask in executeBindings, so a new entity re-reads every
            // value and re-registers all five listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
        // Only requests a rebind; the views change when executeBindings runs later.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included title binding uses the same lifecycle as this one.
        agentOutputCardTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration, or 0 for the include.
        // Returning true means a dirty bit was set and a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeAgentOutputCardTitle((com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding) object, fieldId);
            case 1 :
                return onChangeAgentVideoClipperEntityAgentCardExpand((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeAgentVideoClipperEntityAgentCardIsCanExpand((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeAgentVideoClipperEntityVideoClipperInfo((androidx.databinding.ObservableField<com.evbevio.xingliu.data.api.agent.entity.VideoClipperStage.ClipperVideoInfo>) object, fieldId);
            case 4 :
                return onChangeAgentVideoClipperEntityAgentCardIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeAgentVideoClipperEntityTaskError((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Unknown slots set no bit and cause no rebind.
        return false;
    }
    private boolean onChangeAgentOutputCardTitle(com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding AgentOutputCardTitle, int fieldId) {
        // fieldId 0 is the all-properties id. Any other property id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * agentCardExpand sets bit 1 (0x2). Only the 0xc2 sections test it, so only the card's expand
     * state and mboundView3's visibility are updated.
     */
    private boolean onChangeAgentVideoClipperEntityAgentCardExpand(androidx.databinding.ObservableBoolean AgentVideoClipperEntityAgentCardExpand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * agentCardIsCanExpand sets bit 2 (0x4), which only the 0xc4 sections test.
     */
    private boolean onChangeAgentVideoClipperEntityAgentCardIsCanExpand(androidx.databinding.ObservableBoolean AgentVideoClipperEntityAgentCardIsCanExpand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * videoClipperInfo sets bit 3 (0x8). Only the 0xc8 sections test it, which re-read the info
     * and call the clipper video adapter again.
     */
    private boolean onChangeAgentVideoClipperEntityVideoClipperInfo(androidx.databinding.ObservableField<com.evbevio.xingliu.data.api.agent.entity.VideoClipperStage.ClipperVideoInfo> AgentVideoClipperEntityVideoClipperInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * agentCardIsLoading sets bit 4 (0x10), so only the 0xd0 sections run and the shimmer is
     * toggled.
     */
    private boolean onChangeAgentVideoClipperEntityAgentCardIsLoading(androidx.databinding.ObservableBoolean AgentVideoClipperEntityAgentCardIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * taskError sets bit 5 (0x20), which only the 0xe0 masks test. Flipping it updates the three
     * visibility-driven views and leaves the text, background and video alone.
     */
    private boolean onChangeAgentVideoClipperEntityTaskError(androidx.databinding.ObservableBoolean AgentVideoClipperEntityTaskError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass works on a snapshot. Bits are taken and cleared under the lock, so any change
        // arriving during the pass sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults are false, null and 0. A null entity or a null observable therefore leaves
        // these values unchanged for the view writes below.
        boolean androidxDatabindingViewDataBindingSafeUnboxAgentVideoClipperEntityAgentCardIsCanExpand = false;
        com.evbevio.xingliu.data.api.agent.entity.VideoClipperStage.ClipperVideoInfo agentVideoClipperEntityVideoClipperInfoGet = null;
        androidx.databinding.ObservableBoolean agentVideoClipperEntityAgentCardExpand = null;
        androidx.databinding.ObservableBoolean agentVideoClipperEntityAgentCardIsCanExpand = null;
        androidx.databinding.ObservableField<com.evbevio.xingliu.data.api.agent.entity.VideoClipperStage.ClipperVideoInfo> agentVideoClipperEntityVideoClipperInfo = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAgentVideoClipperEntityAgentCardExpand = false;
        java.lang.String agentVideoClipperEntityCardTitle = null;
        android.graphics.drawable.Drawable agentVideoClipperEntityCardTitleIndicatorBg = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAgentVideoClipperEntityAgentCardIsLoading = false;
        int androidxDatabindingViewDataBindingSafeUnboxAgentVideoClipperEntityAgentCardExpandViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxAgentVideoClipperEntityTaskErrorViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxAgentVideoClipperEntityTaskErrorViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean agentVideoClipperEntityAgentCardIsLoading = null;
        androidx.databinding.ObservableBoolean agentVideoClipperEntityTaskError = null;
        java.lang.String mboundView4AndroidStringAgentOutputFailedAgentCardTitle = null;
        // Read once, so every section in this pass uses the same entity.
        com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentVideoClipperEntity agentVideoClipperEntity = mAgentVideoClipperEntity;
        boolean androidxDatabindingViewDataBindingSafeUnboxAgentVideoClipperEntityTaskError = false;
        int agentVideoClipperEntityCardBackground = 0;

        // 0xfe covers bits 1 to 7. A pass where only bit 0 (the include) is set skips every read
        // and just runs the include at the end.
        if ((dirtyFlags & 0xfeL) != 0) {


            // 0xc2 is bit 1, 6 or 7: agentCardExpand changed, a new entity was set, or everything
            // was invalidated.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (agentVideoClipperEntity != null) {
                        // read agentVideoClipperEntity.agentCardExpand
                        agentVideoClipperEntityAgentCardExpand = agentVideoClipperEntity.getAgentCardExpand();
                    }
                    // Registering in slot 1 moves the listener to the current ObservableBoolean.
                    // Passing null removes it, so the field of a replaced entity no longer
                    // triggers rebinds.
                    updateRegistration(1, agentVideoClipperEntityAgentCardExpand);


                    if (agentVideoClipperEntityAgentCardExpand != null) {
                        // read agentVideoClipperEntity.agentCardExpand.get()
                        androidxDatabindingViewDataBindingSafeUnboxAgentVideoClipperEntityAgentCardExpand = agentVideoClipperEntityAgentCardExpand.get();
                    }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxAgentVideoClipperEntityAgentCardExpand) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // True gives View.GONE and false gives View.VISIBLE. An expanded card hides
                // mboundView3.
                androidxDatabindingViewDataBindingSafeUnboxAgentVideoClipperEntityAgentCardExpandViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxAgentVideoClipperEntityAgentCardExpand) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (agentVideoClipperEntity != null) {
                        // read agentVideoClipperEntity.agentCardIsCanExpand
                        agentVideoClipperEntityAgentCardIsCanExpand = agentVideoClipperEntity.getAgentCardIsCanExpand();
                    }
                    updateRegistration(2, agentVideoClipperEntityAgentCardIsCanExpand);


                    if (agentVideoClipperEntityAgentCardIsCanExpand != null) {
                        // read agentVideoClipperEntity.agentCardIsCanExpand.get()
                        androidxDatabindingViewDataBindingSafeUnboxAgentVideoClipperEntityAgentCardIsCanExpand = agentVideoClipperEntityAgentCardIsCanExpand.get();
                    }
            }
            // If the entity or its field is null, the info stays null and is still passed to
            // agentClipperVideo below.
            if ((dirtyFlags & 0xc8L) != 0) {


                if (agentVideoClipperEntity != null) {
                    // read agentVideoClipperEntity.videoClipperInfo
                    agentVideoClipperEntityVideoClipperInfo = agentVideoClipperEntity.getVideoClipperInfo();
                }
                updateRegistration(3, agentVideoClipperEntityVideoClipperInfo);


                if (agentVideoClipperEntityVideoClipperInfo != null) {
                    // read agentVideoClipperEntity.videoClipperInfo.get()
                    agentVideoClipperEntityVideoClipperInfoGet = agentVideoClipperEntityVideoClipperInfo.get();
                }
            }
            // 0xc0 is only bit 6 or 7. These getters return plain values with no observable behind
            // them, so they are read again only for a new entity or a full invalidate.
            if ((dirtyFlags & 0xc0L) != 0) {


                    if (agentVideoClipperEntity != null) {
                        // read agentVideoClipperEntity.getCardTitleIndicatorBg()
                        agentVideoClipperEntityCardTitleIndicatorBg = agentVideoClipperEntity.getCardTitleIndicatorBg();
                        // read agentVideoClipperEntity.getCardBackground()
                        agentVideoClipperEntityCardBackground = agentVideoClipperEntity.getCardBackground();
                        // read agentVideoClipperEntity.cardTitle
                        agentVideoClipperEntityCardTitle = agentVideoClipperEntity.getCardTitle();
                    }
                // Formats the agent_output_failed resource string with the card title. This also
                // runs when the entity is null, and then passes a null title.
                mboundView4AndroidStringAgentOutputFailedAgentCardTitle = java.lang.String.format(mboundView4.getResources().getString(R.string.agent_output_failed), agentVideoClipperEntityCardTitle);
            }
            // 0xd0 is bit 4, 6 or 7, the masks under which the loading flag is re-read and
            // re-registered in slot 4.
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (agentVideoClipperEntity != null) {
                        // read agentVideoClipperEntity.agentCardIsLoading
                        agentVideoClipperEntityAgentCardIsLoading = agentVideoClipperEntity.getAgentCardIsLoading();
                    }
                    updateRegistration(4, agentVideoClipperEntityAgentCardIsLoading);


                    if (agentVideoClipperEntityAgentCardIsLoading != null) {
                        // read agentVideoClipperEntity.agentCardIsLoading.get()
                        androidxDatabindingViewDataBindingSafeUnboxAgentVideoClipperEntityAgentCardIsLoading = agentVideoClipperEntityAgentCardIsLoading.get();
                    }
            }
            // 0xe0 is bit 5, 6 or 7. taskError is re-read and re-registered in slot 5.
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (agentVideoClipperEntity != null) {
                        // read agentVideoClipperEntity.taskError
                        agentVideoClipperEntityTaskError = agentVideoClipperEntity.getTaskError();
                    }
                    updateRegistration(5, agentVideoClipperEntityTaskError);


                    if (agentVideoClipperEntityTaskError != null) {
                        // read agentVideoClipperEntity.taskError.get()
                        androidxDatabindingViewDataBindingSafeUnboxAgentVideoClipperEntityTaskError = agentVideoClipperEntityTaskError.get();
                    }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxAgentVideoClipperEntityTaskError) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                // Example: with taskError true, this gives GONE and the next value gives VISIBLE.
                // The video view and mboundView6 hide while mboundView4 shows the failure text;
                // false reverses all three.
                androidxDatabindingViewDataBindingSafeUnboxAgentVideoClipperEntityTaskErrorViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxAgentVideoClipperEntityTaskError) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                androidxDatabindingViewDataBindingSafeUnboxAgentVideoClipperEntityTaskErrorViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxAgentVideoClipperEntityTaskError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0) {

            // The view writes reuse the read masks, so a view is touched only when the value it
            // shows may have changed.
            this.agentCardClipperVideoView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAgentVideoClipperEntityTaskErrorViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAgentVideoClipperEntityTaskErrorViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAgentVideoClipperEntityTaskErrorViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Passes the unwrapped info, which may be null, to the adapter.
            com.evbevio.xingliu.view.agent.AgentViewBindingAdapter.agentClipperVideo(this.agentCardClipperVideoView, agentVideoClipperEntityVideoClipperInfoGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The include receives the whole entity, not a single field.
            this.agentOutputCardTitle.setAgentOutputCard(agentVideoClipperEntity);
            this.mboundView0.setCardBackgroundColor(agentVideoClipperEntityCardBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, agentVideoClipperEntityCardTitleIndicatorBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringAgentOutputFailedAgentCardTitle);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.mboundView0.setAgentCardExpand(androidxDatabindingViewDataBindingSafeUnboxAgentVideoClipperEntityAgentCardExpand);
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAgentVideoClipperEntityAgentCardExpandViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView0.setAgentCardIsCanExpand(androidxDatabindingViewDataBindingSafeUnboxAgentVideoClipperEntityAgentCardIsCanExpand);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mboundView1.setShimmerStart(androidxDatabindingViewDataBindingSafeUnboxAgentVideoClipperEntityAgentCardIsLoading);
        }
        // Runs on every pass, so bindings pending in the included title binding are applied even
        // when only bit 0 was set.
        executeBindingsOn(agentOutputCardTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agentOutputCardTitle
        flag 1 (0x2L): agentVideoClipperEntity.agentCardExpand
        flag 2 (0x4L): agentVideoClipperEntity.agentCardIsCanExpand
        flag 3 (0x8L): agentVideoClipperEntity.videoClipperInfo
        flag 4 (0x10L): agentVideoClipperEntity.agentCardIsLoading
        flag 5 (0x20L): agentVideoClipperEntity.taskError
        flag 6 (0x40L): agentVideoClipperEntity
        flag 7 (0x80L): null
        flag 8 (0x100L): agentVideoClipperEntity.taskError.get() ? View.GONE : View.VISIBLE
        flag 9 (0x200L): agentVideoClipperEntity.taskError.get() ? View.GONE : View.VISIBLE
        flag 10 (0x400L): agentVideoClipperEntity.agentCardExpand.get() ? View.GONE : View.VISIBLE
        flag 11 (0x800L): agentVideoClipperEntity.agentCardExpand.get() ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): agentVideoClipperEntity.taskError.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): agentVideoClipperEntity.taskError.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
