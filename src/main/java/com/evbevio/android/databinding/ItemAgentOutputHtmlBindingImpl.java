/*
 * Binds one agent output card that renders generated HTML, driving its views from an
 * AgentGenerateHtmlEntity and a nested card-title binding. Setting the entity or any of its five
 * observables sets a bit in mDirtyFlags and requests a rebind. executeBindings then recomputes
 * only the view properties whose bit mask overlaps the pending bits. Each pass re-registers
 * listeners on whatever observables the current entity returns, so later changes flow back through
 * onFieldChange as new dirty bits. All reads and writes of mDirtyFlags happen under the instance
 * lock, while view work happens outside it.
 */
package com.evbevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

public class ItemAgentOutputHtmlBindingImpl extends ItemAgentOutputHtmlBinding {

    /**
     * Eight binding slots: the card-title layout is included inside the view in slot 2, and its
     * binding object lands in slot 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"item_agent_output_card_title"},
            new int[] {7},
            new int[] {com.evbevio.android.R.layout.item_agent_output_card_title});
        // Null here means no view is bound only by its id; every view in the bindings array comes
        // from tags.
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

    /**
     * Collects the tagged views under root into an eight-slot array, indexed as described for
     * sIncludes, before the private constructor casts them into fields.
     */
    public ItemAgentOutputHtmlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAgentOutputHtmlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable fields, ids 0 to 5, which match the cases in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (com.evbevio.xingliu.view.agent.AgentCardGenerateHtmlView) bindings[5]
            , (com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding) bindings[7]
            );
        // Tags were only needed to find the views during mapping, so each mapped view's tag is
        // cleared.
        this.agentCardGenerateHtmlView.setTag(null);
        // Registers the nested title binding as local field 0, so its changes arrive at
        // onFieldChange case 0.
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
        // Schedules the first full bind, so views show entity state as soon as the entity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since every mask tested in executeBindings contains
                // 0x80, and this one bit already forces a full recompute.
                mDirtyFlags = 0x80L;
        }
        // The nested title binding keeps its own flags, so it must be invalidated separately.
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
        // Pending work in the nested title binding also counts, because executeBindings always
        // ends by running it.
        if (agentOutputCardTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the same id that setAgentOutputHtml passes to notifyPropertyChanged, and it is the
        // only id this binding accepts. Any other id returns false, so callers can tell the
        // variable was not handled.
        if (13 == variableId) {
            setAgentOutputHtml((com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateHtmlEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * There is no equality check, so setting the same entity again still marks bit 0x40 and
     * rebinds every entity-derived view.
     */
    public void setAgentOutputHtml(@Nullable com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateHtmlEntity AgentOutputHtml) {
        this.mAgentOutputHtml = AgentOutputHtml;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        agentOutputCardTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Bit map: 0x1 title binding, 0x2 can-expand, 0x4 html info, 0x8 expand, 0x10 loading,
        // 0x20 task error, 0x40 entity replaced, 0x80 invalidate all.
        switch (localFieldId) {
            case 0 :
                return onChangeAgentOutputCardTitle((com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding) object, fieldId);
            case 1 :
                return onChangeAgentOutputHtmlAgentCardIsCanExpand((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeAgentOutputHtmlHtmlInfo((androidx.databinding.ObservableField<com.evbevio.xingliu.data.api.agent.entity.GenerateHtmlStage.HtmlInfo>) object, fieldId);
            case 3 :
                return onChangeAgentOutputHtmlAgentCardExpand((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeAgentOutputHtmlAgentCardIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeAgentOutputHtmlTaskError((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgentOutputCardTitle(com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding AgentOutputCardTitle, int fieldId) {
        // Only fieldId 0, meaning the whole value changed, marks the field dirty. Other property
        // ids return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentOutputHtmlAgentCardIsCanExpand(androidx.databinding.ObservableBoolean AgentOutputHtmlAgentCardIsCanExpand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentOutputHtmlHtmlInfo(androidx.databinding.ObservableField<com.evbevio.xingliu.data.api.agent.entity.GenerateHtmlStage.HtmlInfo> AgentOutputHtmlHtmlInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentOutputHtmlAgentCardExpand(androidx.databinding.ObservableBoolean AgentOutputHtmlAgentCardExpand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentOutputHtmlAgentCardIsLoading(androidx.databinding.ObservableBoolean AgentOutputHtmlAgentCardIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentOutputHtmlTaskError(androidx.databinding.ObservableBoolean AgentOutputHtmlTaskError, int fieldId) {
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
        // Takes a snapshot and clears the flags under the lock. A change that arrives while views
        // are being updated then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateHtmlEntity agentOutputHtml = mAgentOutputHtml;
        java.lang.String agentOutputHtmlStringFormatAgentOutput = null;
        androidx.databinding.ObservableBoolean agentOutputHtmlAgentCardIsCanExpand = null;
        androidx.databinding.ObservableField<com.evbevio.xingliu.data.api.agent.entity.GenerateHtmlStage.HtmlInfo> agentOutputHtmlHtmlInfo = null;
        androidx.databinding.ObservableBoolean agentOutputHtmlAgentCardExpand = null;
        boolean agentOutputHtmlAgentCardIsCanExpandJavaLangObjectNull = false;
        androidx.databinding.ObservableBoolean agentOutputHtmlAgentCardIsLoading = null;
        java.lang.String jAVA_LANG_STRINGAgentOutputHtmlCardTitle = null;
        boolean agentOutputHtmlAgentCardExpandJavaLangObjectNull = false;
        boolean agentOutputHtmlAgentCardIsLoadingJavaLangObjectNull = false;
        int agentOutputHtmlAgentCardExpandViewGONEViewVISIBLE = 0;
        boolean agentOutputHtmlTaskErrorJavaLangObjectNull = false;
        androidx.databinding.ObservableBoolean agentOutputHtmlTaskError = null;
        java.lang.String agentOutputHtmlCardTitle = null;
        int agentOutputHtmlAgentCardBackground = 0;
        com.evbevio.xingliu.data.api.agent.entity.GenerateHtmlStage.HtmlInfo agentOutputHtmlHtmlInfoGet = null;
        android.graphics.drawable.Drawable agentOutputHtmlCardTitleIndicatorBg = null;
        int agentOutputHtmlTaskErrorViewVISIBLEViewGONE = 0;
        int agentOutputHtmlTaskErrorViewGONEViewVISIBLE = 0;

        // 0xfe is every bit except 0x1. A change only in the nested title binding skips reading
        // the entity, and the nested binding is still run at the end.
        if ((dirtyFlags & 0xfeL) != 0) {


            // 0xc2 = invalidate-all, entity replaced, or the can-expand observable fired. With a
            // null entity the observable stays null and the flag stays false.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (agentOutputHtml != null) {
                        // read agentOutputHtml.agentCardIsCanExpand
                        agentOutputHtmlAgentCardIsCanExpand = agentOutputHtml.getAgentCardIsCanExpand();
                    }
                    // Points listener slot 1 at the current entity's observable, so a replaced
                    // entity's old observable no longer feeds this binding.
                    updateRegistration(1, agentOutputHtmlAgentCardIsCanExpand);


                if((dirtyFlags & 0xc2L) != 0) {
                    if(agentOutputHtmlAgentCardIsCanExpand != null) {
                        // read agentOutputHtml.agentCardIsCanExpand.get()
                        agentOutputHtmlAgentCardIsCanExpandJavaLangObjectNull = agentOutputHtmlAgentCardIsCanExpand.get();
                    }
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (agentOutputHtml != null) {
                        // read agentOutputHtml.htmlInfo
                        agentOutputHtmlHtmlInfo = agentOutputHtml.getHtmlInfo();
                    }
                    updateRegistration(2, agentOutputHtmlHtmlInfo);


                if((dirtyFlags & 0xc4L) != 0) {
                    if(agentOutputHtmlHtmlInfo != null) {
                        // read agentOutputHtml.htmlInfo.get()
                        agentOutputHtmlHtmlInfoGet = agentOutputHtmlHtmlInfo.get();
                    }
                }
            }
            // Title, background, indicator and error text have no observables, so they refresh
            // only on 0x40 or 0x80. The error text is the agent_output_failed string formatted
            // with the card title.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (agentOutputHtml != null) {
                        // read agentOutputHtml.cardTitleIndicatorBg
                        agentOutputHtmlCardTitleIndicatorBg = agentOutputHtml.getCardTitleIndicatorBg();
                        // read agentOutputHtml.cardBackground
                        agentOutputHtmlAgentCardBackground = agentOutputHtml.getCardBackground();
                        // read agentOutputHtml.cardTitle
                        agentOutputHtmlCardTitle = agentOutputHtml.getCardTitle();
                    }


                    // read @string/agent_output_failed
                    agentOutputHtmlStringFormatAgentOutput = mboundView4.getResources().getString(R.string.agent_output_failed);
                    // read String.format(@string/agent_output_failed, agentOutputHtml.cardTitle)
                    jAVA_LANG_STRINGAgentOutputHtmlCardTitle = java.lang.String.format(agentOutputHtmlStringFormatAgentOutput, agentOutputHtmlCardTitle);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (agentOutputHtml != null) {
                        // read agentOutputHtml.agentCardExpand
                        agentOutputHtmlAgentCardExpand = agentOutputHtml.getAgentCardExpand();
                    }
                    updateRegistration(3, agentOutputHtmlAgentCardExpand);


                if((dirtyFlags & 0xc8L) != 0) {
                    if(agentOutputHtmlAgentCardExpand != null) {
                        // read agentOutputHtml.agentCardExpand.get()
                        agentOutputHtmlAgentCardExpandJavaLangObjectNull = agentOutputHtmlAgentCardExpand.get();
                    }
                    if((dirtyFlags & 0xc8L) != 0) {
                        // Example: expand true gives mboundView3 GONE, false or a null entity
                        // gives VISIBLE.
                        if(agentOutputHtmlAgentCardExpandJavaLangObjectNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read agentOutputHtml.agentCardExpand.get() ? View.GONE : View.VISIBLE
                        agentOutputHtmlAgentCardExpandViewGONEViewVISIBLE = ((agentOutputHtmlAgentCardExpandJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (agentOutputHtml != null) {
                        // read agentOutputHtml.agentCardIsLoading
                        agentOutputHtmlAgentCardIsLoading = agentOutputHtml.getAgentCardIsLoading();
                    }
                    updateRegistration(4, agentOutputHtmlAgentCardIsLoading);


                if((dirtyFlags & 0xd0L) != 0) {
                    if(agentOutputHtmlAgentCardIsLoading != null) {
                        // read agentOutputHtml.agentCardIsLoading.get()
                        agentOutputHtmlAgentCardIsLoadingJavaLangObjectNull = agentOutputHtmlAgentCardIsLoading.get();
                    }
                }
            }
            // Example: taskError true gives the HTML view and mboundView6 GONE and the error text
            // mboundView4 VISIBLE; false or a null entity gives the reverse.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (agentOutputHtml != null) {
                        // read agentOutputHtml.taskError
                        agentOutputHtmlTaskError = agentOutputHtml.getTaskError();
                    }
                    updateRegistration(5, agentOutputHtmlTaskError);


                if((dirtyFlags & 0xe0L) != 0) {
                    if(agentOutputHtmlTaskError != null) {
                        // read agentOutputHtml.taskError.get()
                        agentOutputHtmlTaskErrorJavaLangObjectNull = agentOutputHtmlTaskError.get();
                    }
                    if((dirtyFlags & 0xe0L) != 0) {
                        if(agentOutputHtmlTaskErrorJavaLangObjectNull) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read agentOutputHtml.taskError.get() ? View.GONE : View.VISIBLE
                        agentOutputHtmlTaskErrorViewGONEViewVISIBLE = ((agentOutputHtmlTaskErrorJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read agentOutputHtml.taskError.get() ? View.VISIBLE : View.GONE
                        agentOutputHtmlTaskErrorViewVISIBLEViewGONE = ((agentOutputHtmlTaskErrorJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // View updates run outside the lock, each guarded by the same mask that computed its
        // value, so values left at their defaults are never applied for bits that are not pending.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.agentCardGenerateHtmlView.setVisibility(agentOutputHtmlTaskErrorViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(agentOutputHtmlTaskErrorViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(agentOutputHtmlTaskErrorViewGONEViewVISIBLE);
        }
        // Passes the unwrapped HtmlInfo, which may be null, to the shared binding adapter that
        // fills the HTML view.
        if ((dirtyFlags & 0xc4L) != 0) {

            com.evbevio.xingliu.view.agent.AgentViewBindingAdapter.agentHtmlInfo(this.agentCardGenerateHtmlView, agentOutputHtmlHtmlInfoGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Hands the same entity to the nested title binding, which formats the title row
            // itself.
            this.agentOutputCardTitle.setAgentOutputCard(agentOutputHtml);
            this.mboundView0.setCardBackgroundColor(agentOutputHtmlAgentCardBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, agentOutputHtmlCardTitleIndicatorBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, jAVA_LANG_STRINGAgentOutputHtmlCardTitle);
        }
        // The expand flag is applied both to the card and, inverted, to the indicator view
        // mboundView3.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView0.setAgentCardExpand(agentOutputHtmlAgentCardExpandJavaLangObjectNull);
            this.mboundView3.setVisibility(agentOutputHtmlAgentCardExpandViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.mboundView0.setAgentCardIsCanExpand(agentOutputHtmlAgentCardIsCanExpandJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Example: if only loading toggles, mDirtyFlags is 0x10, so only this block and the
            // loading read above run; 0x10 misses every other mask.
            this.mboundView1.setShimmerStart(agentOutputHtmlAgentCardIsLoadingJavaLangObjectNull);
        }
        // Always runs last so the nested title binding applies its own pending changes, including
        // those set by setAgentOutputCard above.
        executeBindingsOn(agentOutputCardTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
