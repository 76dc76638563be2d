/*
 * Binds an AgentGenerateAudioEntity to a card whose root is an AgentCardExpandView: background,
 * title indicator, failure message, audio title and audio view, with the card title handled by an
 * included ItemAgentOutputCardTitleBinding. Setting the entity, or a change in one of the five
 * observables read from it, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock and recomputes only the groups whose mask matches.
 * Every observable it reads is re-registered on each pass, so later changes come back through
 * onFieldChange under the same local id. The included title binding is invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package com.evbevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ItemAgentOutputGenerateAudioBindingImpl extends ItemAgentOutputGenerateAudioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots match the nine views handed to mapBindings; slot 2 (the ConstraintLayout)
        // hosts the include, whose binding lands in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"item_agent_output_card_title"},
            new int[] {8},
            new int[] {com.evbevio.android.R.layout.item_agent_output_card_title});
        // No extra id lookup table is passed to mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.evbevio.xingliu.view.agent.AgentCardExpandView mboundView0;
    /**
     * Shimmer wrapper whose animation follows the agentCardIsLoading observable.
     */
    @NonNull
    private final com.evbevio.xingliu.component.uicomponent.shimmer.ShimmerFrameLayout mboundView1;
    /**
     * Container that hosts the included card title layout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Title indicator; takes its background from the entity and is hidden while the card is
     * expanded.
     */
    @NonNull
    private final android.view.View mboundView3;
    /**
     * Failure message, visible only while taskError is true.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shown and hidden together with the audio title and audio view.
     */
    @NonNull
    private final android.view.View mboundView7;

    /**
     * mapBindings walks the root view and fills a nine-element array indexed by the slot numbers
     * read in the private constructor.
     */
    public ItemAgentOutputGenerateAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAgentOutputGenerateAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field ids (0 to 5) are reserved, matching the ids used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[5]
            , (com.evbevio.xingliu.view.agent.AgentCardAudioView) bindings[6]
            , (com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding) bindings[8]
            );
        this.agentCardAudioTitle.setTag(null);
        this.agentCardAudioView.setTag(null);
        // Links the included title binding to this binding as its container.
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
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        // Associates this binding with the root view so it can be found from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 instead of OR-ing replaces any pending bits; bit 7 is inside
                // every group mask in executeBindings (for example 0x80 & 0xc4 = 0x80), so the
                // next pass recomputes all groups.
                mDirtyFlags = 0x80L;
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
        // Pending work in the included title binding also counts as pending for this card.
        if (agentOutputCardTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false, so the caller can tell the
        // variable was not set here.
        if (2 == variableId) {
            setAgentGenerateAudioEntity((com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateAudioEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgentGenerateAudioEntity(@Nullable com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateAudioEntity AgentGenerateAudioEntity) {
        // The field is stored before the bit is set, so the pass triggered by requestRebind reads
        // the new entity.
        this.mAgentGenerateAudioEntity = AgentGenerateAudioEntity;
        synchronized(this) {
            // Bit 6 (0x40) lies in every group mask, so replacing the entity refreshes all views
            // and re-registers all five observables.
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of this binding that its bindable property 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData-style bindings in the included title follow the same lifecycle.
        agentOutputCardTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, and each maps to dirty bit 1 << id;
        // for example a change to audioInfo arrives as id 4 and sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeAgentOutputCardTitle((com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding) object, fieldId);
            case 1 :
                return onChangeAgentGenerateAudioEntityAgentCardExpand((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeAgentGenerateAudioEntityTaskError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeAgentGenerateAudioEntityAgentCardIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeAgentGenerateAudioEntityAudioInfo((androidx.databinding.ObservableField<com.evbevio.xingliu.data.api.agent.entity.GeneratorAudioStage.GenerationAudioInfo>) object, fieldId);
            case 5 :
                return onChangeAgentGenerateAudioEntityAgentCardIsCanExpand((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Unknown ids report no change.
        return false;
    }
    private boolean onChangeAgentOutputCardTitle(com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding AgentOutputCardTitle, int fieldId) {
        // fieldId 0 means the observed object changed as a whole; any other property id is ignored
        // and returns false, so no rebind follows. The helpers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentGenerateAudioEntityAgentCardExpand(androidx.databinding.ObservableBoolean AgentGenerateAudioEntityAgentCardExpand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentGenerateAudioEntityTaskError(androidx.databinding.ObservableBoolean AgentGenerateAudioEntityTaskError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentGenerateAudioEntityAgentCardIsLoading(androidx.databinding.ObservableBoolean AgentGenerateAudioEntityAgentCardIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentGenerateAudioEntityAudioInfo(androidx.databinding.ObservableField<com.evbevio.xingliu.data.api.agent.entity.GeneratorAudioStage.GenerationAudioInfo> AgentGenerateAudioEntityAudioInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentGenerateAudioEntityAgentCardIsCanExpand(androidx.databinding.ObservableBoolean AgentGenerateAudioEntityAgentCardIsCanExpand, int fieldId) {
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
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on one entity even if the setter runs meanwhile.
        com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateAudioEntity agentGenerateAudioEntity = mAgentGenerateAudioEntity;
        // These defaults are what views receive when the entity or an observable is null:
        // background 0, texts null, booleans false. Expand false leaves mboundView3 VISIBLE; task
        // error false shows the audio views and hides the failure text.
        int agentAudioEntityCardBackgroundInt0 = 0;
        java.lang.String agentOutputFailedRStringGetResourcesMboundView4AgentOutputTasktitle = null;
        androidx.databinding.ObservableBoolean agentGenerateAudioEntityAgentCardExpand = null;
        int agentGenerateAudioEntityIsExpandViewVISIBLEViewGONE = 0;
        java.lang.String agentAudioEntityCardTitleAgentGenerateAudioTitle = null;
        com.evbevio.xingliu.data.api.agent.entity.GeneratorAudioStage.GenerationAudioInfo agentGenerateAudioEntityAudioInfoGetAudioInfo = null;
        java.lang.String agentGenerateAudioEntityAudioInfoGetAudioInfoGetTitle = null;
        boolean agentGenerateAudioEntityIsExpand = false;
        androidx.databinding.ObservableField<com.evbevio.xingliu.data.api.agent.entity.GeneratorAudioStage.GenerationAudioInfo> agentGenerateAudioEntityAudioInfo = null;
        androidx.databinding.ObservableBoolean agentGenerateAudioEntityAgentCardIsLoading = null;
        boolean agentGenerateAudioVisibleIsLoading = false;
        androidx.databinding.ObservableBoolean agentGenerateAudioEntityAgentCardIsCanExpand = null;
        boolean agentGenerateAudioEntityIsCanExpand = false;
        androidx.databinding.ObservableBoolean agentGenerateAudioEntityTaskError = null;
        boolean hasTaskError = false;
        int isFailedVisible = 0;
        int isAudioVisible = 0;
        android.graphics.drawable.Drawable agentAudioEntityCardTitleIndicatorBg = null;

        // 0xfe covers bits 1 to 7, so a change flagged only by the included title (bit 0) skips
        // every read here.
        if ((dirtyFlags & 0xfeL) != 0) {



                // read agentGenerateAudioEntity != null
                boolean agentGenerateAudioEntityJavaLangObjectNull = false;



                agentGenerateAudioEntityJavaLangObjectNull = (agentGenerateAudioEntity) != (null);
            // 0xc0 is the entity-or-invalidate bits. Background, title and indicator are plain
            // getters, so they are reread only when the entity itself changes. The failure text is
            // formatted even with a null entity, using a null title argument.
            if ((dirtyFlags & 0xc0L) != 0) {

                if (agentGenerateAudioEntityJavaLangObjectNull) {

                        // read agentGenerateAudioEntity.getCardBackground()
                        agentAudioEntityCardBackgroundInt0 = agentGenerateAudioEntity.getCardBackground();
                        // read agentGenerateAudioEntity.getCardTitle()
                        agentAudioEntityCardTitleAgentGenerateAudioTitle = agentGenerateAudioEntity.getCardTitle();
                        // read agentGenerateAudioEntity.getCardTitleIndicatorBg()
                        agentAudioEntityCardTitleIndicatorBg = agentGenerateAudioEntity.getCardTitleIndicatorBg();
                }


                    // read String.format(mboundView4.getResources().getString(R.string.agent_output_failed), agentGenerateAudioEntity.getCardTitle())
                    agentOutputFailedRStringGetResourcesMboundView4AgentOutputTasktitle = java.lang.String.format(mboundView4.getResources().getString(com.evbevio.android.R.string.agent_output_failed), agentAudioEntityCardTitleAgentGenerateAudioTitle);
            }
            // 0xc2 adds bit 1, so toggling agentCardExpand alone recomputes the expand state
            // without rereading the other groups.
            if ((dirtyFlags & 0xc2L) != 0) {

                if (agentGenerateAudioEntityJavaLangObjectNull) {

                        // read agentGenerateAudioEntity.getAgentCardExpand()
                        agentGenerateAudioEntityAgentCardExpand = agentGenerateAudioEntity.getAgentCardExpand();
                }
                // Called even when the observable is null, so an observable of a previous entity
                // stops reporting under id 1.
                updateRegistration(1, agentGenerateAudioEntityAgentCardExpand);


                if (agentGenerateAudioEntityAgentCardExpand != null) {

                        // read agentGenerateAudioEntity.getAgentCardExpand().get()
                        agentGenerateAudioEntityIsExpand = agentGenerateAudioEntityAgentCardExpand.get();
                }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(agentGenerateAudioEntityIsExpand) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read agentGenerateAudioEntity.getAgentCardExpand().get() ? View.GONE : View.VISIBLE
                    agentGenerateAudioEntityIsExpandViewVISIBLEViewGONE = ((agentGenerateAudioEntityIsExpand) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Task error true makes mboundView4 VISIBLE and the audio title, audio view and
            // mboundView7 GONE; false does the reverse.
            if ((dirtyFlags & 0xc4L) != 0) {

                if (agentGenerateAudioEntityJavaLangObjectNull) {

                        // read agentGenerateAudioEntity.getTaskError()
                        agentGenerateAudioEntityTaskError = agentGenerateAudioEntity.getTaskError();
                }
                updateRegistration(2, agentGenerateAudioEntityTaskError);


                if (agentGenerateAudioEntityTaskError != null) {

                        // read agentGenerateAudioEntity.getTaskError().get()
                        hasTaskError = agentGenerateAudioEntityTaskError.get();
                }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(hasTaskError) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read agentGenerateAudioEntity.getTaskError().get() ? View.VISIBLE : View.GONE
                    isFailedVisible = ((hasTaskError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read agentGenerateAudioEntity.getTaskError().get() ? View.GONE : View.VISIBLE
                    isAudioVisible = ((hasTaskError) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Loading state drives only the shimmer; a null observable leaves it false.
            if ((dirtyFlags & 0xc8L) != 0) {

                if (agentGenerateAudioEntityJavaLangObjectNull) {

                        // read agentGenerateAudioEntity.getAgentCardIsLoading()
                        agentGenerateAudioEntityAgentCardIsLoading = agentGenerateAudioEntity.getAgentCardIsLoading();
                }
                updateRegistration(3, agentGenerateAudioEntityAgentCardIsLoading);


                if (agentGenerateAudioEntityAgentCardIsLoading != null) {

                        // read agentGenerateAudioEntity.getAgentCardIsLoading().get()
                        agentGenerateAudioVisibleIsLoading = agentGenerateAudioEntityAgentCardIsLoading.get();
                }
            }
            // The title is null when either the observable or its current GenerationAudioInfo is
            // null; the same info object is later passed to the audio view.
            if ((dirtyFlags & 0xd0L) != 0) {

                if (agentGenerateAudioEntityJavaLangObjectNull) {

                        // read agentGenerateAudioEntity.getAudioInfo()
                        agentGenerateAudioEntityAudioInfo = agentGenerateAudioEntity.getAudioInfo();
                }
                updateRegistration(4, agentGenerateAudioEntityAudioInfo);


                if (agentGenerateAudioEntityAudioInfo != null) {

                        // read agentGenerateAudioEntity.getAudioInfo().get()
                        agentGenerateAudioEntityAudioInfoGetAudioInfo = agentGenerateAudioEntityAudioInfo.get();
                }


                    // read agentGenerateAudioEntity.getAudioInfo().get().getTitle()
                    agentGenerateAudioEntityAudioInfoGetAudioInfoGetTitle = (agentGenerateAudioEntityAudioInfoGetAudioInfo != null) ? agentGenerateAudioEntityAudioInfoGetAudioInfo.getTitle() : null;
            }
            // Can-expand state is read only here and applied only to the root card.
            if ((dirtyFlags & 0xe0L) != 0) {

                if (agentGenerateAudioEntityJavaLangObjectNull) {

                        // read agentGenerateAudioEntity.getAgentCardIsCanExpand()
                        agentGenerateAudioEntityAgentCardIsCanExpand = agentGenerateAudioEntity.getAgentCardIsCanExpand();
                }
                updateRegistration(5, agentGenerateAudioEntityAgentCardIsCanExpand);


                if (agentGenerateAudioEntityAgentCardIsCanExpand != null) {

                        // read agentGenerateAudioEntity.getAgentCardIsCanExpand().get()
                        agentGenerateAudioEntityIsCanExpand = agentGenerateAudioEntityAgentCardIsCanExpand.get();
                }
            }
        }

        // Each apply block uses the same mask as its compute block, so views only receive values
        // computed in this pass, never the defaults of a skipped group.
        if ((dirtyFlags & 0xd0L) != 0) {

                TextViewBindingAdapter.setText(this.agentCardAudioTitle, agentGenerateAudioEntityAudioInfoGetAudioInfoGetTitle);
                com.evbevio.xingliu.view.agent.AgentViewBindingAdapter.agentAudioInfo(this.agentCardAudioView, agentGenerateAudioEntityAudioInfoGetAudioInfo);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                this.agentCardAudioTitle.setVisibility(isAudioVisible);
                this.agentCardAudioView.setVisibility(isAudioVisible);
                this.mboundView4.setVisibility(isFailedVisible);
                this.mboundView7.setVisibility(isAudioVisible);
        }
        // The include receives the entity itself, possibly null, and binds it in executeBindingsOn
        // at the end.
        if ((dirtyFlags & 0xc0L) != 0) {

                this.agentOutputCardTitle.setAgentOutputCard(agentGenerateAudioEntity);
                this.mboundView0.setCardBackgroundColor(agentAudioEntityCardBackgroundInt0);
                ViewBindingAdapter.setBackground(this.mboundView3, agentAudioEntityCardTitleIndicatorBg);
                TextViewBindingAdapter.setText(this.mboundView4, agentOutputFailedRStringGetResourcesMboundView4AgentOutputTasktitle);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                this.mboundView0.setAgentCardExpand(agentGenerateAudioEntityIsExpand);
                this.mboundView3.setVisibility(agentGenerateAudioEntityIsExpandViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

                this.mboundView0.setAgentCardIsCanExpand(agentGenerateAudioEntityIsCanExpand);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                // A null loading observable arrives here as false.
                this.mboundView1.setShimmerStart(agentGenerateAudioVisibleIsLoading);
        }
        // Runs the included title binding last, so it binds the entity handed to it above in the
        // same pass.
        executeBindingsOn(agentOutputCardTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agentOutputCardTitle
        flag 1 (0x2L): agentGenerateAudioEntity.agentCardExpand
        flag 2 (0x4L): agentGenerateAudioEntity.taskError
        flag 3 (0x8L): agentGenerateAudioEntity.agentCardIsLoading
        flag 4 (0x10L): agentGenerateAudioEntity.audioInfo
        flag 5 (0x20L): agentGenerateAudioEntity.agentCardIsCanExpand
        flag 6 (0x40L): agentGenerateAudioEntity
        flag 7 (0x80L): null
    flag mapping end*/
}
