/*
 * Binds one plan step to a row: the icon follows the step's observable planState, and two
 * TextViews show its plan's tool name and description. Three dirty bits steer executeBindings: 0x1
 * when the observed state fires, 0x2 when setPlanInfo replaces the step, and 0x4 for a full
 * rebind. As a result, a state change only swaps the icon, while a new step also rewrites both
 * texts. The constructor captures the four tagged views before invalidateAll schedules the first
 * pass.
 */
package com.evbevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evbevio.android.R;
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentPlanEntity;

/**
 * One plan step: a state icon that follows planInfo.planState, the step's tool name and its
 * description.
 */
public class ItemPlanStageLayoutBindingImpl extends ItemPlanStageLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, slots 1 to 3 are tagged views; none is found by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ItemPlanStageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPlanStageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, local id 0, which holds planInfo.planState.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 2 is set, yet both masks in executeBindings, 0x7 and 0x6, include it,
                // so a full rebind recomputes the icon and both texts.
                mDirtyFlags = 0x4L;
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
        // Variable id 25 is planInfo. Any other id returns false.
        if (25 == variableId) {
            // A non-null value of another type passed with id 25 fails this cast with
            // ClassCastException.
            setPlanInfo((AgentPlanEntity.PlanInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlanInfo(@Nullable AgentPlanEntity.PlanInfo PlanInfo) {
        this.mPlanInfo = PlanInfo;
        synchronized(this) {
            // Marks the step as replaced before requesting the rebind, so the scheduled pass sees
            // 0x2 and rereads the plan texts as well as the state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable registered in executeBindings, so any other local
                // id returns false.
                return onChangePlanInfoPlanState((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlanInfoPlanState(ObservableInt PlanInfoPlanState, int fieldId) {
        // ObservableInt.set reports through notifyChange with field id 0. Returning true asks the
        // library to schedule a rebind, which then runs with only 0x1 set.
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
            // Reads and clears the flags under the lock, then computes outside it. A change that
            // lands mid-pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AgentPlanEntity.PlanInfo planInfo = mPlanInfo;
        ObservableInt planInfoPlanState = null;
        int planInfoPlanStateGet = 0;
        int planStateIcon = 0;
        java.lang.String planInfoPlanToolNameTranslate = null;
        java.lang.String planInfoPlanToolDescription = null;

        // 0x7: the state changed, the step was replaced, or a full rebind was requested.
        if ((dirtyFlags & 0x7L) != 0) {

                if (planInfo != null) {
                    // read planInfo.planState
                    planInfoPlanState = planInfo.getPlanState();
                }
                // Moves the slot 0 listener onto the current planState, dropping the old step's.
                // With null it only drops it, so a replaced step stops driving this row.
                updateRegistration(0, planInfoPlanState);

                // When planInfo or its planState is null the value stays 0, and the icon chain
                // below compares 0 against the state constants.
                if (planInfoPlanState != null) {
                    // read planInfo.planState.get()
                    planInfoPlanStateGet = planInfoPlanState.get();
                }
                // not started, executing, complete
                planStateIcon = planInfoPlanStateGet == AgentPlanEntity.PlanInfo.PLAN_STATE_COMPLETE ? R.drawable.ic_agent_plan_stage_complete
                        : planInfoPlanStateGet == AgentPlanEntity.PlanInfo.PLAN_STATE_EXECUTING ? R.drawable.ic_agent_plan_stage_executing
                        : R.drawable.ic_agent_plan_stage_un_start;
            // 0x6 is a subset of 0x7, so the texts are read only for a new step or a full rebind,
            // never for a bare state change.
            if ((dirtyFlags & 0x6L) != 0) {

                    // With no step or no plan, both strings stay null and are passed to setText as
                    // null.
                    if (planInfo != null && planInfo.getPlan() != null) {
                        // read planInfo.plan.toolNameTranslate / toolDescription
                        planInfoPlanToolNameTranslate = planInfo.getPlan().getToolNameTranslate();
                        planInfoPlanToolDescription = planInfo.getPlan().getToolDescription();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

                // Example: dirtyFlags 0x1 from a state change enters only this branch, so the icon
                // updates and the texts keep what they showed.
                this.mboundView1.setImageResource(planStateIcon);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView2, planInfoPlanToolNameTranslate);
                TextViewBindingAdapter.setText(this.mboundView3, planInfoPlanToolDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): planInfo.planState
        flag 1 (0x2L): planInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
