/*
 * Drives the item_agent_output_only_tool row from two inputs. The AgentOutputBaseEntity's
 * taskError observable switches between a failure message and the plain tool name. The
 * IAgentOutputOnlyTool supplies the icon, the name and an agentCardIsLoading observable that feeds
 * a shimmer layout. Setters and observable callbacks only OR bits into mDirtyFlags under the lock
 * and request a rebind. executeBindings takes and clears the bits and checks three masks, so each
 * group of views is recomputed only when one of its inputs changed.
 */
package com.evbevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evbevio.android.BR;
import com.evbevio.android.R;

public class ItemAgentOutputOnlyToolBindingImpl extends ItemAgentOutputOnlyToolBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Receives agentCardIsLoading through setShimmerStart.
     */
    @NonNull
    private final com.evbevio.xingliu.component.uicomponent.shimmer.ShimmerFrameLayout mboundView2;
    /**
     * Shows the formatted failure text and is VISIBLE only while taskError is true.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows the bare tool name; its visibility is the opposite of mboundView3's.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemAgentOutputOnlyToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five bound views, indexed 0 to 4, are collected and handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAgentOutputOnlyToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, 0 for agentCardIsLoading and 1 for taskError, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.evbevio.xingliu.component.uicomponent.shimmer.ShimmerFrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes all three masks (0x16, 0x19 and 0x18), so every view is
                // rebound.
                mDirtyFlags = 0x10L;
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
        // Ids 11 and 16 are the ones the two setters report through notifyPropertyChanged; any
        // other id returns false.
        if (11 == variableId) {
            setAgentOutputBaseEntity((com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentOutputBaseEntity) variable);
        }
        else if (16 == variableId) {
            setAgentOutputOnlyTool((com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputOnlyTool) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgentOutputBaseEntity(@Nullable com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentOutputBaseEntity AgentOutputBaseEntity) {
        this.mAgentOutputBaseEntity = AgentOutputBaseEntity;
        synchronized(this) {
            // 0x4 is only in mask 0x16, so a new base entity re-reads taskError and the two
            // visibilities but not the icon, name or shimmer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setAgentOutputOnlyTool(@Nullable com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputOnlyTool AgentOutputOnlyTool) {
        this.mAgentOutputOnlyTool = AgentOutputOnlyTool;
        synchronized(this) {
            // 0x8 is in masks 0x19 and 0x18, so a new tool refreshes the icon, name, failure text
            // and shimmer state but not the visibilities.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings; an unknown slot
        // returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeAgentOutputOnlyToolAgentCardIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAgentOutputBaseEntityTaskError((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgentOutputOnlyToolAgentCardIsLoading(androidx.databinding.ObservableBoolean agentOutputOnlyToolAgentCardIsLoading, int fieldId) {
        // Only whole-object notifications (BR._all) set a bit; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentOutputBaseEntityTaskError(androidx.databinding.ObservableBoolean agentOutputBaseEntityTaskError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so that bits set during this pass survive to the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentOutputBaseEntity agentOutputBaseEntity = mAgentOutputBaseEntity;
        java.lang.String stringValueOf = null;
        int agentOutputBaseEntityTaskErrorViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean agentOutputBaseEntityTaskError = null;
        boolean agentOutputBaseEntityTaskErrorGet = false;
        int agentOutputBaseEntityTaskErrorViewVISIBLEViewGONE = 0;
        boolean agentOutputOnlyToolAgentCardIsLoadingGet = false;
        java.lang.String agentOutputOnlyToolToolName = null;
        androidx.databinding.ObservableBoolean agentOutputOnlyToolAgentCardIsLoading = null;
        com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputOnlyTool agentOutputOnlyTool = mAgentOutputOnlyTool;
        android.graphics.drawable.Drawable agentOutputOnlyToolToolIcon = null;

        // 0x16 is 0x2 | 0x4 | 0x10: taskError changed, the base entity was replaced, or a full
        // invalidate.
        if ((dirtyFlags & 0x16L) != 0) {


            if ((dirtyFlags & 0x16L) != 0) {

                    if (agentOutputBaseEntity != null) {
                        // read agentOutputBaseEntity.taskError
                        agentOutputBaseEntityTaskError = agentOutputBaseEntity.getTaskError();
                    }
                    // Registers the current taskError, or null when there is no entity, in slot 1,
                    // so its later flips come back as bit 0x2.
                    updateRegistration(1, agentOutputBaseEntityTaskError);


                    // A null entity or observable leaves taskErrorGet false, which hides
                    // mboundView3 and shows mboundView4.
                    if (agentOutputBaseEntityTaskError != null) {
                        // read agentOutputBaseEntity.taskError.get()
                        agentOutputBaseEntityTaskErrorGet = agentOutputBaseEntityTaskError.get();
                    }
                if((dirtyFlags & 0x16L) != 0) {
                    if(agentOutputBaseEntityTaskErrorGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read agentOutputBaseEntity.taskError.get() ? View.GONE : View.VISIBLE
                    agentOutputBaseEntityTaskErrorViewGONEViewVISIBLE = ((agentOutputBaseEntityTaskErrorGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read agentOutputBaseEntity.taskError.get() ? View.VISIBLE : View.GONE
                    agentOutputBaseEntityTaskErrorViewVISIBLEViewGONE = ((agentOutputBaseEntityTaskErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0x19 is 0x1 | 0x8 | 0x10. For example, when agentCardIsLoading fires, only 0x1 is set;
        // it passes here but fails 0x18, so only the shimmer updates and the string is not
        // re-formatted.
        if ((dirtyFlags & 0x19L) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (agentOutputOnlyTool != null) {
                        // read agentOutputOnlyTool.agentCardIsLoading
                        agentOutputOnlyToolAgentCardIsLoading = agentOutputOnlyTool.getAgentCardIsLoading();
                    }
                    updateRegistration(0, agentOutputOnlyToolAgentCardIsLoading);


                    if (agentOutputOnlyToolAgentCardIsLoading != null) {
                        // read agentOutputOnlyTool.agentCardIsLoading.get()
                        agentOutputOnlyToolAgentCardIsLoadingGet = agentOutputOnlyToolAgentCardIsLoading.get();
                    }
            }
            // 0x18 is 0x8 | 0x10, so only a new tool or a full invalidate re-reads the name and
            // icon, since neither is observed.
            if ((dirtyFlags & 0x18L) != 0) {

                    // With a null tool, the name and icon stay null and the failure text is
                    // formatted with a null name.
                    if (agentOutputOnlyTool != null) {
                        // read agentOutputOnlyTool.toolName
                        agentOutputOnlyToolToolName = agentOutputOnlyTool.getToolName();
                        // read agentOutputOnlyTool.toolIcon
                        agentOutputOnlyToolToolIcon = agentOutputOnlyTool.getToolIcon();
                    }


                    // read String.format(@string/agent_output_failed, agentOutputOnlyTool.toolName)
                    stringValueOf = java.lang.String.format(mboundView3.getResources().getString(R.string.agent_output_failed), agentOutputOnlyToolToolName);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The icon, failure text and name change together because they share the 0x18
            // condition.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, agentOutputOnlyToolToolIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, agentOutputOnlyToolToolName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Receives false whenever the tool or its loading observable is null.
            this.mboundView2.setShimmerStart(agentOutputOnlyToolAgentCardIsLoadingGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // taskError true gives mboundView3 VISIBLE and mboundView4 GONE; false gives the
            // reverse.
            this.mboundView3.setVisibility(agentOutputBaseEntityTaskErrorViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(agentOutputBaseEntityTaskErrorViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agentOutputOnlyTool.agentCardIsLoading
        flag 1 (0x2L): agentOutputBaseEntity.taskError
        flag 2 (0x4L): agentOutputBaseEntity
        flag 3 (0x8L): agentOutputOnlyTool
        flag 4 (0x10L): null
        flag 5 (0x20L): agentOutputBaseEntity.taskError.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): agentOutputBaseEntity.taskError.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): agentOutputBaseEntity.taskError.get() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): agentOutputBaseEntity.taskError.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
