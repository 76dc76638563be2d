/*
 * Binds an AgentGenerateSvgEntity to the SVG output card: a root AgentCardExpandView, a shimmer
 * wrapper, a title indicator, a failure message, the SVG image list, a bottom shadow and an
 * included card-title binding. Setting the entity or calling invalidateAll marks bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes those bits, reads the entity's
 * observable fields, re-registers listeners on them and pushes the computed values into the views.
 * When a registered observable changes, onFieldChange sets that field's bit, so the next pass
 * recomputes only the views that depend on it. The included title binding is invalidated, checked
 * for pending work and executed together with this one.
 */
package com.evbevio.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evbevio.android.BR;
import com.evbevio.android.R;
import com.evbevio.xingliu.data.api.agent.entity.GenerateSvgImageStage;
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateSvgEntity;
import com.evbevio.xingliu.view.agent.AgentViewBindingAdapter;

public class ItemAgentOutputSvgBindingImpl extends ItemAgentOutputSvgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine views are mapped. View index 2 (the ConstraintLayout) holds the card-title layout,
        // and its binding lands in slot 8 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"item_agent_output_card_title"},
            new int[] {8},
            new int[] {R.layout.item_agent_output_card_title});
        // No views are looked up by id alone, so every view reference here comes from the bindings
        // array.
        sViewsWithIds = null;
    }
    /**
     * Root of the item; it receives the card background colour and the expand and can-expand
     * states.
     */
    @NonNull
    private final com.evbevio.xingliu.view.agent.AgentCardExpandView mboundView0;
    /**
     * Shimmer wrapper whose animation follows agentCardIsLoading.
     */
    @NonNull
    private final com.evbevio.xingliu.component.uicomponent.shimmer.ShimmerFrameLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Title indicator: its background comes from cardTitleIndicatorBg and it is hidden while the
     * card is expanded.
     */
    @NonNull
    private final android.view.View mboundView3;
    /**
     * Failure message, shown only while taskError is true.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Takes the image list's visibility, so it is hidden whenever taskError is true.
     */
    @NonNull
    private final android.view.View mboundView6;
    /**
     * Bottom shadow, visible only when the card can expand and is collapsed.
     */
    @NonNull
    private final android.view.View mboundView7;

    public ItemAgentOutputSvgBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy and fills a nine-slot array indexed by the tags
        // the layout gives its views; the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAgentOutputSvgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable slots, matching ids 0 to 5 in onFieldChange. Slot 5
        // is the SVG image list and slot 8 is the included title binding.
        super(bindingComponent, root, 6
            , (com.evbevio.xingliu.view.agent.AgentCardSvgImageView) bindings[5]
            , (com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding) bindings[8]
            );
        // The tags only served to locate views during mapping, so they are cleared now that the
        // references are held.
        this.agentCardImageListView.setTag(null);
        // Links the included title binding to this one as its container.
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
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Starts with every value out of date, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x80 is part of every mask that executeBindings tests, so this forces every block to
        // recompute. Overwriting instead of OR-ing drops other pending bits, which 0x80 already
        // covers.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The child is invalidated as well, so its views are refilled in the same pass.
        agentOutputCardTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any bit remains here or in the included title binding.
        synchronized(this) {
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
        // 17 is the id that setAgentOutputSvg also passes to notifyPropertyChanged. It is the only
        // variable this binding accepts; any other id returns false and changes nothing.
        if (17 == variableId) {
            setAgentOutputSvg((com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateSvgEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgentOutputSvg(@Nullable com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateSvgEntity AgentOutputSvg) {
        // The field is written before the dirty bit is set, and executeBindings reads it only
        // after taking the bits, so the pass that sees 0x40 also sees the new entity.
        this.mAgentOutputSvg = AgentOutputSvg;
        synchronized(this) {
            // 0x40 appears in every mask of executeBindings, so a new entity recomputes every
            // view.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner keeps the included title binding on the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        agentOutputCardTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration slots in executeBindings: 0 expand, 2 can-expand,
        // 3 svgInfo, 4 taskError, 5 loading. Slot 1 is the title binding. A true result means a
        // rebind is needed; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeAgentOutputSvgAgentCardExpand((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAgentOutputCardTitle((com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding) object, fieldId);
            case 2 :
                return onChangeAgentOutputSvgAgentCardIsCanExpand((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeAgentOutputSvgSvgInfo((androidx.databinding.ObservableField<com.evbevio.xingliu.data.api.agent.entity.GenerateSvgImageStage.SvgImageInfo>) object, fieldId);
            case 4 :
                return onChangeAgentOutputSvgTaskError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeAgentOutputSvgAgentCardIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgentOutputSvgAgentCardExpand(androidx.databinding.ObservableBoolean AgentOutputSvgAgentCardExpand, int fieldId) {
        // Only a whole-object change (BR._all) marks a bit; a change reported for a specific
        // property id returns false and triggers no rebind. The handlers below follow the same
        // rule with bits 0x2, 0x4, 0x8, 0x10 and 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentOutputCardTitle(com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding AgentOutputCardTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentOutputSvgAgentCardIsCanExpand(androidx.databinding.ObservableBoolean AgentOutputSvgAgentCardIsCanExpand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentOutputSvgSvgInfo(androidx.databinding.ObservableField<com.evbevio.xingliu.data.api.agent.entity.GenerateSvgImageStage.SvgImageInfo> AgentOutputSvgSvgInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentOutputSvgTaskError(androidx.databinding.ObservableBoolean AgentOutputSvgTaskError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentOutputSvgAgentCardIsLoading(androidx.databinding.ObservableBoolean AgentOutputSvgAgentCardIsLoading, int fieldId) {
        if (fieldId == BR._all) {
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
        // Bits are read and cleared in one locked step. A change that arrives while the views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once and used by every block below. When it is null, each value keeps its default
        // (false, 0 or null) and that default is what reaches the views.
        AgentGenerateSvgEntity agentOutputSvg = mAgentOutputSvg;
        ObservableBoolean agentOutputSvgAgentCardExpand = null;
        boolean agentOutputSvgAgentCardExpandGet = false;
        int agentCardExpandVisibility = 0;
        boolean maxloadingbar = false;
        boolean cardBottomShadowVisible = false;
        int cardBottomShadowVisibility = 0;
        GenerateSvgImageStage.SvgImageInfo agentCardImageListViewAgentOutputSvgSvgInfoGet = null;
        int agentCardImageListViewViewGONEViewVISIBLETaskErrorJavaLangObjectNullBooleanFalseMAgentOutputSvgTaskErrorGet = 0;
        int failureLayoutViewVISIBLEViewGONETaskErrorJavaLangObjectNullBooleanFalseMAgentOutputSvgTaskErrorGet = 0;
        boolean maxloadingbarAgentOutputSvgAgentCardIsLoadingGet = false;
        int agentOutputSvgCardBackground = 0;
        Drawable agentOutputSvgCardBottomShadowGet = null;
        Drawable agentOutputSvgCardTitleIndicatorBgGet = null;
        String stringFormatAgentOutputFailedAgentOutputSvgCardTitle = null;

        // 0xfd covers every source bit except 0x2, so a change reported only by the title binding
        // skips all reads here.
        if ((dirtyFlags & 0xfdL) != 0) {

                // Each mask combines one input with the entity bit (0x40) and the invalidate bit
                // (0x80): 0xc1 expand, 0xc0 entity only, 0xc5 can-expand or expand, 0xc8 svgInfo,
                // 0xd0 taskError, 0xe0 loading.
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (agentOutputSvg != null) {
                            // read agentOutputSvg.agentCardExpand
                            agentOutputSvgAgentCardExpand = agentOutputSvg.getAgentCardExpand();
                        }
                        // Registering on every pass moves the listener to the current entity's
                        // observable. With null the slot holds no listener, so a replaced entity
                        // no longer triggers rebinds.
                        updateRegistration(0, agentOutputSvgAgentCardExpand);

                        if (agentOutputSvgAgentCardExpand != null) {
                            // read agentOutputSvg.agentCardExpand.get()
                            agentOutputSvgAgentCardExpandGet = agentOutputSvgAgentCardExpand.get();
                        }
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(agentOutputSvgAgentCardExpandGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                        // read agentOutputSvg.agentCardExpand.get() ? View.GONE : View.VISIBLE
                        agentCardExpandVisibility = ((agentOutputSvgAgentCardExpandGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // These values have no observable of their own, so they change only when the
                // entity is replaced or everything is invalidated.
                if ((dirtyFlags & 0xc0L) != 0) {
                        // The failure text is the agent_output_failed string, taken from the
                        // TextView's resources and formatted with the card title.
                        String agentOutputSvgCardTitle = null;

                        if (agentOutputSvg != null) {
                            agentOutputSvgCardBottomShadowGet = agentOutputSvg.getCardBottomShadow();
                            agentOutputSvgCardTitleIndicatorBgGet = agentOutputSvg.getCardTitleIndicatorBg();
                            agentOutputSvgCardBackground = agentOutputSvg.getCardBackground();
                            agentOutputSvgCardTitle = agentOutputSvg.getCardTitle();
                        }

                        // read String.format(mboundView4.getResources().getString(R.string.agent_output_failed),agentOutputSvg.cardTitle)
                        stringFormatAgentOutputFailedAgentOutputSvgCardTitle = java.lang.String.format(mboundView4.getResources().getString(R.string.agent_output_failed), agentOutputSvgCardTitle);
                }
                if ((dirtyFlags & 0xc5L) != 0) {
                        ObservableBoolean agentOutputSvgAgentCardIsCanExpand = null;

                        if (agentOutputSvg != null) {
                            // read agentOutputSvg.agentCardIsCanExpand
                            agentOutputSvgAgentCardIsCanExpand = agentOutputSvg.getAgentCardIsCanExpand();
                        }
                        updateRegistration(2, agentOutputSvgAgentCardIsCanExpand);

                        if (agentOutputSvgAgentCardIsCanExpand != null) {
                            // read agentOutputSvg.agentCardIsCanExpand.get()
                            maxloadingbar = agentOutputSvgAgentCardIsCanExpand.get();
                        }
                    // The can-expand result is kept in maxloadingbar. Bit 0x20000 (true) or
                    // 0x10000 (false) is set on the local copy and selects the bottom-shadow
                    // branch below.
                    if((dirtyFlags & 0xc5L) != 0) {
                        if(maxloadingbar) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                }
                // The current SvgImageInfo, possibly null, is handed to the image list adapter
                // later.
                if ((dirtyFlags & 0xc8L) != 0) {
                        ObservableField<GenerateSvgImageStage.SvgImageInfo> agentOutputSvgSvgInfoGet = null;

                        if (agentOutputSvg != null) {
                            // read agentOutputSvg.svgInfo
                            agentOutputSvgSvgInfoGet = agentOutputSvg.getSvgInfo();
                        }
                        updateRegistration(3, agentOutputSvgSvgInfoGet);

                        if (agentOutputSvgSvgInfoGet != null) {
                            // read agentOutputSvg.svgInfo.get()
                            agentCardImageListViewAgentOutputSvgSvgInfoGet = agentOutputSvgSvgInfoGet.get();
                        }
                }
                // A null entity or a null taskError counts as false. Then the image list and its
                // companion view are VISIBLE and the failure message is GONE; true gives the
                // reverse.
                if ((dirtyFlags & 0xd0L) != 0) {
                        ObservableBoolean agentOutputSvgTaskError = null;
                        boolean taskErrorJavaLangObjectNullBooleanFalseMAgentOutputSvgTaskErrorGet = false;

                        if (agentOutputSvg != null) {
                            // read agentOutputSvg.taskError
                            agentOutputSvgTaskError = agentOutputSvg.getTaskError();
                        }
                        updateRegistration(4, agentOutputSvgTaskError);

                        if (agentOutputSvgTaskError != null) {
                            // read agentOutputSvg.taskError.get()
                            taskErrorJavaLangObjectNullBooleanFalseMAgentOutputSvgTaskErrorGet = agentOutputSvgTaskError.get();
                        }

                    if((dirtyFlags & 0xd0L) != 0) {
                        if(taskErrorJavaLangObjectNullBooleanFalseMAgentOutputSvgTaskErrorGet) {
                                dirtyFlags |= 0x2000L;
                                        dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                        dirtyFlags |= 0x4000L;
                        }
                    }

                        // read agentOutputSvg.taskError.get() ? View.GONE : View.VISIBLE
                        agentCardImageListViewViewGONEViewVISIBLETaskErrorJavaLangObjectNullBooleanFalseMAgentOutputSvgTaskErrorGet = ((taskErrorJavaLangObjectNullBooleanFalseMAgentOutputSvgTaskErrorGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read agentOutputSvg.taskError.get() ? View.VISIBLE : View.GONE
                        failureLayoutViewVISIBLEViewGONETaskErrorJavaLangObjectNullBooleanFalseMAgentOutputSvgTaskErrorGet = ((taskErrorJavaLangObjectNullBooleanFalseMAgentOutputSvgTaskErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The loading flag only drives the shimmer; a null source means false.
                if ((dirtyFlags & 0xe0L) != 0) {
                        ObservableBoolean agentOutputSvgAgentCardIsLoading = null;

                        if (agentOutputSvg != null) {
                            // read agentOutputSvg.agentCardIsLoading
                            agentOutputSvgAgentCardIsLoading = agentOutputSvg.getAgentCardIsLoading();
                        }
                        updateRegistration(5, agentOutputSvgAgentCardIsLoading);

                        if (agentOutputSvgAgentCardIsLoading != null) {
                            // read agentOutputSvg.agentCardIsLoading.get()
                            maxloadingbarAgentOutputSvgAgentCardIsLoadingGet = agentOutputSvgAgentCardIsLoading.get();
                        }
                }
        }
        // the card can expand: the bottom shadow depends on whether it is expanded
        if ((dirtyFlags & 0x20000L) != 0)  {
                    // Reached only when can-expand was true in this pass. Expand is read again
                    // because a change only to can-expand (0x4) skips the 0xc1 block, which would
                    // leave the expand value at its default.
                    if (agentOutputSvg != null) {
                        // read agentOutputSvg.agentCardExpand
                        agentOutputSvgAgentCardExpand = agentOutputSvg.getAgentCardExpand();
                    }
                    updateRegistration(0, agentOutputSvgAgentCardExpand);

                    if (agentOutputSvgAgentCardExpand != null) {
                        // read agentOutputSvg.agentCardExpand.get()
                        agentOutputSvgAgentCardExpandGet = agentOutputSvgAgentCardExpand.get();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(agentOutputSvgAgentCardExpandGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // When the card can expand, the shadow shows only while the card is collapsed.
                cardBottomShadowVisible = !agentOutputSvgAgentCardExpandGet;
        }

        if ((dirtyFlags & 0xc5L) != 0) {
                // Trace: can-expand true and expand false gives cardBottomShadowVisible true and
                // VISIBLE. Can-expand false skips the block above, so the value stays false and
                // gives GONE whatever the expand state is.
                if (!maxloadingbar) {
                        cardBottomShadowVisible = false;
                }
                if(cardBottomShadowVisible) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }

                // read agentOutputSvg.agentCardIsCanExpand.get() && !agentOutputSvg.agentCardExpand.get() ? View.VISIBLE : View.GONE
                cardBottomShadowVisibility = ((cardBottomShadowVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The error state drives three views together: the image list and view 6 share one
        // visibility and the failure text takes the opposite.
        if ((dirtyFlags & 0xd0L) != 0) {
                this.agentCardImageListView.setVisibility(agentCardImageListViewViewGONEViewVISIBLETaskErrorJavaLangObjectNullBooleanFalseMAgentOutputSvgTaskErrorGet);
                this.mboundView4.setVisibility(failureLayoutViewVISIBLEViewGONETaskErrorJavaLangObjectNullBooleanFalseMAgentOutputSvgTaskErrorGet);
                this.mboundView6.setVisibility(agentCardImageListViewViewGONEViewVISIBLETaskErrorJavaLangObjectNullBooleanFalseMAgentOutputSvgTaskErrorGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                // The adapter receives the image list view and the info; a null info is passed
                // through unchanged.
                AgentViewBindingAdapter.agentSvgInfo(this.agentCardImageListView, agentCardImageListViewAgentOutputSvgSvgInfoGet);
        }
        // Entity-level values: the title binding gets the whole entity, the root gets the
        // background colour (0 when the entity is null), and views 3 and 7 get drawables that may
        // be null.
        if ((dirtyFlags & 0xc0L) != 0) {
                this.agentOutputCardTitle.setAgentOutputCard(agentOutputSvg);
                this.mboundView0.setCardBackgroundColor(agentOutputSvgCardBackground);
                ViewBindingAdapter.setBackground(this.mboundView3, agentOutputSvgCardTitleIndicatorBgGet);
                TextViewBindingAdapter.setText(this.mboundView4, stringFormatAgentOutputFailedAgentOutputSvgCardTitle);
                ViewBindingAdapter.setBackground(this.mboundView7, agentOutputSvgCardBottomShadowGet);
        }
        // The root's expand state and the indicator's visibility come from the same expand value.
        if ((dirtyFlags & 0xc1L) != 0) {
                this.mboundView0.setAgentCardExpand(agentOutputSvgAgentCardExpandGet);
                this.mboundView3.setVisibility(agentCardExpandVisibility);
        }
        // 0xc4 leaves out 0x1 because the root's can-expand value does not depend on expand,
        // unlike the shadow visibility, which uses 0xc5.
        if ((dirtyFlags & 0xc4L) != 0) {
                this.mboundView0.setAgentCardIsCanExpand(maxloadingbar);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
                // The shimmer runs while agentCardIsLoading is true.
                this.mboundView1.setShimmerStart(maxloadingbarAgentOutputSvgAgentCardIsLoadingGet);
        }
        if ((dirtyFlags & 0xc5L) != 0) {
                // Applies the shadow visibility worked out from both can-expand and expand.
                this.mboundView7.setVisibility(cardBottomShadowVisibility);
        }
        // Runs the title binding's pending work in this same pass, after it received the entity
        // above.
        executeBindingsOn(agentOutputCardTitle);
    }
    /**
     * Bits 0x1 to 0x80 are the sources described in the handlers and setters; higher bits exist
     * only on the local copy inside executeBindings. The all-ones start value is replaced with
     * 0x80 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
