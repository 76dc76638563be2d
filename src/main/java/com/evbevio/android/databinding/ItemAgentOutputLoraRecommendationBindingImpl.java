/*
 * Binds the Lora recommendation card to an AgentLoraRecommendationEntity, updating expand state,
 * loading shimmer, error visibility, image list, colors and title texts. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then reads only the
 * entity members whose bits are set and writes only the affected views. An included card-title
 * binding is kept in step: invalidation, pending checks, the lifecycle owner and the entity are
 * all forwarded to it, and its own bindings run at the end of each pass.
 */
package com.evbevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evbevio.android.R;

public class ItemAgentOutputLoraRecommendationBindingImpl extends ItemAgentOutputLoraRecommendationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots. The view at index 2 contains the included card-title
        // layout, whose binding is placed in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"item_agent_output_card_title"},
            new int[] {7},
            new int[] {com.evbevio.android.R.layout.item_agent_output_card_title});
        sViewsWithIds = null;
    }
    /**
     * These views without id fields are written by the bindings: the expandable root card (slot
     * 0), the shimmer container (slot 1), the title indicator (slot 3), the failure text (slot 4)
     * and a view hidden together with the list (slot 6).
     */
    @NonNull
    private final com.evbevio.xingliu.view.agent.AgentCardExpandView mboundView0;
    @NonNull
    private final com.evbevio.xingliu.component.uicomponent.shimmer.ShimmerFrameLayout mboundView1;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView6;

    /**
     * The bits are 0x1 for the title binding, 0x2 for agentCardIsCanExpand, 0x4 for taskError, 0x8
     * for loraInfoList, 0x10 for agentCardIsLoading, 0x20 for a new entity and 0x40 for full
     * invalidation. Each mask in executeBindings combines one member bit with 0x20 and 0x40.
     */
    private long mDirtyFlags = -1L;

    public ItemAgentOutputLoraRecommendationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAgentOutputLoraRecommendationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots are reserved: slot 0 for the included title binding and slots 1 to
        // 4 for the entity's observables.
        super(bindingComponent, root, 5
            , (com.evbevio.xingliu.view.agent.AgentCardLoraListView) bindings[5]
            , (com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.agentLoraListView.setTag(null);
        // Links the included binding to this one, so a rebind requested by the title binding is
        // routed through this binding.
        setContainedBinding(this.agentOutputCardTitle);
        this.loraRecommendationLayout.setTag(null);
        this.mboundView0 = (com.evbevio.xingliu.view.agent.AgentCardExpandView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.evbevio.xingliu.component.uicomponent.shimmer.ShimmerFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 appears in every mask below, so every view is rewritten. The included
                // binding is invalidated as well so that it also redraws.
                mDirtyFlags = 0x40L;
        }
        agentOutputCardTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding also counts, because this binding runs it
        // from executeBindings.
        if (agentOutputCardTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 24 is the entity variable; any other id returns false.
        if (24 == variableId) {
            setLoraRecommendation((com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentLoraRecommendationEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoraRecommendation(@Nullable com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentLoraRecommendationEntity LoraRecommendation) {
        this.mLoraRecommendation = LoraRecommendation;
        synchronized(this) {
            // Sets bit 0x20, which every read block tests, so replacing the entity re-reads all of
            // its members and re-registers its observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included binding so that its observation follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        agentOutputCardTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings; slot 0 is the
        // included title binding.
        switch (localFieldId) {
            case 0 :
                return onChangeAgentOutputCardTitle((com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding) object, fieldId);
            case 1 :
                return onChangeLoraRecommendationAgentCardIsCanExpand((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeLoraRecommendationTaskError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeLoraRecommendationLoraInfoList((androidx.databinding.ObservableArrayList<com.evbevio.xingliu.data.api.agent.entity.LoraRecommendationStage.LoraInfo>) object, fieldId);
            case 4 :
                return onChangeLoraRecommendationAgentCardIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgentOutputCardTitle(com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding AgentOutputCardTitle, int fieldId) {
        // Only field id 0, a whole-binding change, sets bit 0x1. No write block tests 0x1, so this
        // bit only leads to another pass in which the title binding is run.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoraRecommendationAgentCardIsCanExpand(androidx.databinding.ObservableBoolean LoraRecommendationAgentCardIsCanExpand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoraRecommendationTaskError(androidx.databinding.ObservableBoolean LoraRecommendationTaskError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoraRecommendationLoraInfoList(androidx.databinding.ObservableArrayList<com.evbevio.xingliu.data.api.agent.entity.LoraRecommendationStage.LoraInfo> LoraRecommendationLoraInfoList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoraRecommendationAgentCardIsLoading(androidx.databinding.ObservableBoolean LoraRecommendationAgentCardIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during this pass set new bits and
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.evbevio.xingliu.data.api.agent.entity.LoraRecommendationStage.LoraInfo> loraRecommendationLoraInfoList = null;
        com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentLoraRecommendationEntity LoraRecommendation = mLoraRecommendation;
        int LoraRecommendationCardBackground = 0;
        boolean loraRecommendationTaskError = false;
        boolean loraRecommendationAgentCardIsLoading = false;
        boolean androidxDatabindingObservableFieldsGetLoraRecommendationAgentCardIsCanExpand = false;
        java.lang.String agentOutputFailedText = null;
        java.lang.String loraRecommendationCardTitle = null;
        android.graphics.drawable.Drawable LoraRecommendationCardTitleIndicatorBg = null;
        androidx.databinding.ObservableBoolean LoraRecommendationTaskError = null;
        androidx.databinding.ObservableBoolean LoraRecommendationAgentCardIsCanExpand = null;
        androidx.databinding.ObservableBoolean LoraRecommendationAgentCardIsLoading = null;
        int loraRecommendationTaskErrorInt0Int8 = 0;
        int loraRecommendationTaskErrorInt8Int0 = 0;

        // 0x7e covers every bit except 0x1, so a change that is only in the title binding skips
        // all entity reads.
        if ((dirtyFlags & 0x7eL) != 0) {


            // Example: when agentCardIsCanExpand flips to true, bit 0x2 is set, so only this read
            // block runs and only setAgentCardIsCanExpand on the root card is called.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (LoraRecommendation != null) {
                        // read LoraRecommendation.agentCardIsCanExpand
                        LoraRecommendationAgentCardIsCanExpand = LoraRecommendation.getAgentCardIsCanExpand();
                    }
                    // Points slot 1 at the current entity's observable, or clears it when the
                    // entity is null.
                    updateRegistration(1, LoraRecommendationAgentCardIsCanExpand);


                    if ((dirtyFlags & 0x62L) != 0) {
                        if(LoraRecommendationAgentCardIsCanExpand != null) {
                            // read LoraRecommendation.agentCardIsCanExpand.get()
                            androidxDatabindingObservableFieldsGetLoraRecommendationAgentCardIsCanExpand = LoraRecommendationAgentCardIsCanExpand.get();
                        }
                    }
            }
            // cardTitle, cardTitleIndicatorBg and cardBackground are plain getters with no
            // listener, so they are read again only when the entity is replaced or everything is
            // invalidated. The failure text is the agent_output_failed string formatted with the
            // card title.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (LoraRecommendation != null) {
                        // read LoraRecommendation.cardTitle
                        loraRecommendationCardTitle = LoraRecommendation.getCardTitle();
                        // read LoraRecommendation.cardTitleIndicatorBg
                        LoraRecommendationCardTitleIndicatorBg = LoraRecommendation.getCardTitleIndicatorBg();
                        // read LoraRecommendation.cardBackground
                        LoraRecommendationCardBackground = LoraRecommendation.getCardBackground();
                    }

                    // read @string/agent_output_failed
                    agentOutputFailedText = mboundView4.getResources().getString(R.string.agent_output_failed);


                    // read String.format(@string/agent_output_failed, LoraRecommendation.cardTitle)
                    agentOutputFailedText = String.format(agentOutputFailedText, loraRecommendationCardTitle);
            }
            // taskError decides visibility. When true, the failure text (slot 4) is shown and both
            // the list and slot 6 are hidden. When false, or when the entity or taskError is null,
            // the list and slot 6 are shown and the failure text is hidden.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (LoraRecommendation != null) {
                        // read LoraRecommendation.taskError
                        LoraRecommendationTaskError = LoraRecommendation.getTaskError();
                    }
                    updateRegistration(2, LoraRecommendationTaskError);

                if ((dirtyFlags & 0x64L) != 0) {
                    if(LoraRecommendationTaskError != null) {
                        // read LoraRecommendation.taskError.get()
                        loraRecommendationTaskError = LoraRecommendationTaskError.get();
                    }
                    if((dirtyFlags & 0x64L) != 0) {
                        if(loraRecommendationTaskError) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }

                        // read LoraRecommendation.taskError.get() ? 0 : View.GONE
                        loraRecommendationTaskErrorInt0Int8 = loraRecommendationTaskError ? 0 : android.view.View.GONE;
                        // read LoraRecommendation.taskError.get() ? View.GONE : 0
                        loraRecommendationTaskErrorInt8Int0 = loraRecommendationTaskError ? android.view.View.GONE : 0;
                }
            }
            // The list is registered in slot 3, so additions and removals report field id 0, set
            // bit 0x8 and hand the list to the adapter again.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (LoraRecommendation != null) {
                        // read LoraRecommendation.loraInfoList
                        loraRecommendationLoraInfoList = LoraRecommendation.getLoraInfoList();
                    }
                    updateRegistration(3, loraRecommendationLoraInfoList);
            }
            // The loading state drives the shimmer in slot 1; a null entity or a null observable
            // gives false.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (LoraRecommendation != null) {
                        // read LoraRecommendation.agentCardIsLoading
                        LoraRecommendationAgentCardIsLoading = LoraRecommendation.getAgentCardIsLoading();
                    }
                    updateRegistration(4, LoraRecommendationAgentCardIsLoading);


                    if ((dirtyFlags & 0x70L) != 0) {
                        if(LoraRecommendationAgentCardIsLoading != null) {
                            // read LoraRecommendation.agentCardIsLoading.get()
                            loraRecommendationAgentCardIsLoading = LoraRecommendationAgentCardIsLoading.get();
                        }
                    }
            }
        }
        // Writes are grouped under the same masks as the reads, so each view is set only when a
        // value it depends on was recomputed in this pass.
        if ((dirtyFlags & 0x64L) != 0) {
            this.agentLoraListView.setVisibility(loraRecommendationTaskErrorInt8Int0);
            this.mboundView4.setVisibility(loraRecommendationTaskErrorInt0Int8);
            this.mboundView6.setVisibility(loraRecommendationTaskErrorInt8Int0);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // When the entity is null, a null list is passed to the adapter.
            com.evbevio.xingliu.view.agent.AgentViewBindingAdapter.setAgentCardImageList(this.agentLoraListView, loraRecommendationLoraInfoList);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Gives the included title binding the same entity; its views change when
            // executeBindingsOn runs below.
            this.agentOutputCardTitle.setAgentOutputCard(LoraRecommendation);
            this.mboundView0.setCardBackgroundColor(LoraRecommendationCardBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, LoraRecommendationCardTitleIndicatorBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, agentOutputFailedText);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.mboundView0.setAgentCardIsCanExpand(androidxDatabindingObservableFieldsGetLoraRecommendationAgentCardIsCanExpand);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView1.setShimmerStart(loraRecommendationAgentCardIsLoading);
        }
        // Runs the included binding's pending work after it has received the entity, so the title
        // and the card update in the same pass.
        executeBindingsOn(agentOutputCardTitle);
    }
}
