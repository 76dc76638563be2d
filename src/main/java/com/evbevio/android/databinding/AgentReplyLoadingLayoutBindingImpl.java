/*
 * Binds an agent loading view to a reply-loading layout and shows at most one of three
 * LinearLayouts, chosen by the integer held in that view's observable uiState. The constructor
 * maps seven views from the inflated hierarchy and passes the three views that have IDs to the
 * superclass. It then calls invalidateAll, so that the first pass of executeBindings applies every
 * visibility. Assigning the variable and changing uiState each set their own bit in mDirtyFlags
 * under the instance lock. executeBindings takes those bits and clears them, registers a listener
 * on the current uiState, and then writes the three visibilities.
 */
package com.evbevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

public class AgentReplyLoadingLayoutBindingImpl extends AgentReplyLoadingLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views with IDs go into slots 4 to 6 of the bindings array. Slots 0 to 3 are filled
        // by the views that carry binding tags, and the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thinkingLoadingView, 4);
        sViewsWithIds.put(R.id.retryReplyBtn, 5);
        sViewsWithIds.put(R.id.waitReplyLoadingView, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public AgentReplyLoadingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 7 because the slots run from 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AgentReplyLoadingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only one observable, uiState, is tracked, as local
        // field 0. The array slots are passed in the order the superclass constructor takes them,
        // not in slot order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag once the view has been captured, so the tag is not kept on a live
        // view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the catch-all flag. It replaces any pending bits rather than adding to
                // them, and because it lies inside the 0x7 mask, the next pass recomputes
                // everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending binding, including a bit set while another pass is
            // running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the only variable id this binding accepts. Any other id returns false, so the
        // caller can tell the variable was not applied.
        if (7 == variableId) {
            setAgentLoadingView((com.evbevio.xingliu.view.agent.AgentLoadingView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgentLoadingView(@Nullable com.evbevio.xingliu.view.agent.AgentLoadingView AgentLoadingView) {
        this.mAgentLoadingView = AgentLoadingView;
        synchronized(this) {
            // Flag 0x2 marks the variable itself. That bit falls inside the 0x7 mask, so a new
            // view object always causes the visibilities to be recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the ObservableInt registered through updateRegistration(0, ...)
                // in executeBindings. Any other local id is ignored.
                return onChangeAgentLoadingViewUiState((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgentLoadingViewUiState(androidx.databinding.ObservableInt AgentLoadingViewUiState, int fieldId) {
        // A fieldId of 0 stands for a change of the whole observable value. Any other fieldId
        // leaves the flags untouched and returns false.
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
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A change that arrives
            // during the pass sets fresh bits, which leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int agentLoadingViewUiStateGet = 0;
        com.evbevio.xingliu.view.agent.AgentLoadingView agentLoadingView = mAgentLoadingView;
        int agentLoadingViewUiStateInt10x0 = 0;
        int agentLoadingViewUiStateInt00x0 = 0;
        int agentLoadingViewUiStateInt20x0 = 0;
        androidx.databinding.ObservableInt agentLoadingViewUiState = null;
        boolean agentLoadingViewUiStateInt00 = false;
        boolean agentLoadingViewUiStateInt0 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxAgentLoadingViewUiStateInt1 = false;

        if ((dirtyFlags & 0x7L) != 0) {



                // If the loading view is null, uiState stays null and the state value defaults to
                // 0. For example, with a null view, mboundView1 becomes VISIBLE and the other two
                // become INVISIBLE.
                if (agentLoadingView != null) {
                    // read agentLoadingView.uiState
                    agentLoadingViewUiState = agentLoadingView.getUiState();
                }
                // Moves the listener to the current observable, or unregisters it when the
                // observable is null, so that changes to a stale uiState no longer mark this
                // binding dirty.
                updateRegistration(0, agentLoadingViewUiState);


                if (agentLoadingViewUiState != null) {
                    // read agentLoadingView.uiState.get()
                    agentLoadingViewUiStateGet = agentLoadingViewUiState.get();
                }


                // read (agentLoadingView.uiState.get()) == (1)
                androidxDatabindingViewDataBindingSafeUnboxAgentLoadingViewUiStateInt1 = (agentLoadingViewUiStateGet) == (1);
                // read (agentLoadingView.uiState.get()) == (0)
                agentLoadingViewUiStateInt0 = (agentLoadingViewUiStateGet) == (0);
                // read (agentLoadingView.uiState.get()) == (2)
                agentLoadingViewUiStateInt00 = (agentLoadingViewUiStateGet) == (2);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxAgentLoadingViewUiStateInt1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(agentLoadingViewUiStateInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(agentLoadingViewUiStateInt00) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (agentLoadingView.uiState.get()) == (1) ? View.VISIBLE : View.INVISIBLE
                agentLoadingViewUiStateInt00x0 = ((androidxDatabindingViewDataBindingSafeUnboxAgentLoadingViewUiStateInt1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read (agentLoadingView.uiState.get()) == (0) ? View.VISIBLE : View.INVISIBLE
                agentLoadingViewUiStateInt10x0 = ((agentLoadingViewUiStateInt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read (agentLoadingView.uiState.get()) == (2) ? View.VISIBLE : View.INVISIBLE
                agentLoadingViewUiStateInt20x0 = ((agentLoadingViewUiStateInt00) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // State 0 shows mboundView1, state 2 shows mboundView2 and state 1 shows mboundView3. For
        // example, uiState 2 makes only mboundView2 VISIBLE. A value outside 0 to 2, such as 5,
        // makes all three INVISIBLE, so the space they take in the layout is kept.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(agentLoadingViewUiStateInt10x0);
            this.mboundView2.setVisibility(agentLoadingViewUiStateInt20x0);
            this.mboundView3.setVisibility(agentLoadingViewUiStateInt00x0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agentLoadingView.uiState
        flag 1 (0x2L): agentLoadingView
        flag 2 (0x4L): null
    flag mapping end*/
}
