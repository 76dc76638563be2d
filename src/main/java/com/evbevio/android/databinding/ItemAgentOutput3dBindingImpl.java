/*
 * Keeps the views of a 3D generation result card in step with one AgentGenerate3DEntity.
 * setAgentOutput3D stores the entity and sets a dirty bit. executeBindings then reads the entity's
 * observable flags (expanded, can expand, loading, task error) and its 3D info, subscribes to each
 * through updateRegistration, and writes the results to the card, the shimmer, the indicator, the
 * error text and the 3D view. A later change to one of those observables arrives through
 * onFieldChange, which sets its bit so that only the views that depend on it are redone. The
 * nested title binding is invalidated, given the lifecycle owner and executed along with this one.
 */
package com.evbevio.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evbevio.android.R;
import com.evbevio.xingliu.data.api.agent.entity.GenerateThreeDStage;
import com.evbevio.xingliu.view.agent.AgentViewBindingAdapter;

public class ItemAgentOutput3dBindingImpl extends ItemAgentOutput3dBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in total; the title layout included inside the view at slot 2 gets slot 7,
        // which the constructor casts to its binding type.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"item_agent_output_card_title"},
            new int[] {7},
            new int[] {com.evbevio.android.R.layout.item_agent_output_card_title});
        // No slot here is filled by looking up a view id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.evbevio.xingliu.view.agent.AgentCardExpandView mboundView0;
    @NonNull
    private final com.evbevio.xingliu.component.uicomponent.shimmer.ShimmerFrameLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView6;

    public ItemAgentOutput3dBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 matches the slots: indices 0 to 6 are views of this layout and 7 is the included title
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAgentOutput3dBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 local observed fields, matching ids 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (com.evbevio.xingliu.view.agent.AgentCardGenerate3DView) bindings[5]
            , (com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding) bindings[7]
            );
        this.agentCardGenerate3DView.setTag(null);
        // Links the title binding to this one as its container, so it takes part in this binding's
        // rebinding.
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80L is the flag mapped to null. Every mask tested in executeBindings (0xfe,
                // 0xc2, 0xc0, 0xc4, 0xc8, 0xd0, 0xe0) contains 0x80, so invalidateAll refreshes
                // every view.
                mDirtyFlags = 0x80L;
        }
        // The title keeps its own dirty flags, so it has to be invalidated separately.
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
        // Pending work in the child counts as well, since executeBindings ends by running it.
        if (agentOutputCardTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id of agentOutput3D
        if (10 == variableId) {
            setAgentOutput3D((com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerate3DEntity) variable);
        }
        else {
            // Any other id is left alone and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgentOutput3D(@Nullable com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerate3DEntity AgentOutput3D) {
        this.mAgentOutput3D = AgentOutput3D;
        synchronized(this) {
            // 0x40L marks the entity itself. Because every mask in executeBindings also contains
            // 0x40, a new entity re-reads all values and re-registers all five observables.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of property 10 on this binding that the entity changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title shares this binding's lifecycle owner.
        agentOutputCardTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration: slots 1 to 5 are the
        // entity's observables and slot 0 is the title binding. Each case sets its own bit, and
        // returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAgentOutputCardTitle((com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding) object, fieldId);
            case 1 :
                return onChangeAgentOutput3DAgentCardExpand((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeAgentOutput3DTaskError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeAgentOutput3DAgentCardIsCanExpand((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeAgentOutput3DAgentCardIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeAgentOutput3DThreeDInfo((androidx.databinding.ObservableField<com.evbevio.xingliu.data.api.agent.entity.GenerateThreeDStage.ThreeDInto>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgentOutputCardTitle(com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding AgentOutputCardTitle, int fieldId) {
        // fieldId 0 is the whole-object notification; only that case sets 0x1L, and other property
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentOutput3DAgentCardExpand(androidx.databinding.ObservableBoolean AgentOutput3DAgentCardExpand, int fieldId) {
        // As for each observable below, only a notification with fieldId 0 sets the bit; here the
        // bit is 0x2L, which the masks 0xc2 and 0xfe include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentOutput3DTaskError(androidx.databinding.ObservableBoolean AgentOutput3DTaskError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentOutput3DAgentCardIsCanExpand(androidx.databinding.ObservableBoolean AgentOutput3DAgentCardIsCanExpand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentOutput3DAgentCardIsLoading(androidx.databinding.ObservableBoolean AgentOutput3DAgentCardIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentOutput3DThreeDInfo(androidx.databinding.ObservableField<com.evbevio.xingliu.data.api.agent.entity.GenerateThreeDStage.ThreeDInto> AgentOutput3DThreeDInfo, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerate3DEntity agentOutput3D = mAgentOutput3D;
        boolean agentOutput3DAgentCardExpandGet = false;
        int agent3DAgentCardExpand = 0;
        int agentOutput3DAgentCardBackground = 0;
        java.lang.String errorFailed = null;
        Drawable agent3DAgentCardTitleIndicatorBg = null;
        int agentOutput3DTaskError00200 = 0;
        int agentOutput3DTaskError00 = 0;
        boolean agentOutput3DAgentCardIsCanExpandGet = false;
        boolean agentOutput3DAgentCardIsLoadingGet = false;
        GenerateThreeDStage.ThreeDInto agentOutput3DThreeDInfoGet = null;

        // 0xfe is every bit except the title's 0x1; if only the title changed, no entity value is
        // read here.
        if ((dirtyFlags & 0xfeL) != 0) {

                // 0xc2 covers the null flag, the entity and agentCardExpand. With a null entity or
                // a null field, the value stays false, so the card shows as collapsed and the
                // indicator as VISIBLE.
                if ((dirtyFlags & 0xc2L) != 0) {
                        ObservableBoolean agentOutput3DAgentCardExpand = null;
                        if (agentOutput3D != null) {
                            // read agentOutput3D.agentCardExpand
                            agentOutput3DAgentCardExpand = agentOutput3D.getAgentCardExpand();
                        }
                        // Passing null here drops any listener left on the previous entity's field
                        // in slot 1.
                        updateRegistration(1, agentOutput3DAgentCardExpand);
                        if (agentOutput3DAgentCardExpand != null) {
                            // read agentOutput3D.agentCardExpand.get()
                            agentOutput3DAgentCardExpandGet = agentOutput3DAgentCardExpand.get();
                        }
                        if(agentOutput3DAgentCardExpandGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                        // the title indicator is hidden while the card is expanded
                        agent3DAgentCardExpand = agentOutput3DAgentCardExpandGet ? android.view.View.GONE : android.view.View.VISIBLE;
                }

                // 0xc0 is only the null flag and the entity. Background, title and indicator come
                // from plain getters, not observables, so they are re-read only when the entity is
                // set or everything is invalidated.
                if ((dirtyFlags & 0xc0L) != 0) {
                        java.lang.String agent3DAgentCardTitle = null;
                        if (agentOutput3D != null) {
                            // read agentOutput3D.cardBackground
                            agentOutput3DAgentCardBackground = agentOutput3D.getCardBackground();
                            // read agentOutput3D.cardTitle
                            agent3DAgentCardTitle = agentOutput3D.getCardTitle();
                            // read agentOutput3D.cardTitleIndicatorBg
                            agent3DAgentCardTitleIndicatorBg = agentOutput3D.getCardTitleIndicatorBg();
                        }
                        // The card title is the format argument, and it is null when there is no
                        // entity.
                        errorFailed = String.format(mboundView4.getResources().getString(R.string.agent_output_failed), agent3DAgentCardTitle);
                }

                if ((dirtyFlags & 0xc4L) != 0) {
                        ObservableBoolean agentOutput3DTaskError = null;
                        if (agentOutput3D != null) {
                            // read agentOutput3D.taskError
                            agentOutput3DTaskError = agentOutput3D.getTaskError();
                        }
                        // Re-registering slot 2 moves the listener to the current entity's
                        // taskError, or removes it when that is null.
                        updateRegistration(2, agentOutput3DTaskError);
                        boolean agentOutput3DTaskErrorGet10 = false;
                        if (agentOutput3DTaskError != null) {
                            // read agentOutput3D.taskError.get()
                            agentOutput3DTaskErrorGet10 = agentOutput3DTaskError.get();
                        }
                        // Example: taskError true gives 8 (GONE) for the 3D view and view 6, and 0
                        // (VISIBLE) for the error text; false or absent swaps them.
                        if(agentOutput3DTaskErrorGet10) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                        }

                        // read agentOutput3D.taskError.get() ? 8 : 0
                        agentOutput3DTaskError00200 = (agentOutput3DTaskErrorGet10) ? (8) : (0);
                        // read agentOutput3D.taskError.get() ? 0 : 8
                        agentOutput3DTaskError00 = (agentOutput3DTaskErrorGet10) ? (0) : (8);
                }

                if ((dirtyFlags & 0xc8L) != 0) {
                        ObservableBoolean agentOutput3DAgentCardIsCanExpand = null;
                        if (agentOutput3D != null) {
                            // read agentOutput3D.agentCardIsCanExpand
                            agentOutput3DAgentCardIsCanExpand = agentOutput3D.getAgentCardIsCanExpand();
                        }
                        // Slot 3 and bit 0x8: same pattern, defaulting to false when the entity or
                        // field is missing.
                        updateRegistration(3, agentOutput3DAgentCardIsCanExpand);
                        if (agentOutput3DAgentCardIsCanExpand != null) {
                            // read agentOutput3D.agentCardIsCanExpand.get()
                            agentOutput3DAgentCardIsCanExpandGet = agentOutput3DAgentCardIsCanExpand.get();
                        }
                }

                if ((dirtyFlags & 0xd0L) != 0) {
                        ObservableBoolean agentOutput3DAgentCardIsLoading = null;
                        if (agentOutput3D != null) {
                            // read agentOutput3D.agentCardIsLoading
                            agentOutput3DAgentCardIsLoading = agentOutput3D.getAgentCardIsLoading();
                        }
                        // Slot 4 and bit 0x10 track loading; with no entity the shimmer receives
                        // false.
                        updateRegistration(4, agentOutput3DAgentCardIsLoading);
                        if (agentOutput3DAgentCardIsLoading != null) {
                            // read agentOutput3D.agentCardIsLoading.get()
                            agentOutput3DAgentCardIsLoadingGet = agentOutput3DAgentCardIsLoading.get();
                        }
                }

                if ((dirtyFlags & 0xe0L) != 0) {
                        ObservableField<GenerateThreeDStage.ThreeDInto> agentOutput3DThreeDInfo = null;
                        if (agentOutput3D != null) {
                            // read agentOutput3D.threeDInfo
                            agentOutput3DThreeDInfo = agentOutput3D.getThreeDInfo();
                        }
                        // Slot 5 and bit 0x20; the ObservableField's value may itself be null.
                        updateRegistration(5, agentOutput3DThreeDInfo);
                        if (agentOutput3DThreeDInfo != null) {
                            // read agentOutput3D.threeDInfo.get()
                            agentOutput3DThreeDInfoGet = agentOutput3DThreeDInfo.get();
                        }
                }
        }
        // Writes come after all reads, each guarded by the same mask that computed its value, so a
        // view is touched only when one of its inputs changed.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.mboundView0.setAgentCardExpand(agentOutput3DAgentCardExpandGet);
            this.mboundView3.setVisibility(agent3DAgentCardExpand);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.mboundView0.setAgentCardIsCanExpand(agentOutput3DAgentCardIsCanExpandGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The loading flag, false when absent, is passed straight to the shimmer layout.
            this.mboundView1.setShimmerStart(agentOutput3DAgentCardIsLoadingGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The entity is handed to the title binding as an IAgentOutputCard; the title updates
            // through its own flags when executed below.
            this.agentOutputCardTitle.setAgentOutputCard(agentOutput3D);
            this.mboundView0.setCardBackgroundColor(agentOutput3DAgentCardBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, agent3DAgentCardTitleIndicatorBg);
            TextViewBindingAdapter.setText(this.mboundView4, errorFailed);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.agentCardGenerate3DView.setVisibility(agentOutput3DTaskError00200);
            this.mboundView4.setVisibility(agentOutput3DTaskError00);
            this.mboundView6.setVisibility(agentOutput3DTaskError00200);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // A custom adapter applies the 3D info, which is null when the entity or field is
            // missing.
            AgentViewBindingAdapter.agent3DInfo(this.agentCardGenerate3DView, agentOutput3DThreeDInfoGet);
        }
        // Runs the title's pending work last, after setAgentOutputCard above has marked it dirty.
        executeBindingsOn(agentOutputCardTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agentOutputCardTitle
        flag 1 (0x2L): agentOutput3D.agentCardExpand
        flag 2 (0x4L): agentOutput3D.taskError
        flag 3 (0x8L): agentOutput3D.agentCardIsCanExpand
        flag 4 (0x10L): agentOutput3D.agentCardIsLoading
        flag 5 (0x20L): agentOutput3D.threeDInfo
        flag 6 (0x40L): agentOutput3D
        flag 7 (0x80L): null
        flag mapping end*/
}
