/*
 * Ties one TerminateWithQuestionsStage.Option to the marker view mboundView1 through the option's
 * ObservableBoolean selected flag. setAgentOption sets bit 0x2, a set() on the watched flag
 * arrives through onFieldChange as bit 0x1, and invalidateAll sets 0x4; each then asks for a
 * rebind. executeBindings takes and clears those bits under the lock on this, reads the flag from
 * the current option, moves the listener onto it and writes the visibility. The CardView,
 * ConstraintLayout and ImageView are only looked up and handed to the parent class; nothing here
 * binds data to them.
 */
package com.evbevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;
import com.evbevio.xingliu.data.api.agent.entity.TerminateWithQuestionsStage;

/**
 * Shows mboundView1 only while the option's selected flag is true.
 */
public class ItemAgentQuestionOptionLoraBindingImpl extends ItemAgentQuestionOptionLoraBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to turn into nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views 2 and 3 are found by id. Slot 0 is the root and slot 1 is the tagged mboundView1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvImageOptionContent, 2);
        sViewsWithIds.put(R.id.ivImageOption, 3);
    }
    // views
    @NonNull
    private final View mboundView1;


    /**
     * Works on a root that is already inflated: mapBindings walks its tree once and fills a slot
     * array from the views' binding tags and the ids listed in sViewsWithIds.
     */
    public ItemAgentQuestionOptionLoraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 must cover slots 0 to 3 used in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAgentQuestionOptionLoraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, local id 0, which holds option.selected.
        super(bindingComponent, root, 1
            , (CardView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            );
        // The lookup tags are no longer needed once the slots are filled, so they are cleared.
        this.flOptionContent.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so a later lookup from that view finds it.
        setRootTag(root);
        // Queues the first pass; until it runs, mboundView1 keeps the visibility written in the
        // layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 belongs to no field but is part of the 0x7 mask, so setting it alone
                // forces a full rebind.
                mDirtyFlags = 0x4L;
        }
        // Only schedules executeBindings, so several setter or flag changes made before the pass
        // collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until the first pass, and again after any setter call,
            // flag change or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is agentOption. Any other id returns false.
        if (9 == variableId) {
            setAgentOption((TerminateWithQuestionsStage.Option) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgentOption(@Nullable TerminateWithQuestionsStage.Option AgentOption) {
        // Only the dirty bit is set under the lock; the field itself is read once at the start of
        // the next pass.
        this.mAgentOption = AgentOption;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports the change under id 9 to observers of this binding; it does not by itself update
        // any view.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAgentOptionSelected((ObservableBoolean) object, fieldId);
        }
        // Only slot 0 is registered, so other ids have nothing to react to and cause no pass.
        return false;
    }
    /**
     * A true result tells ViewDataBinding to schedule a pass; other fieldIds return false, so
     * nothing is rebound for them.
     */
    private boolean onChangeAgentOptionSelected(ObservableBoolean AgentOptionSelected, int fieldId) {
        // fieldId 0 is the all-properties notice that ObservableBoolean sends on set().
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a change made during the pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read keeps the whole pass on a single option even if setAgentOption is called again
        // meanwhile.
        TerminateWithQuestionsStage.Option agentOption = mAgentOption;
        boolean agentOptionSelectedGet = false;
        ObservableBoolean agentOptionSelected = null;
        int agentOptionSelectedGetAndroidViewViewVISIBLEViewGONE = 0;

        // 0x7 means selected changed, the option was replaced, or a full rebind was requested.
        if ((dirtyFlags & 0x7L) != 0) {



                // Example: after setAgentOption with an option whose flag holds true, the flags
                // are 0x2; the flag is read and registered in slot 0, get() gives true and
                // mboundView1 becomes VISIBLE. A later set(false) on that flag comes back as 0x1
                // and the next pass makes it GONE.
                if (agentOption != null) {
                    // read agentOption.selected
                    agentOptionSelected = agentOption.isSelected();
                }
                // Moves the listener to the new option's selected flag. Null only removes the old
                // listener.
                updateRegistration(0, agentOptionSelected);


                // A null option or null flag counts as false, so mboundView1 is GONE.
                if (agentOptionSelected != null) {
                    // read agentOption.selected.get()
                    agentOptionSelectedGet = agentOptionSelected.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(agentOptionSelectedGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read agentOption.selected.get() ? View.VISIBLE : View.GONE
                agentOptionSelectedGetAndroidViewViewVISIBLEViewGONE = ((agentOptionSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished

            if ((dirtyFlags & 0x7L) != 0) {

                // Uses the same mask as the computation above, so the value written is always the
                // one worked out in this pass.
                this.mboundView1.setVisibility(agentOptionSelectedGetAndroidViewViewVISIBLEViewGONE);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agentOption.selected
        flag 1 (0x2L): agentOption
        flag 2 (0x4L): null
        flag 3 (0x8L): agentOption.selected.get()
        flag 4 (0x10L): agentOption.selected.get()
    flag mapping end*/
}
