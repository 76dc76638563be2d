/*
 * Binds an agent output card that shows a grid of images to three variables: a card description,
 * an image holder and a base entity with a task error flag. Setters and observable callbacks only
 * OR bits into mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those
 * bits, reads the current values, derives visibility and text, and pushes them onto the views and
 * the included title binding. Bits 0x1 to 0x20 match the six observed slots, 0x40 to 0x100 the
 * three setters, and 0x200 a full invalidation. Higher bits record which way a condition went
 * within one pass.
 */
package com.evbevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evbevio.android.R;

public class ItemAgentOutputImageInsightBindingImpl extends ItemAgentOutputImageInsightBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven views are mapped; the view at index 2 hosts the included title layout, and that
        // layout's binding lands at index 10 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, 
            new String[] {"item_agent_output_card_title"},
            new int[] {10},
            new int[] {com.evbevio.android.R.layout.item_agent_output_card_title});
        // No views are looked up by id alone; every view comes from a layout tag.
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
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.view.View mboundView9;

    /**
     * Public entry: maps the tagged views of root into an eleven-slot array before delegating to
     * the private constructor.
     */
    public ItemAgentOutputImageInsightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemAgentOutputImageInsightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local observation slots are reserved, matching the cases in onFieldChange. Slots 5,
        // 10 and 6 fill the base class's image list, title binding and collapse button fields.
        super(bindingComponent, root, 6
            , (com.evbevio.xingliu.view.agent.AgentCardImageListView) bindings[5]
            , (com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding) bindings[10]
            , (com.ruffian.library.widget.RFrameLayout) bindings[6]
            );
        // Clearing tags drops the layout markers once each view has been mapped.
        this.agentCardImageListView.setTag(null);
        // Registers the title binding as slot 0, so its changes reach onFieldChange.
        setContainedBinding(this.agentOutputCardTitle);
        this.flCollapseCardBtn.setTag(null);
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
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so every view gets a value before it is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x200 alone passes every mask that
                // executeBindings builds from input bits.
                mDirtyFlags = 0x200L;
        }
        // The included title binding is invalidated too, since it keeps its own flags.
        agentOutputCardTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included title binding also counts.
        if (agentOutputCardTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id routes to the setter for the matching variable, and that setter reports the same
        // id back through notifyPropertyChanged.
        if (12 == variableId) {
            setAgentOutputCard((com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputCard) variable);
        }
        else if (14 == variableId) {
            setAgentOutputImages((com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputImages) variable);
        }
        else if (11 == variableId) {
            setAgentOutputBaseEntity((com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentOutputBaseEntity) variable);
        }
        else {
            // Unknown ids are left alone and reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    public void setAgentOutputCard(@Nullable com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputCard AgentOutputCard) {
        this.mAgentOutputCard = AgentOutputCard;
        synchronized(this) {
            // Bit 0x40 marks the card as changed; every block that reads the card tests a mask
            // that holds it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        // The rebind is only requested here; the views change when executeBindings runs.
        super.requestRebind();
    }
    public void setAgentOutputImages(@Nullable com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputImages AgentOutputImages) {
        this.mAgentOutputImages = AgentOutputImages;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setAgentOutputBaseEntity(@Nullable com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentOutputBaseEntity AgentOutputBaseEntity) {
        this.mAgentOutputBaseEntity = AgentOutputBaseEntity;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included title binding observes with the same owner.
        agentOutputCardTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or setContainedBinding, and each
        // case sets the matching low dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeAgentOutputCardTitle((com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding) object, fieldId);
            case 1 :
                return onChangeAgentOutputImagesImageList((androidx.databinding.ObservableArrayList<com.evbevio.xingliu.data.api.agent.entity.ImageStage.ImageInfo>) object, fieldId);
            case 2 :
                return onChangeAgentOutputCardAgentCardIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeAgentOutputCardAgentCardExpand((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeAgentOutputCardAgentCardIsCanExpand((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeAgentOutputBaseEntityTaskError((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgentOutputCardTitle(com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding AgentOutputCardTitle, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other field id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentOutputImagesImageList(androidx.databinding.ObservableArrayList<com.evbevio.xingliu.data.api.agent.entity.ImageStage.ImageInfo> AgentOutputImagesImageList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentOutputCardAgentCardIsLoading(androidx.databinding.ObservableBoolean AgentOutputCardAgentCardIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentOutputCardAgentCardExpand(androidx.databinding.ObservableBoolean AgentOutputCardAgentCardExpand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentOutputCardAgentCardIsCanExpand(androidx.databinding.ObservableBoolean AgentOutputCardAgentCardIsCanExpand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentOutputBaseEntityTaskError(androidx.databinding.ObservableBoolean AgentOutputBaseEntityTaskError, int fieldId) {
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
        // Takes the flags and clears them under the lock. A change that arrives during this pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so one pass works on a single set of values.
        com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputCard agentOutputCard = mAgentOutputCard;
        com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputImages agentOutputImages = mAgentOutputImages;
        com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentOutputBaseEntity agentOutputBaseEntity = mAgentOutputBaseEntity;
        int agentOutputCardCardBackgroundJavaLangObjectNull = 0;
        java.lang.String agentOutputCardCardTitle = null;
        boolean agentOutputCardAgentCardIsLoading = false;
        androidx.databinding.ObservableBoolean agentOutputCardAgentCardIsLoading1 = null;
        int agentOutputCardAgentCardExpandGONEVISIBLE = 0;
        boolean agentOutputCardAgentCardIsCanExpand = false;
        androidx.databinding.ObservableBoolean agentOutputCardAgentCardIsCanExpand1 = null;
        boolean agentOutputCardAgentCardExpand = false;
        androidx.databinding.ObservableBoolean agentOutputCardAgentCardExpand1 = null;
        boolean agentOutputCardAgentCardExpandNot = false;
        java.lang.String stringFormatAgentOutputCardCardTitleTaskError = null;
        android.graphics.drawable.Drawable agentOutputCardCardTitleIndicatorBg = null;
        android.graphics.drawable.Drawable agentOutputCardCardBottomShadow = null;
        boolean agentOutputBaseEntityTaskError = false;
        androidx.databinding.ObservableBoolean agentOutputBaseEntityTaskError1 = null;
        int agentOutputBaseEntityTaskErrorVISIBLEGONE = 0;
        int agentOutputBaseEntityTaskErrorGONEVISIBLE = 0;
        boolean canExpandAndExpand = false;
        boolean canExpandAndNotExpand = false;
        int canExpandAndNotExpandVISIBLEGONE = 0;
        boolean imageListGetSize11 = false;
        boolean collapseCardBtnShown = false;
        int collapseCardBtnShownVISIBLEGONE = 0;
        androidx.databinding.ObservableArrayList<com.evbevio.xingliu.data.api.agent.entity.ImageStage.ImageInfo> agentOutputImagesImageList = null;

        // Any change to the card, its flags, the images or the image list enters this block; inner
        // masks narrow which reads are redone.
        if ((dirtyFlags & 0x2deL) != 0) {


            // On a new card or a full invalidation, reads the card's display values and builds the
            // failure text from the string resource and the title.
            if ((dirtyFlags & 0x240L) != 0) {

                    // With no card, the background stays 0 and the title, indicator and shadow
                    // stay null.
                    if (agentOutputCard != null) {
                        // read agentOutputCard.cardBackground
                        agentOutputCardCardBackgroundJavaLangObjectNull = agentOutputCard.getCardBackground();
                        // read agentOutputCard.cardTitle
                        agentOutputCardCardTitle = agentOutputCard.getCardTitle();
                        // read agentOutputCard.cardTitleIndicatorBg
                        agentOutputCardCardTitleIndicatorBg = agentOutputCard.getCardTitleIndicatorBg();
                        // read agentOutputCard.cardBottomShadow
                        agentOutputCardCardBottomShadow = agentOutputCard.getCardBottomShadow();
                    }


                    // read String.format(@string/agent_output_failed, agentOutputCard.cardTitle)
                    stringFormatAgentOutputCardCardTitleTaskError = java.lang.String.format(mboundView4.getResources().getString(R.string.agent_output_failed), agentOutputCardCardTitle);
            }
            if ((dirtyFlags & 0x244L) != 0) {



                    if (agentOutputCard != null) {
                        // read agentOutputCard.agentCardIsLoading
                        agentOutputCardAgentCardIsLoading1 = agentOutputCard.getAgentCardIsLoading();
                    }
                    // Moves slot 2 to the current loading flag object, so an old one stops
                    // triggering updates; null leaves the slot unregistered.
                    updateRegistration(2, agentOutputCardAgentCardIsLoading1);


                    if (agentOutputCardAgentCardIsLoading1 != null) {
                        // read agentOutputCard.agentCardIsLoading.get()
                        agentOutputCardAgentCardIsLoading = agentOutputCardAgentCardIsLoading1.get();
                    }
            }
            if ((dirtyFlags & 0x248L) != 0) {


                if (agentOutputCard != null) {
                    // read agentOutputCard.agentCardExpand
                    agentOutputCardAgentCardExpand1 = agentOutputCard.getAgentCardExpand();
                }
                updateRegistration(3, agentOutputCardAgentCardExpand1);


                if (agentOutputCardAgentCardExpand1 != null) {
                    // read agentOutputCard.agentCardExpand.get()
                    agentOutputCardAgentCardExpand = agentOutputCardAgentCardExpand1.get();
                }
                // Records in high bits which way the expand flag went: 0x800000 for true, 0x400000
                // for false.
                if((dirtyFlags & 0x248L) != 0) {
                    if(agentOutputCardAgentCardExpand) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read agentOutputCard.agentCardExpand.get() ? View.GONE : View.VISIBLE
                    agentOutputCardAgentCardExpandGONEVISIBLE = ((agentOutputCardAgentCardExpand) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Can-expand feeds several derived values, so it is reread when the images, the image
            // list or the expand flag change too.
            if ((dirtyFlags & 0x2daL) != 0) {


                if (agentOutputCard != null) {
                    // read agentOutputCard.agentCardIsCanExpand
                    agentOutputCardAgentCardIsCanExpand1 = agentOutputCard.getAgentCardIsCanExpand();
                }
                updateRegistration(4, agentOutputCardAgentCardIsCanExpand1);


                if (agentOutputCardAgentCardIsCanExpand1 != null) {
                    // read agentOutputCard.agentCardIsCanExpand.get()
                    agentOutputCardAgentCardIsCanExpand = agentOutputCardAgentCardIsCanExpand1.get();
                }
                // 0x800 records can-expand as true; the 0x200800 block further down uses it to
                // reread the expand flag.
                if((dirtyFlags & 0x2daL) != 0) {
                    if(agentOutputCardAgentCardIsCanExpand) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // 0x200000 also records can-expand as true, but only under the narrower card mask;
                // it gates computing the negated expand flag.
                if((dirtyFlags & 0x258L) != 0) {
                    if(agentOutputCardAgentCardIsCanExpand) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
        }
        // Re-registers slot 1 on the image list, so changes to it raise bit 0x2.
        if ((dirtyFlags & 0x282L) != 0) {

                if (agentOutputImages != null) {
                    // read agentOutputImages.imageList
                    agentOutputImagesImageList = agentOutputImages.getImageList();
                }
                updateRegistration(1, agentOutputImagesImageList);
        }
        // Task error drives four views: true shows the failure text and hides the image list and
        // views 7 and 8; false does the opposite.
        if ((dirtyFlags & 0x320L) != 0) {

                if (agentOutputBaseEntity != null) {
                    // read agentOutputBaseEntity.taskError
                    agentOutputBaseEntityTaskError1 = agentOutputBaseEntity.getTaskError();
                }
                updateRegistration(5, agentOutputBaseEntityTaskError1);


                if (agentOutputBaseEntityTaskError1 != null) {
                    // read agentOutputBaseEntity.taskError.get()
                    agentOutputBaseEntityTaskError = agentOutputBaseEntityTaskError1.get();
                }
            // High bits record the task error branch for this pass.
            if((dirtyFlags & 0x320L) != 0) {
                if(agentOutputBaseEntityTaskError) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x1000000L;
                }
            }


                // read agentOutputBaseEntity.taskError.get() ? View.VISIBLE : View.GONE
                agentOutputBaseEntityTaskErrorVISIBLEGONE = ((agentOutputBaseEntityTaskError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read agentOutputBaseEntity.taskError.get() ? View.GONE : View.VISIBLE
                agentOutputBaseEntityTaskErrorGONEVISIBLE = ((agentOutputBaseEntityTaskError) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Entered when can-expand is true, so the expand value is there for the derived checks
        // even if the 0x248 block did not run in this pass.
        if ((dirtyFlags & 0x200800L) != 0) {


                if (agentOutputCard != null) {
                    // read agentOutputCard.agentCardExpand
                    agentOutputCardAgentCardExpand1 = agentOutputCard.getAgentCardExpand();
                }
                updateRegistration(3, agentOutputCardAgentCardExpand1);


                if (agentOutputCardAgentCardExpand1 != null) {
                    // read agentOutputCard.agentCardExpand.get()
                    agentOutputCardAgentCardExpand = agentOutputCardAgentCardExpand1.get();
                }
            if((dirtyFlags & 0x248L) != 0) {
                if(agentOutputCardAgentCardExpand) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            // The negation is computed only when can-expand is true; otherwise
            // canExpandAndNotExpand resolves to false without reading it.
            if((dirtyFlags & 0x200000L) != 0) {

                    // read !agentOutputCard.agentCardExpand.get()
                    agentOutputCardAgentCardExpandNot = !agentOutputCardAgentCardExpand;
            }
        }
        // A logical and written as a ternary: can-expand true and expand true gives true;
        // can-expand false gives false whatever expand holds.
        if ((dirtyFlags & 0x2daL) != 0) {

            // read agentOutputCard.agentCardIsCanExpand.get() && agentOutputCard.agentCardExpand.get()
            canExpandAndExpand = ((agentOutputCardAgentCardIsCanExpand) ? (agentOutputCardAgentCardExpand) : (false));
            if((dirtyFlags & 0x2daL) != 0) {
                if(canExpandAndExpand) {
                        // 0x2000 is set only when both flags hold, and it gates the image count
                        // check further down.
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0x258L) != 0) {

            // read agentOutputCard.agentCardIsCanExpand.get() && !agentOutputCard.agentCardExpand.get()
            canExpandAndNotExpand = ((agentOutputCardAgentCardIsCanExpand) ? (agentOutputCardAgentCardExpandNot) : (false));
            if((dirtyFlags & 0x258L) != 0) {
                if(canExpandAndNotExpand) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read agentOutputCard.agentCardIsCanExpand.get() && !agentOutputCard.agentCardExpand.get() ? View.VISIBLE : View.GONE
                canExpandAndNotExpandVISIBLEGONE = ((canExpandAndNotExpand) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The image list is read here only when the card is both expandable and expanded, so its
        // size is not checked otherwise.
        if ((dirtyFlags & 0x2000L) != 0) {


                if (agentOutputImages != null) {
                    // read agentOutputImages.imageList
                    agentOutputImagesImageList = agentOutputImages.getImageList();
                }
                updateRegistration(1, agentOutputImagesImageList);


                // A null list leaves the check false.
                if (agentOutputImagesImageList != null) {
                    // read agentOutputImages.imageList.size() > 11
                    imageListGetSize11 = (agentOutputImagesImageList.size()) > (11);
                }
        }
        // For example, an expandable, expanded card with 12 images gives true and the collapse
        // button becomes VISIBLE; 11 images or a collapsed card gives GONE.
        if ((dirtyFlags & 0x2daL) != 0) {

            // read agentOutputCard.agentCardIsCanExpand.get() && agentOutputCard.agentCardExpand.get() && agentOutputImages.imageList.size() > 11
            collapseCardBtnShown = ((canExpandAndExpand) ? (imageListGetSize11) : (false));
            if((dirtyFlags & 0x2daL) != 0) {
                if(collapseCardBtnShown) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                collapseCardBtnShownVISIBLEGONE = ((collapseCardBtnShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Pushes the list through the adapter whenever the images holder or the list itself
        // changed.
        if ((dirtyFlags & 0x282L) != 0) {

            com.evbevio.xingliu.view.agent.AgentViewBindingAdapter.setAgentCardImageList(this.agentCardImageListView, agentOutputImagesImageList);
        }
        if ((dirtyFlags & 0x2daL) != 0) {

            this.flCollapseCardBtn.setVisibility(collapseCardBtnShownVISIBLEGONE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The image list and views 7 and 8 share the opposite of the failure text's
            // visibility.
            this.agentCardImageListView.setVisibility(agentOutputBaseEntityTaskErrorGONEVISIBLE);
            this.mboundView4.setVisibility(agentOutputBaseEntityTaskErrorVISIBLEGONE);
            this.mboundView7.setVisibility(agentOutputBaseEntityTaskErrorGONEVISIBLE);
            this.mboundView8.setVisibility(agentOutputBaseEntityTaskErrorGONEVISIBLE);
        }
        // The title binding, root background, indicator, failure text and bottom shadow all depend
        // only on the card object.
        if ((dirtyFlags & 0x240L) != 0) {

            this.agentOutputCardTitle.setAgentOutputCard(agentOutputCard);
            this.mboundView0.setCardBackgroundColor(agentOutputCardCardBackgroundJavaLangObjectNull);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, agentOutputCardCardTitleIndicatorBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringFormatAgentOutputCardCardTitleTaskError);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, agentOutputCardCardBottomShadow);
        }
        if ((dirtyFlags & 0x248L) != 0) {

            this.mboundView0.setAgentCardExpand(agentOutputCardAgentCardExpand);
            // The indicator view shows while the card is collapsed and hides while it is expanded.
            this.mboundView3.setVisibility(agentOutputCardAgentCardExpandGONEVISIBLE);
        }
        if ((dirtyFlags & 0x250L) != 0) {

            this.mboundView0.setAgentCardIsCanExpand(agentOutputCardAgentCardIsCanExpand);
        }
        if ((dirtyFlags & 0x244L) != 0) {

            // The shimmer runs while the card's loading flag is true; it is false when the card or
            // the flag is null.
            this.mboundView1.setShimmerStart(agentOutputCardAgentCardIsLoading);
        }
        if ((dirtyFlags & 0x258L) != 0) {

            // The bottom shadow shows only when the card can expand and is collapsed; for example,
            // can-expand true and expand false gives VISIBLE.
            this.mboundView9.setVisibility(canExpandAndNotExpandVISIBLEGONE);
        }
        // Runs the included title binding after this one, so it sees the card passed to it above.
        executeBindingsOn(agentOutputCardTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
