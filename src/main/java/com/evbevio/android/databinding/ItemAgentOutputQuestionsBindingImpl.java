/*
 * Binds an AgentQuestionsEntity onto an expandable agent card: the entity setter and the entity's
 * observable fields each set a bit in mDirtyFlags, and executeBindings takes a snapshot of those
 * bits, reads only the properties whose bits are set, and pushes the results to the card, shimmer,
 * indicator, error text and questions views. The included card-title binding is nested: it is
 * invalidated with this one, checked for pending work, given the same lifecycle owner, and
 * executed at the end of every pass. mDirtyFlags is the shared state and is read and written only
 * under synchronized(this).
 */
package com.evbevio.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.evbevio.android.R;
import com.evbevio.xingliu.component.uicomponent.shimmer.ShimmerFrameLayout;
import com.evbevio.xingliu.data.api.agent.entity.TerminateWithQuestionsStage;
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentQuestionsEntity;
import com.evbevio.xingliu.view.agent.AgentCardExpandView;
import com.evbevio.xingliu.view.agent.AgentOutputQuestionsView;
import com.evbevio.xingliu.view.agent.AgentViewBindingAdapter;

public class ItemAgentOutputQuestionsBindingImpl extends ItemAgentOutputQuestionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for 8 binding slots, matching the 8 passed to mapBindings; slot 2 (the
        // ConstraintLayout) hosts the included title layout, and its binding is placed in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"item_agent_output_card_title"},
            new int[] {7},
            new int[] {R.layout.item_agent_output_card_title});
        // With no id table, every view is reached by its index in the bindings array rather than
        // by lookup.
        sViewsWithIds = null;
    }
    /**
     * The mboundView fields hold the views at binding indices 0 to 6, except index 5, the
     * questions view, which the base class keeps as agentOutputQuestionsView.
     */
    private final AgentCardExpandView mboundView0;
    @NonNull
    private final ShimmerFrameLayout mboundView1;
    @NonNull
    private final ConstraintLayout mboundView2;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final View mboundView6;

    /**
     * mapBindings walks the root's view tree into an 8-element array, which the private
     * constructor then unpacks by index.
     */
    public ItemAgentOutputQuestionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAgentOutputQuestionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable slots, matching ids 0 to 5 in onFieldChange;
        // bindings[7] is the included title binding and bindings[5] the questions view.
        super(bindingComponent, root, 6
            , (ItemAgentOutputCardTitleBinding) bindings[7]
            , (AgentOutputQuestionsView) bindings[5]
            );
        // Registers the included binding as a child, so its changes come back through
        // onFieldChange as local field 0.
        setContainedBinding(this.agentOutputCardTitle);
        // Each view's tag is cleared once its reference is taken, so the views carry no leftover
        // tags from the layout.
        this.agentOutputQuestionsView.setTag(null);
        this.mboundView0 = (AgentCardExpandView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ShimmerFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        // Tags the root with this binding, so a later lookup on the same root view returns this
        // instance.
        setRootTag(root);
        // Forces the first pass to evaluate every expression, even before any entity has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings (0xfe, 0xc2, 0xc4, 0xc8,
                // 0xd0, 0xc0, 0xe0), so this single bit makes every branch run; overwriting any
                // pending bits loses nothing for that reason.
                mDirtyFlags = 0x80L;
        }
        // The child is invalidated too, so a full rebind also refreshes the title layout.
        agentOutputCardTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock first; the child is asked outside it, and either
            // one pending is enough.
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
        // Only variable id 19 is accepted; any other id leaves the binding untouched and returns
        // false so the caller knows it was not applied.
        boolean variableSet = true;
        // 19: id of the agentQuestionsEntity variable
        if (19 == variableId) {
            setAgentQuestionsEntity((AgentQuestionsEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgentQuestionsEntity(@Nullable AgentQuestionsEntity AgentQuestionsEntity) {
        // The reference is stored before the lock; only the flag update is synchronized.
        this.mAgentQuestionsEntity = AgentQuestionsEntity;
        synchronized(this) {
            // 0x40 is also in every executeBindings mask, so a new entity (or null) re-reads all
            // its properties and re-registers all its observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title binding observes lifecycle-aware data with the same
        // owner.
        agentOutputCardTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration (0 for the title binding, 1 to 5
        // for the entity's observables); returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAgentOutputCardTitle((ItemAgentOutputCardTitleBinding) object, fieldId);
            case 1 :
                return onChangeAgentQuestionsEntityAgentCardExpand((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeAgentQuestionsEntityQuestionUIList((ObservableArrayList<TerminateWithQuestionsStage.IQuestionUI>) object, fieldId);
            case 3 :
                return onChangeAgentQuestionsEntityTaskError((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeAgentQuestionsEntityAgentCardIsLoading((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeAgentQuestionsEntityAgentCardIsCanExpand((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgentOutputCardTitle(ItemAgentOutputCardTitleBinding AgentOutputCardTitle, int fieldId) {
        // Only fieldId 0, the id an observable reports when its whole value changes, sets the bit;
        // 0x1 is in none of the executeBindings masks, so a title change only leads to
        // executeBindingsOn for the child.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentQuestionsEntityAgentCardExpand(ObservableBoolean AgentQuestionsEntityAgentCardExpand, int fieldId) {
        // Sets 0x2, which selects the 0xc2 branches for expand state and the indicator's
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentQuestionsEntityQuestionUIList(ObservableArrayList<TerminateWithQuestionsStage.IQuestionUI> AgentQuestionsEntityQuestionUIList, int fieldId) {
        // Sets 0x4, so the next pass hands the list to the questions view again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentQuestionsEntityTaskError(ObservableBoolean AgentQuestionsEntityTaskError, int fieldId) {
        // Sets 0x8, which selects the 0xc8 branches that swap error text and questions content.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentQuestionsEntityAgentCardIsLoading(ObservableBoolean AgentQuestionsEntityAgentCardIsLoading, int fieldId) {
        // Sets 0x10, which reaches only the shimmer through the 0xd0 branches.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentQuestionsEntityAgentCardIsCanExpand(ObservableBoolean AgentQuestionsEntityAgentCardIsCanExpand, int fieldId) {
        // Sets 0x20, which reaches only the card's can-expand state through the 0xe0 branches.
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
        // The flags are copied and cleared under the lock, so a change arriving mid-pass sets a
        // fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AgentQuestionsEntity agentQuestionsEntity = mAgentQuestionsEntity;
        ObservableBoolean agentQuestionsEntityAgentCardExpand = null;
        boolean agentQuestionsEntityAgentCardExpandGet = false;
        String agentQuestionsEntityCardTitleAgentOutputFailedJavaLangObjectAgentQuestionsEntityCardTitle = null;
        ObservableArrayList<TerminateWithQuestionsStage.IQuestionUI> agentQuestionsEntityQuestionUIList = null;
        int androidxDatabindingViewDataBindingSafeUnboxAgentQuestionsEntityTaskErrorViewVISIBLEViewGONE = 0;
        String agentQuestionsEntityCardTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxAgentQuestionsEntityAgentCardExpandViewGONEViewVISIBLE = 0;
        boolean agentQuestionsEntityAgentCardIsCanExpandGet = false;
        ObservableBoolean agentQuestionsEntityAgentCardIsLoading = null;
        int androidxDatabindingViewDataBindingSafeUnboxAgentQuestionsEntityTaskErrorViewGONEViewVISIBLE = 0;
        Drawable agentQuestionsEntityCardTitleIndicatorBg = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAgentQuestionsEntityAgentCardIsCanExpand = false;
        boolean agentQuestionsEntityAgentCardIsLoadingGet = false;
        ObservableBoolean agentQuestionsEntityTaskError = null;
        ObservableBoolean agentQuestionsEntityAgentCardIsCanExpand = null;
        boolean agentQuestionsEntityTaskErrorGet = false;
        int agentQuestionsEntityCardBackground = 0;

        // 0xfe is every bit from 0x2 to 0x80; when only the title bit 0x1 is set, all entity
        // reading is skipped.
        if ((dirtyFlags & 0xfeL) != 0) {


            // 0xc2 means invalidate-all, a new entity, or agentCardExpand itself; for example,
            // toggling only agentCardExpand gives dirtyFlags 0x2, which passes this test but fails
            // 0xc4, 0xc8, 0xd0, 0xc0 and 0xe0.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (agentQuestionsEntity != null) {
                        // read agentQuestionsEntity.agentCardExpand
                        agentQuestionsEntityAgentCardExpand = agentQuestionsEntity.getAgentCardExpand();
                    }
                // Points listener slot 1 at the current observable, or clears it when null, so
                // later set() calls on it arrive as localFieldId 1.
                updateRegistration(1, agentQuestionsEntityAgentCardExpand);


                if (agentQuestionsEntityAgentCardExpand != null) {
                    // read agentQuestionsEntity.agentCardExpand.get()
                    agentQuestionsEntityAgentCardExpandGet = agentQuestionsEntityAgentCardExpand.get();
                }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(agentQuestionsEntityAgentCardExpandGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Expanded hides the indicator view (index 3) and collapsed shows it; a null
                // entity or observable counts as collapsed.
                if (agentQuestionsEntityAgentCardExpandGet) {
                    androidxDatabindingViewDataBindingSafeUnboxAgentQuestionsEntityAgentCardExpandViewGONEViewVISIBLE = View.GONE;
                } else {
                    androidxDatabindingViewDataBindingSafeUnboxAgentQuestionsEntityAgentCardExpandViewGONEViewVISIBLE = View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (agentQuestionsEntity != null) {
                        // read agentQuestionsEntity.questionUIList
                        agentQuestionsEntityQuestionUIList = agentQuestionsEntity.getQuestionUIList();
                    }
                // The list reference is only tracked here, not read; a null list is still passed
                // on to the adapter below.
                updateRegistration(2, agentQuestionsEntityQuestionUIList);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (agentQuestionsEntity != null) {
                        // read agentQuestionsEntity.taskError
                        agentQuestionsEntityTaskError = agentQuestionsEntity.getTaskError();
                    }
                // Slot 3 follows the current taskError observable, so replacing the entity moves
                // the listener to the new one.
                updateRegistration(3, agentQuestionsEntityTaskError);


                if (agentQuestionsEntityTaskError != null) {
                    // read agentQuestionsEntity.taskError.get()
                    agentQuestionsEntityTaskErrorGet = agentQuestionsEntityTaskError.get();
                }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(agentQuestionsEntityTaskErrorGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                // These two values are opposites: on error the failure text shows and both the
                // questions view and view 6 are hidden, otherwise the reverse.
                if (agentQuestionsEntityTaskErrorGet) {
                    androidxDatabindingViewDataBindingSafeUnboxAgentQuestionsEntityTaskErrorViewVISIBLEViewGONE = View.VISIBLE;
                } else {
                    androidxDatabindingViewDataBindingSafeUnboxAgentQuestionsEntityTaskErrorViewVISIBLEViewGONE = View.GONE;
                }
                if (agentQuestionsEntityTaskErrorGet) {
                    androidxDatabindingViewDataBindingSafeUnboxAgentQuestionsEntityTaskErrorViewGONEViewVISIBLE = View.GONE;
                } else {
                    androidxDatabindingViewDataBindingSafeUnboxAgentQuestionsEntityTaskErrorViewGONEViewVISIBLE = View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (agentQuestionsEntity != null) {
                        // read agentQuestionsEntity.agentCardIsLoading
                        agentQuestionsEntityAgentCardIsLoading = agentQuestionsEntity.getAgentCardIsLoading();
                    }
                // A null entity clears slot 4, leaving the loading value false and the shimmer
                // stopped.
                updateRegistration(4, agentQuestionsEntityAgentCardIsLoading);


                if (agentQuestionsEntityAgentCardIsLoading != null) {
                    // read agentQuestionsEntity.agentCardIsLoading.get()
                    agentQuestionsEntityAgentCardIsLoadingGet = agentQuestionsEntityAgentCardIsLoading.get();
                }
            }
            // 0xc0 has no per-property bit because card title, indicator drawable and background
            // are plain getters; changing them in place does not refresh until the entity is set
            // again or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (agentQuestionsEntity != null) {
                        // read agentQuestionsEntity.cardTitleIndicatorBg
                        agentQuestionsEntityCardTitleIndicatorBg = agentQuestionsEntity.getCardTitleIndicatorBg();
                        // read agentQuestionsEntity.cardBackground
                        agentQuestionsEntityCardBackground = agentQuestionsEntity.getCardBackground();
                        // read agentQuestionsEntity.cardTitle
                        agentQuestionsEntityCardTitle = agentQuestionsEntity.getCardTitle();
                    }


                    // read String.format(context.getString(R.string.agent_output_failed), agentQuestionsEntity.cardTitle)
                    agentQuestionsEntityCardTitleAgentOutputFailedJavaLangObjectAgentQuestionsEntityCardTitle = String.format (mboundView4.getResources().getString(R.string.agent_output_failed), agentQuestionsEntityCardTitle);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (agentQuestionsEntity != null) {
                        // read agentQuestionsEntity.agentCardIsCanExpand
                        agentQuestionsEntityAgentCardIsCanExpand = agentQuestionsEntity.getAgentCardIsCanExpand();
                    }
                // Slot 5 follows agentCardIsCanExpand; when it or the entity is null, the value
                // stays false.
                updateRegistration(5, agentQuestionsEntityAgentCardIsCanExpand);


                if (agentQuestionsEntityAgentCardIsCanExpand != null) {
                    // read agentQuestionsEntity.agentCardIsCanExpand.get()
                    agentQuestionsEntityAgentCardIsCanExpandGet = agentQuestionsEntityAgentCardIsCanExpand.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(agentQuestionsEntity.agentCardIsCanExpand.get())
                androidxDatabindingViewDataBindingSafeUnboxAgentQuestionsEntityAgentCardIsCanExpand = ViewDataBinding.safeUnbox(agentQuestionsEntityAgentCardIsCanExpandGet);
            }
        }
        // Entity-level values are written only when the entity changed or everything was
        // invalidated; with a null entity the background becomes 0 and the indicator drawable
        // null.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.agentOutputCardTitle.setAgentOutputCard(agentQuestionsEntity);
            this.mboundView0.setCardBackgroundColor(agentQuestionsEntityCardBackground);
            ViewBindingAdapter.setBackground(this.mboundView3, agentQuestionsEntityCardTitleIndicatorBg);
            // The text holds the card title formatted into the agent_output_failed string and is
            // only visible while taskError is true.
            TextViewBindingAdapter.setText(this.mboundView4, agentQuestionsEntityCardTitleAgentOutputFailedJavaLangObjectAgentQuestionsEntityCardTitle);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The questions view and view 6 share the same visibility value, so they always show
            // or hide together.
            this.agentOutputQuestionsView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAgentQuestionsEntityTaskErrorViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAgentQuestionsEntityTaskErrorViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAgentQuestionsEntityTaskErrorViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The adapter receives the current list, or null when the entity or its list is null.
            AgentViewBindingAdapter.agentQuestionUIList(this.agentOutputQuestionsView, agentQuestionsEntityQuestionUIList);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The card and indicator use the same expand value read in the 0xc2 branch, so they
            // change together.
            this.mboundView0.setAgentCardExpand(agentQuestionsEntityAgentCardExpandGet);
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAgentQuestionsEntityAgentCardExpandViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Runs only for can-expand changes, a new entity or invalidate-all, never for loading
            // or error changes.
            this.mboundView0.setAgentCardIsCanExpand(androidxDatabindingViewDataBindingSafeUnboxAgentQuestionsEntityAgentCardIsCanExpand);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Shimmer runs while agentCardIsLoading is true and stops when it is false or absent.
            this.mboundView1.setShimmerStart(agentQuestionsEntityAgentCardIsLoadingGet);
        }
        // The child runs last, so it sees the entity handed to it above in the same pass.
        executeBindingsOn(agentOutputCardTitle);
    }
    /**
     * The constructor's invalidateAll replaces this start value with 0x80; bits 0 to 7 record what
     * changed, and bits 8 to 13 are only ever set on the local copy inside executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agentOutputCardTitle
        flag 1 (0x2L): agentQuestionsEntity.agentCardExpand
        flag 2 (0x4L): agentQuestionsEntity.questionUIList
        flag 3 (0x8L): agentQuestionsEntity.taskError
        flag 4 (0x10L): agentQuestionsEntity.agentCardIsLoading
        flag 5 (0x20L): agentQuestionsEntity.agentCardIsCanExpand
        flag 6 (0x40L): agentQuestionsEntity
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L), flag 10 (0x400L): !agentQuestionsEntity.taskError.get()
        flag 9 (0x200L), flag 11 (0x800L): agentQuestionsEntity.taskError.get()
        flag 12 (0x1000L): !agentQuestionsEntity.agentCardExpand.get()
        flag 13 (0x2000L): agentQuestionsEntity.agentCardExpand.get()
    flag mapping end*/
}
