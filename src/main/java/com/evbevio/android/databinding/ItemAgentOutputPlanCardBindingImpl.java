/*
 * Binds an AgentPlanEntity to a plan card layout and keeps its views in step with the entity's
 * observable fields. The constructor takes the views from the array built by mapBindings, then
 * invalidateAll marks everything dirty and asks for a rebind. executeBindings registers each
 * observable it reads under a local field id from 1 to 7, and the included title binding sits
 * under id 0. When one of them reports a change, onFieldChange sets that id's bit in mDirtyFlags,
 * and setAgentPlanEntity sets bit 0x100. executeBindings takes and clears those bits under the
 * lock, re-reads only the values whose groups are dirty, writes them to the matching views, and
 * last runs the title binding. mDirtyFlags is the shared state, and every read or write of it
 * happens inside synchronized(this).
 */
package com.evbevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evbevio.android.BR;
import com.evbevio.android.R;

public class ItemAgentOutputPlanCardBindingImpl extends ItemAgentOutputPlanCardBinding {

    /**
     * Describes the layout to mapBindings: sIncludes has 12 slots, one per binding index 0 to 11,
     * matching the 12 passed in the public constructor.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The view at binding index 2, the ConstraintLayout, holds the included title layout,
        // whose binding is placed at index 11 and handed to the superclass as
        // agentOutputCardTitle.
        sIncludes.setIncludes(2, 
            new String[] {"item_agent_output_card_title"},
            new int[] {11},
            new int[] {com.evbevio.android.R.layout.item_agent_output_card_title});
        // With no views listed here, mapBindings finds views only through the tags and includes it
        // is given.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.evbevio.xingliu.view.agent.AgentCardExpandView mboundView0;
    @NonNull
    private final com.evbevio.xingliu.component.uicomponent.shimmer.ShimmerFrameLayout mboundView1;
    /**
     * mboundView10 always takes the same visibility as flAgentPlanScheduleContent, and both follow
     * taskError.
     */
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * mapBindings walks the inflated tree once and fills a 12-element array indexed by binding
     * index, which the private constructor then unpacks.
     */
    public ItemAgentOutputPlanCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemAgentOutputPlanCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the local field count, covering ids 0 to 7 as used by onFieldChange and
        // updateRegistration. Indexes 9, 11 and 5 become the superclass's public view fields.
        super(bindingComponent, root, 8
            , (com.evbevio.xingliu.view.agent.AgentCardPlanView) bindings[9]
            , (com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding) bindings[11]
            , (android.widget.FrameLayout) bindings[5]
            );
        // Each captured view has its tag set back to null once it is stored, so the tag is free
        // again.
        this.agentCardPlanScheduleView.setTag(null);
        // Registers the included title binding as a child, so that its changes come back through
        // onFieldChange as local field 0.
        setContainedBinding(this.agentOutputCardTitle);
        this.flAgentPlanScheduleContent.setTag(null);
        this.mboundView0 = (com.evbevio.xingliu.view.agent.AgentCardExpandView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.evbevio.xingliu.component.uicomponent.shimmer.ShimmerFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Ends construction by marking all bindings dirty, so the first executeBindings pass fills
        // every view even before an entity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is flag 9, and it is part of every read and write mask in executeBindings
                // (0x302, 0x304 ... 0x380 all include 0x300), so this one bit forces a full
                // refresh. It replaces any bits already set rather than adding to them.
                mDirtyFlags = 0x200L;
        }
        // The title binding keeps its own dirty flags, so it has to be invalidated on its own.
        agentOutputCardTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding has any dirty bit or if the included title
            // binding still has work to do.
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
        // 18 is the variable id for agentPlanEntity, the same id passed to notifyPropertyChanged
        // in the setter. Any other id is rejected with false and nothing changes.
        if (18 == variableId) {
            setAgentPlanEntity((com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentPlanEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgentPlanEntity(@Nullable com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentPlanEntity AgentPlanEntity) {
        // Bit 0x100 is in every read mask, so a new entity, or null, makes every view group
        // re-read from it on the next pass.
        this.mAgentPlanEntity = AgentPlanEntity;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells any observers of this binding that the agentPlanEntity property changed, and then
        // schedules the rebind.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title binding gets the same lifecycle owner, so both bindings follow one
        // lifecycle.
        agentOutputCardTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration for each observable. Returning
        // true means a rebind is needed, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAgentOutputCardTitle((com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding) object, fieldId);
            case 1 :
                return onChangeAgentPlanEntityAgentCardIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeAgentPlanEntityAgentCardIsCanExpand((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeAgentPlanEntityAgentCardExpand((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeAgentPlanEntityTaskError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeAgentPlanEntityCompleteStageCountStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeAgentPlanEntityPlanSchedule((androidx.databinding.ObservableArrayList<com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentPlanEntity.PlanInfo>) object, fieldId);
            case 7 :
                return onChangeAgentPlanEntityPlanScheduleStageCountStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgentOutputCardTitle(com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding AgentOutputCardTitle, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty. The androidx
        // ObservableBoolean and ObservableField send their set() notices with BR._all, so a plain
        // set lands here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentPlanEntityAgentCardIsLoading(androidx.databinding.ObservableBoolean AgentPlanEntityAgentCardIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentPlanEntityAgentCardIsCanExpand(androidx.databinding.ObservableBoolean AgentPlanEntityAgentCardIsCanExpand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentPlanEntityAgentCardExpand(androidx.databinding.ObservableBoolean AgentPlanEntityAgentCardExpand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentPlanEntityTaskError(androidx.databinding.ObservableBoolean AgentPlanEntityTaskError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentPlanEntityCompleteStageCountStr(androidx.databinding.ObservableField<java.lang.String> AgentPlanEntityCompleteStageCountStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentPlanEntityPlanSchedule(androidx.databinding.ObservableArrayList<com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentPlanEntity.PlanInfo> AgentPlanEntityPlanSchedule, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentPlanEntityPlanScheduleStageCountStr(androidx.databinding.ObservableField<java.lang.String> AgentPlanEntityPlanScheduleStageCountStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and clearing them under the lock means a change that comes in during
        // this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentPlanEntity agentPlanEntity = mAgentPlanEntity;
        java.lang.String agentPlanEntityAgentOutputFailedTextView4ResourcesGetStringR0StringAgentOutputFailedAgentPlanEntityCardTitleJavaLangObjectNull = null;
        java.lang.String agentPlanEntityCompleteStageCountStrGet = null;
        java.lang.String agentPlanEntityPlanScheduleStageCountStrGet = null;
        java.lang.String agentPlanEntityCardTitle = null;
        androidx.databinding.ObservableField<java.lang.String> agentPlanEntityCompleteStageCountStr = null;
        androidx.databinding.ObservableArrayList<com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentPlanEntity.PlanInfo> agentPlanEntityPlanSchedule = null;
        androidx.databinding.ObservableField<java.lang.String> agentPlanEntityPlanScheduleStageCountStr = null;
        android.graphics.drawable.Drawable agentPlanEntityCardTitleIndicatorBgJavaLangObjectNull = null;
        boolean agentPlanEntityAgentCardExpandGet = false;
        int agentCardPlanScheduleViewAndroidVisibilityVISIBLEAgentCardPlanScheduleViewAndroidVisibilityGONE = 0;
        int flAgentPlanScheduleContentAndroidVisibilityVISIBLEFlAgentPlanScheduleContentAndroidVisibilityGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxAgentPlanEntityTaskError = false;
        int agentPlanEntityCardBackgroundJavaLangObjectNull1 = 0;
        androidx.databinding.ObservableBoolean agentPlanEntityAgentCardIsCanExpand = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAgentPlanEntityAgentCardIsLoading = false;
        androidx.databinding.ObservableBoolean agentPlanEntityTaskError = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAgentPlanEntityAgentCardIsCanExpand = false;
        int mboundView4AndroidVisibilityVISIBLEMboundView4AndroidVisibilityGONE = 0;
        androidx.databinding.ObservableBoolean agentPlanEntityAgentCardExpand = null;
        androidx.databinding.ObservableBoolean agentPlanEntityAgentCardIsLoading = null;
        int mboundView6AndroidVisibilityVISIBLEMboundView6AndroidVisibilityGONE = 0;

        // 0x3fe covers bits 1 to 9, every group except the title flag 0. A change that dirties
        // only the title therefore skips all entity reads and goes straight to executeBindingsOn.
        if ((dirtyFlags & 0x3feL) != 0) {


            // 0x302 is the loading bit 0x2 plus the entity and invalidate-all bits. For example,
            // if only agentCardIsLoading changed, dirtyFlags is 0x2, so only this read block and
            // the shimmer write run.
            if ((dirtyFlags & 0x302L) != 0) {


                    if (agentPlanEntity != null) {
                        // read agentPlanEntity.agentCardIsLoading
                        agentPlanEntityAgentCardIsLoading = agentPlanEntity.getAgentCardIsLoading();
                    }
                    // Points local field 1 at the current observable, or at null when there is no
                    // entity, so a replaced entity's old observable stops driving this binding.
                    updateRegistration(1, agentPlanEntityAgentCardIsLoading);


                    // A null entity or observable leaves the unboxed value at its default of
                    // false, which stops the shimmer.
                    if (agentPlanEntityAgentCardIsLoading != null) {
                        // read agentPlanEntity.agentCardIsLoading.get()
                        androidxDatabindingViewDataBindingSafeUnboxAgentPlanEntityAgentCardIsLoading = agentPlanEntityAgentCardIsLoading.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {


                    if (agentPlanEntity != null) {
                        // read agentPlanEntity.agentCardIsCanExpand
                        agentPlanEntityAgentCardIsCanExpand = agentPlanEntity.getAgentCardIsCanExpand();
                    }
                    updateRegistration(2, agentPlanEntityAgentCardIsCanExpand);


                    if (agentPlanEntityAgentCardIsCanExpand != null) {
                        // read agentPlanEntity.agentCardIsCanExpand.get()
                        androidxDatabindingViewDataBindingSafeUnboxAgentPlanEntityAgentCardIsCanExpand = agentPlanEntityAgentCardIsCanExpand.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {


                    if (agentPlanEntity != null) {
                        // read agentPlanEntity.agentCardExpand
                        agentPlanEntityAgentCardExpand = agentPlanEntity.getAgentCardExpand();
                    }
                    updateRegistration(3, agentPlanEntityAgentCardExpand);


                    if (agentPlanEntityAgentCardExpand != null) {
                        // read agentPlanEntity.agentCardExpand.get()
                        agentPlanEntityAgentCardExpandGet = agentPlanEntityAgentCardExpand.get();
                    }
                // The branch bits set here are written only to the local copy of dirtyFlags and
                // never reach mDirtyFlags.
                if((dirtyFlags & 0x308L) != 0) {
                    if(agentPlanEntityAgentCardExpandGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read agentPlanEntity.agentCardExpand.get() ? View.GONE : View.VISIBLE
                    mboundView6AndroidVisibilityVISIBLEMboundView6AndroidVisibilityGONE = ((agentPlanEntityAgentCardExpandGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read agentPlanEntity.agentCardExpand.get() ? View.VISIBLE : View.GONE
                    agentCardPlanScheduleViewAndroidVisibilityVISIBLEAgentCardPlanScheduleViewAndroidVisibilityGONE = ((agentPlanEntityAgentCardExpandGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x310L) != 0) {


                    if (agentPlanEntity != null) {
                        // read agentPlanEntity.taskError
                        agentPlanEntityTaskError = agentPlanEntity.getTaskError();
                    }
                    updateRegistration(4, agentPlanEntityTaskError);


                    if (agentPlanEntityTaskError != null) {
                        // read agentPlanEntity.taskError.get()
                        androidxDatabindingViewDataBindingSafeUnboxAgentPlanEntityTaskError = agentPlanEntityTaskError.get();
                    }
                if((dirtyFlags & 0x310L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxAgentPlanEntityTaskError) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read agentPlanEntity.taskError.get() ? View.VISIBLE : View.GONE
                    mboundView4AndroidVisibilityVISIBLEMboundView4AndroidVisibilityGONE = ((androidxDatabindingViewDataBindingSafeUnboxAgentPlanEntityTaskError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read agentPlanEntity.taskError.get() ? View.GONE : View.VISIBLE
                    flAgentPlanScheduleContentAndroidVisibilityVISIBLEFlAgentPlanScheduleContentAndroidVisibilityGONE = ((androidxDatabindingViewDataBindingSafeUnboxAgentPlanEntityTaskError) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // cardBackground, cardTitleIndicatorBg and cardTitle are read as plain values, not
            // observables. So they refresh only when the entity is replaced or everything is
            // invalidated, never when one of its observable fields changes.
            if ((dirtyFlags & 0x300L) != 0) {



                // read agentPlanEntity.cardBackground
                agentPlanEntityCardBackgroundJavaLangObjectNull1 = ((agentPlanEntity) != (null)) ? (agentPlanEntity.getCardBackground()): 0;
                // With a null entity, the background color stays 0 and the indicator drawable and
                // title stay null.
                if (agentPlanEntity != null) {
                    // read agentPlanEntity.cardTitleIndicatorBg
                    agentPlanEntityCardTitleIndicatorBgJavaLangObjectNull = agentPlanEntity.getCardTitleIndicatorBg();
                }
                if (agentPlanEntity != null) {
                    // read agentPlanEntity.cardTitle
                    agentPlanEntityCardTitle = agentPlanEntity.getCardTitle();
                }



                // read mboundView4.getResources().getString(R.string.agent_output_failed, agentPlanEntity.cardTitle)
                agentPlanEntityAgentOutputFailedTextView4ResourcesGetStringR0StringAgentOutputFailedAgentPlanEntityCardTitleJavaLangObjectNull = mboundView4.getResources().getString(R.string.agent_output_failed, agentPlanEntityCardTitle);
            }
            if ((dirtyFlags & 0x320L) != 0) {


                    if (agentPlanEntity != null) {
                        // read agentPlanEntity.completeStageCountStr
                        agentPlanEntityCompleteStageCountStr = agentPlanEntity.getCompleteStageCountStr();
                    }
                    updateRegistration(5, agentPlanEntityCompleteStageCountStr);


                    if (agentPlanEntityCompleteStageCountStr != null) {
                        // read agentPlanEntity.completeStageCountStr.get()
                        agentPlanEntityCompleteStageCountStrGet = agentPlanEntityCompleteStageCountStr.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {


                    if (agentPlanEntity != null) {
                        // read agentPlanEntity.planSchedule
                        agentPlanEntityPlanSchedule = agentPlanEntity.getPlanSchedule();
                    }
                    // The schedule list is only registered, not read item by item. Changes to the
                    // list flag 0x40, and the whole list is handed to the adapter.
                    updateRegistration(6, agentPlanEntityPlanSchedule);
            }
            // The stage-count strings follow the same pattern as the flags above: register the
            // ObservableField, then read it with get(), and keep null when either the entity or
            // the field is missing.
            if ((dirtyFlags & 0x380L) != 0) {


                    if (agentPlanEntity != null) {
                        // read agentPlanEntity.planScheduleStageCountStr
                        agentPlanEntityPlanScheduleStageCountStr = agentPlanEntity.getPlanScheduleStageCountStr();
                    }
                    updateRegistration(7, agentPlanEntityPlanScheduleStageCountStr);


                    if (agentPlanEntityPlanScheduleStageCountStr != null) {
                        // read agentPlanEntity.planScheduleStageCountStr.get()
                        agentPlanEntityPlanScheduleStageCountStrGet = agentPlanEntityPlanScheduleStageCountStr.get();
                    }
            }
        }
        // View writes are grouped by the same masks as the reads, so a view is touched only when
        // one of its inputs, the entity, or invalidate-all is dirty.
        if ((dirtyFlags & 0x308L) != 0) {

            this.agentCardPlanScheduleView.setVisibility(agentCardPlanScheduleViewAndroidVisibilityVISIBLEAgentCardPlanScheduleViewAndroidVisibilityGONE);
            // The expand view at the root receives the raw expand flag, next to the visibility
            // changes worked out above.
            this.mboundView0.setAgentCardExpand(agentPlanEntityAgentCardExpandGet);
            this.mboundView3.setVisibility(mboundView6AndroidVisibilityVISIBLEMboundView6AndroidVisibilityGONE);
            this.mboundView6.setVisibility(mboundView6AndroidVisibilityVISIBLEMboundView6AndroidVisibilityGONE);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // AgentViewBindingAdapter receives the list, which may be null when there is no entity
            // or no schedule.
            com.evbevio.xingliu.view.agent.AgentViewBindingAdapter.setAgentCardPlanSchedule(this.agentCardPlanScheduleView, agentPlanEntityPlanSchedule);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The title binding is given the whole entity rather than single fields, and it then
            // rebinds from it in its own pass.
            this.agentOutputCardTitle.setAgentOutputCard(agentPlanEntity);
            this.mboundView0.setCardBackgroundColor(agentPlanEntityCardBackgroundJavaLangObjectNull1);
            // The indicator drawable goes to mboundView3 through ViewBindingAdapter.setBackground,
            // and the failure text goes through TextViewBindingAdapter.setText.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, agentPlanEntityCardTitleIndicatorBgJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, agentPlanEntityAgentOutputFailedTextView4ResourcesGetStringR0StringAgentOutputFailedAgentPlanEntityCardTitleJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.flAgentPlanScheduleContent.setVisibility(flAgentPlanScheduleContentAndroidVisibilityVISIBLEFlAgentPlanScheduleContentAndroidVisibilityGONE);
            this.mboundView10.setVisibility(flAgentPlanScheduleContentAndroidVisibilityVISIBLEFlAgentPlanScheduleContentAndroidVisibilityGONE);
            this.mboundView4.setVisibility(mboundView4AndroidVisibilityVISIBLEMboundView4AndroidVisibilityGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Whether the card may expand is passed to the root view independently of its current
            // expand state.
            this.mboundView0.setAgentCardIsCanExpand(androidxDatabindingViewDataBindingSafeUnboxAgentPlanEntityAgentCardIsCanExpand);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The shimmer frame starts or stops according to agentCardIsLoading, and it defaults
            // to stopped when the entity is null.
            this.mboundView1.setShimmerStart(androidxDatabindingViewDataBindingSafeUnboxAgentPlanEntityAgentCardIsLoading);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The completed stage count and the schedule stage count go to two separate TextViews,
            // each refreshed only when its own field or the entity changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, agentPlanEntityCompleteStageCountStrGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, agentPlanEntityPlanScheduleStageCountStrGet);
        }
        // The included title binding runs its pending bindings after this binding has set its
        // entity, so it picks up the new value in the same frame.
        executeBindingsOn(agentOutputCardTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agentOutputCardTitle
        flag 1 (0x2L): agentPlanEntity.agentCardIsLoading
        flag 2 (0x4L): agentPlanEntity.agentCardIsCanExpand
        flag 3 (0x8L): agentPlanEntity.agentCardExpand
        flag 4 (0x10L): agentPlanEntity.taskError
        flag 5 (0x20L): agentPlanEntity.completeStageCountStr
        flag 6 (0x40L): agentPlanEntity.planSchedule
        flag 7 (0x80L): agentPlanEntity.planScheduleStageCountStr
        flag 8 (0x100L): agentPlanEntity
        flag 9 (0x200L): null
        flag 10 (0x400L): agentPlanEntity.agentCardExpand.get() is false
        flag 11 (0x800L): agentPlanEntity.agentCardExpand.get() is true
        flag 12 (0x1000L): agentPlanEntity.taskError.get() is false
        flag 13 (0x2000L): agentPlanEntity.taskError.get() is true
        flag 14 (0x4000L): agentPlanEntity.taskError.get() is false
        flag 15 (0x8000L): agentPlanEntity.taskError.get() is true
        flag 16 (0x10000L): agentPlanEntity.agentCardExpand.get() is false
        flag 17 (0x20000L): agentPlanEntity.agentCardExpand.get() is true
    flag mapping end*/
}
