/*
 * Binds one generate-video agent output card to its views. The entity set as variable 3 supplies a
 * title, colours, a video list and four observable booleans, and executeBindings copies them onto
 * a video list view, a failure text, an error view, a title indicator, an expandable card and a
 * shimmer layout. Each setter call or observable change ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the object lock, recomputes only
 * the groups whose mask matches, re-registers listeners on the current observables and applies the
 * results. The included title binding gets the same entity, lifecycle owner, invalidation and
 * execution as this one.
 */
package com.evbevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAgentOutputGenerateVideoBindingImpl extends ItemAgentOutputGenerateVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the eight binding slots. The title card layout is included inside slot 2 (the
        // content layout), and its binding is stored in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"item_agent_output_card_title"},
            new int[] {7},
            new int[] {com.evbevio.android.R.layout.item_agent_output_card_title});
        // No slot is looked up by view id, so mapBindings fills the array only from the layout's
        // binding tags and the include.
        sViewsWithIds = null;
    }
    /**
     * Slot 0 of the binding array; it receives the card background colour and the expand and
     * can-expand states.
     */
    @NonNull
    private final com.evbevio.xingliu.view.agent.AgentCardExpandView expandCardView;
    /**
     * Slot 1; the loading flag starts or stops its shimmer.
     */
    @NonNull
    private final com.evbevio.xingliu.component.uicomponent.shimmer.ShimmerFrameLayout shimmerLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * Slot 3; its background comes from the entity, and it is hidden while the card is expanded.
     */
    @NonNull
    private final android.view.View titleIndicator;
    /**
     * Slot 4; it shows the formatted failure text and is visible only while taskError is true.
     */
    @NonNull
    private final android.widget.TextView failedTextView;
    /**
     * Slot 6; it is hidden while taskError is true and shown otherwise.
     */
    @NonNull
    private final android.view.View taskErrorView;

    public ItemAgentOutputGenerateVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree, fills an eight-slot array and inflates the
        // included title binding into slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAgentOutputGenerateVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching localFieldId 0 to 5 in onFieldChange. Slot
        // 5 (the video list view) and slot 7 (the included title binding) are kept as fields of
        // the parent class.
        super(bindingComponent, root, 6
            , (com.evbevio.xingliu.view.agent.AgentCardGeneratorVideoView) bindings[5]
            , (com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding) bindings[7]
            );
        // Clears the lookup tag the layout placed on the view, now that its slot has been
        // resolved.
        this.agentCardVideoListView.setTag(null);
        // Makes this binding the container of the title binding, so the title binding's rebind
        // requests go through this binding.
        setContainedBinding(this.agentOutputCardTitle);
        this.expandCardView = (com.evbevio.xingliu.view.agent.AgentCardExpandView) bindings[0];
        this.expandCardView.setTag(null);
        this.shimmerLayout = (com.evbevio.xingliu.component.uicomponent.shimmer.ShimmerFrameLayout) bindings[1];
        this.shimmerLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.titleIndicator = (android.view.View) bindings[3];
        this.titleIndicator.setTag(null);
        this.failedTextView = (android.widget.TextView) bindings[4];
        this.failedTextView.setTag(null);
        this.taskErrorView = (android.view.View) bindings[6];
        this.taskErrorView.setTag(null);
        // Links the root view to this binding, so the binding can be found again from the view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough because every group mask in executeBindings includes it, so
                // the next pass recomputes and applies everything.
                mDirtyFlags = 0x80L;
        }
        // The included binding keeps its own dirty state, so it must be invalidated separately.
        agentOutputCardTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that setters and field callbacks use to write the flags;
        // pending work in the included binding also counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (agentOutputCardTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only variable this layout accepts. A value of another type under id
        // 3 fails the cast with ClassCastException, and any other id returns false, so the caller
        // knows nothing was set.
        if (3 == variableId) {
            setAgentGenerateVideoEntity((com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateVideoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAgentGenerateVideoEntity(@Nullable com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateVideoEntity AgentGenerateVideoEntity) {
        this.mAgentGenerateVideoEntity = AgentGenerateVideoEntity;
        synchronized(this) {
            // Every group mask includes 0x40, so the next pass rereads all entity properties and
            // moves listener registrations to the new entity's observables.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that variable 3 changed, before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title binding's lifecycle-aware observation in step with this
        // binding.
        this.agentOutputCardTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 task error, 2
        // expand, 3 video list, 4 can-expand, 5 loading, with slot 1 handled as the title binding.
        // A true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAgentGenerateVideoEntityTaskError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAgentOutputCardTitle((com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding) object, fieldId);
            case 2 :
                return onChangeAgentGenerateVideoEntityAgentCardExpand((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeAgentGenerateVideoEntityVideoList((androidx.databinding.ObservableArrayList<com.evbevio.xingliu.data.api.agent.entity.GeneratorVideoStage.GeneratorVideoInfo>) object, fieldId);
            case 4 :
                return onChangeAgentGenerateVideoEntityAgentCardIsCanExpand((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeAgentGenerateVideoEntityAgentCardIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgentGenerateVideoEntityTaskError(androidx.databinding.ObservableBoolean AgentGenerateVideoEntityTaskError, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the flag. Any other property id returns
        // false and leaves the flags alone, and the handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentOutputCardTitle(com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding AgentOutputCardTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentGenerateVideoEntityAgentCardExpand(androidx.databinding.ObservableBoolean AgentGenerateVideoEntityAgentCardExpand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentGenerateVideoEntityVideoList(androidx.databinding.ObservableArrayList<com.evbevio.xingliu.data.api.agent.entity.GeneratorVideoStage.GeneratorVideoInfo> AgentGenerateVideoEntityVideoList, int fieldId) {
        // Adds, removes and replacements in the list arrive here with fieldId 0 and set 0x8, so
        // the next pass hands the same list instance to the adapter again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentGenerateVideoEntityAgentCardIsCanExpand(androidx.databinding.ObservableBoolean AgentGenerateVideoEntityAgentCardIsCanExpand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentGenerateVideoEntityAgentCardIsLoading(androidx.databinding.ObservableBoolean AgentGenerateVideoEntityAgentCardIsLoading, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change arriving while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works with a single entity even if the setter runs in the
        // meantime.
        com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateVideoEntity agentGenerateVideoEntity = mAgentGenerateVideoEntity;
        // These defaults apply when the entity or an observable is null. All booleans are false,
        // so the video list, taskErrorView and title indicator are shown, the failure text is
        // hidden, the shimmer is stopped and the background colour is 0.
        java.lang.String agentGenerateVideoEntityCardTitle = null;
        int agentGenerateVideoEntityTaskErrorErrorViewVISIBLEErrorViewGONE = 0;
        android.graphics.drawable.Drawable agentGenerateVideoEntityCardTitleIndicatorBg = null;
        androidx.databinding.ObservableBoolean agentGenerateVideoEntityTaskError = null;
        java.lang.String agentGenerateVideoEntityCardTitleFailedTextViewResourcesGetStringR_stringAgent_output_failedAgentGenerateVideoEntityCardTitle = null;
        androidx.databinding.ObservableBoolean agentGenerateVideoEntityAgentCardExpand = null;
        androidx.databinding.ObservableArrayList<com.evbevio.xingliu.data.api.agent.entity.GeneratorVideoStage.GeneratorVideoInfo> agentGenerateVideoEntityVideoList = null;
        int agentGenerateVideoEntityTaskErrorErrorViewVISIBLEErrorViewGONEagentGenerateVideoEntityAgentCardExpandErrorViewVISIBLEErrorViewGONE = 0;
        int agentGenerateVideoEntityTaskErrorFailedTextviewVISIBLEFailedTextviewGONE = 0;
        int agentGenerateVideoEntityAgentCardExpandTitleIndicatorViewGONETitleIndicatorViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean agentGenerateVideoEntityAgentCardIsCanExpand = null;
        boolean agentGenerateVideoEntityAgentCardExpandGet = false;
        boolean agentGenerateVideoEntityAgentCardIsCanExpandGet = false;
        int agentGenerateVideoEntityCardBackground = 0;
        androidx.databinding.ObservableBoolean agentGenerateVideoEntityAgentCardIsLoading = null;
        boolean agentGenerateVideoEntityTaskErrorGet = false;
        boolean agentGenerateVideoEntityAgentCardIsLoadingGet = false;

        // 0xfd covers every bit except 0x2. Each block below recomputes one group only when its
        // own mask matches.
        if ((dirtyFlags & 0xfdL) != 0) {


            // Recomputed on full invalidation (0x80), a new entity (0x40) or a taskError change
            // (0x1). Example: taskError.set(true) sets 0x1, this block reads true, and the results
            // are video list GONE, failedTextView VISIBLE and taskErrorView GONE.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (agentGenerateVideoEntity != null) {
                        // read AgentGenerateVideoEntity.taskError
                        agentGenerateVideoEntityTaskError = agentGenerateVideoEntity.getTaskError();
                    }
                    // Registration also runs with null. A null value drops slot 0's old listener,
                    // so a replaced entity's observable no longer triggers rebinds.
                    updateRegistration(0, agentGenerateVideoEntityTaskError);


                    if (agentGenerateVideoEntityTaskError != null) {
                        // read AgentGenerateVideoEntity.taskError.get()
                        agentGenerateVideoEntityTaskErrorGet = agentGenerateVideoEntityTaskError.get();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(agentGenerateVideoEntityTaskErrorGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read !AgentGenerateVideoEntity.taskError.get() ? View.VISIBLE : View.GONE
                agentGenerateVideoEntityTaskErrorErrorViewVISIBLEErrorViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(agentGenerateVideoEntityTaskErrorGet)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read !AgentGenerateVideoEntity.taskError.get() ? View.VISIBLE : View.GONE
                agentGenerateVideoEntityTaskErrorErrorViewVISIBLEErrorViewGONEagentGenerateVideoEntityAgentCardExpandErrorViewVISIBLEErrorViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(agentGenerateVideoEntityTaskErrorGet)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read AgentGenerateVideoEntity.taskError.get() ? View.VISIBLE : View.GONE
                agentGenerateVideoEntityTaskErrorFailedTextviewVISIBLEFailedTextviewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(agentGenerateVideoEntityTaskErrorGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Title, indicator background and card colour are plain getters with no listener, so
            // they refresh only when the entity is replaced or everything is invalidated. The
            // agent_output_failed resource is formatted even when the title is null.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (agentGenerateVideoEntity != null) {
                        // read AgentGenerateVideoEntity.cardTitle
                        agentGenerateVideoEntityCardTitle = agentGenerateVideoEntity.getCardTitle();
                        // read AgentGenerateVideoEntity.cardTitleIndicatorBg
                        agentGenerateVideoEntityCardTitleIndicatorBg = agentGenerateVideoEntity.getCardTitleIndicatorBg();
                        // read AgentGenerateVideoEntity.cardBackground
                        agentGenerateVideoEntityCardBackground = agentGenerateVideoEntity.getCardBackground();
                    }


                    // read @string/agent_output_failed
                    agentGenerateVideoEntityCardTitleFailedTextViewResourcesGetStringR_stringAgent_output_failedAgentGenerateVideoEntityCardTitle = java.lang.String.format(failedTextView.getResources().getString(com.evbevio.android.R.string.agent_output_failed), agentGenerateVideoEntityCardTitle);
            }
            // When the expand state is true, the title indicator becomes GONE; when false,
            // VISIBLE. The same boolean is handed to the card view in the apply phase.
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (agentGenerateVideoEntity != null) {
                        // read AgentGenerateVideoEntity.agentCardExpand
                        agentGenerateVideoEntityAgentCardExpand = agentGenerateVideoEntity.getAgentCardExpand();
                    }
                    updateRegistration(2, agentGenerateVideoEntityAgentCardExpand);


                    if (agentGenerateVideoEntityAgentCardExpand != null) {
                        // read AgentGenerateVideoEntity.agentCardExpand.get()
                        agentGenerateVideoEntityAgentCardExpandGet = agentGenerateVideoEntityAgentCardExpand.get();
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(agentGenerateVideoEntityAgentCardExpandGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read AgentGenerateVideoEntity.agentCardExpand.get() ? View.GONE : View.VISIBLE
                agentGenerateVideoEntityAgentCardExpandTitleIndicatorViewGONETitleIndicatorViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(agentGenerateVideoEntityAgentCardExpandGet)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Only the list reference is read and registered here; its contents are left to the
            // binding adapter.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (agentGenerateVideoEntity != null) {
                        // read AgentGenerateVideoEntity.videoList
                        agentGenerateVideoEntityVideoList = agentGenerateVideoEntity.getVideoList();
                    }
                    updateRegistration(3, agentGenerateVideoEntityVideoList);
            }
            // Read and registered here; the value is applied to expandCardView in the apply phase.
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (agentGenerateVideoEntity != null) {
                        // read AgentGenerateVideoEntity.agentCardIsCanExpand
                        agentGenerateVideoEntityAgentCardIsCanExpand = agentGenerateVideoEntity.getAgentCardIsCanExpand();
                    }
                    updateRegistration(4, agentGenerateVideoEntityAgentCardIsCanExpand);


                    if (agentGenerateVideoEntityAgentCardIsCanExpand != null) {
                        // read AgentGenerateVideoEntity.agentCardIsCanExpand.get()
                        agentGenerateVideoEntityAgentCardIsCanExpandGet = agentGenerateVideoEntityAgentCardIsCanExpand.get();
                    }
            }
            // When the loading state is true, the shimmer starts; when false or missing, it stops.
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (agentGenerateVideoEntity != null) {
                        // read AgentGenerateVideoEntity.agentCardIsLoading
                        agentGenerateVideoEntityAgentCardIsLoading = agentGenerateVideoEntity.getAgentCardIsLoading();
                    }
                    updateRegistration(5, agentGenerateVideoEntityAgentCardIsLoading);


                    if (agentGenerateVideoEntityAgentCardIsLoading != null) {
                        // read AgentGenerateVideoEntity.agentCardIsLoading.get()
                        agentGenerateVideoEntityAgentCardIsLoadingGet = agentGenerateVideoEntityAgentCardIsLoading.get();
                    }
            }
        }
        // The apply phase uses the same masks as the compute phase. Each mask's bits lie inside
        // 0xfd, so whenever a mask matches here, its values were computed above.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.agentCardVideoListView.setVisibility(agentGenerateVideoEntityTaskErrorErrorViewVISIBLEErrorViewGONE);
            this.failedTextView.setVisibility(agentGenerateVideoEntityTaskErrorFailedTextviewVISIBLEFailedTextviewGONE);
            this.taskErrorView.setVisibility(agentGenerateVideoEntityTaskErrorErrorViewVISIBLEErrorViewGONEagentGenerateVideoEntityAgentCardExpandErrorViewVISIBLEErrorViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // List mutations reach this call through flag 0x8 without the entity changing.
            com.evbevio.xingliu.view.agent.AgentViewBindingAdapter.agentGeneratorVideoList(this.agentCardVideoListView, agentGenerateVideoEntityVideoList);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Sets the included binding's variable, which that binding then applies in the
            // executeBindingsOn call below.
            this.agentOutputCardTitle.setAgentOutputCard(agentGenerateVideoEntity);
            this.expandCardView.setCardBackgroundColor(agentGenerateVideoEntityCardBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleIndicator, agentGenerateVideoEntityCardTitleIndicatorBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.failedTextView, agentGenerateVideoEntityCardTitleFailedTextViewResourcesGetStringR_stringAgent_output_failedAgentGenerateVideoEntityCardTitle);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.expandCardView.setAgentCardExpand(agentGenerateVideoEntityAgentCardExpandGet);
            this.titleIndicator.setVisibility(agentGenerateVideoEntityAgentCardExpandTitleIndicatorViewGONETitleIndicatorViewVISIBLE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.expandCardView.setAgentCardIsCanExpand(agentGenerateVideoEntityAgentCardIsCanExpandGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.shimmerLayout.setShimmerStart(agentGenerateVideoEntityAgentCardIsLoadingGet);
        }
        // Runs last, so the included title binding applies the entity it was given earlier in this
        // same pass.
        executeBindingsOn(agentOutputCardTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agentGenerateVideoEntity.taskError
        flag 1 (0x2L): agentOutputCardTitle
        flag 2 (0x4L): agentGenerateVideoEntity.agentCardExpand
        flag 3 (0x8L): agentGenerateVideoEntity.videoList
        flag 4 (0x10L): agentGenerateVideoEntity.agentCardIsCanExpand
        flag 5 (0x20L): agentGenerateVideoEntity.agentCardIsLoading
        flag 6 (0x40L): agentGenerateVideoEntity
        flag 7 (0x80L): invalidate all
        flags 8-13 (0x100L-0x2000L): branch results of agentCardExpand and taskError
    flag mapping end*/
}
