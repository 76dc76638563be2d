/*
 * Binds one AgentGenerateImageEntity to the image-generation output card. It turns the entity's
 * observable flags, image list and list title into view state: card expansion, title indicator,
 * bottom shadow, collapse button, loading shimmer and failure text. Setting the entity, or a
 * change reported by a registered observable, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes a snapshot of those bits, re-reads only the affected values and
 * pushes them into the views. The included card-title binding receives the same entity and is
 * rebound at the end of each pass. It also shares this binding's lifecycle owner and
 * pending-binding state.
 */
package com.evbevio.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.evbevio.android.BR;
import com.evbevio.android.R;
import com.evbevio.xingliu.component.uicomponent.shimmer.ShimmerFrameLayout;
import com.evbevio.xingliu.data.api.agent.entity.ImageStage;
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateImageEntity;
import com.evbevio.xingliu.view.agent.AgentCardExpandView;
import com.evbevio.xingliu.view.agent.AgentViewBindingAdapter;

public class ItemAgentOutputGenerateImageBindingImpl extends ItemAgentOutputGenerateImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots: slot 2 (the ConstraintLayout) hosts the included
        // item_agent_output_card_title layout, and that layout's root lands in slot 10, which the
        // private constructor casts to the title binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, new String[] {"item_agent_output_card_title"}, new int[] {10}, new int[] {R.layout.item_agent_output_card_title});
        sViewsWithIds = null;
    }

    /**
     * Views reached only by their position in the bindings array. 0 is the root card, 1 the
     * shimmer wrapper, 2 the title container, 3 the title indicator, 4 the failure text, 8 a view
     * that follows the image list's visibility, and 9 the bottom shadow.
     */
    private final AgentCardExpandView mboundView0;
    private final ShimmerFrameLayout mboundView1;
    private final ConstraintLayout mboundView2;
    private final View mboundView3;
    private final TextView mboundView4;
    private final View mboundView8;
    private final View mboundView9;

    /**
     * Bits 0x1 to 0x40 match local field ids 0 to 6 from onFieldChange, 0x80 is the entity
     * variable and 0x100 a full invalidation. Higher bits are only ORed into the local copy inside
     * executeBindings to record which side of a condition was taken. The starting -1L is replaced
     * by 0x100 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemAgentOutputGenerateImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills an array of 11 views; the private constructor
        // then casts each slot into a field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemAgentOutputGenerateImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of observable local slots, ids 0 to 6, which is the range onFieldChange
        // handles.
        super(bindingComponent, root, 7
            , (com.evbevio.xingliu.view.agent.AgentCardImageListView) bindings[6]
            , (com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding) bindings[10]
            , (com.ruffian.library.widget.RFrameLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing each tag removes the layout marker that mapBindings used to find the view.
        this.agentCardImageListView.setTag(null);
        // Links the included title binding to this one as its container.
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
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.tvImageListTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view even before an entity is set,
        // using defaults such as false, null and 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough: every field and view mask tested in executeBindings (0x180,
                // 0x182, 0x1c6, 0x190 and so on) includes 0x100, so this forces a full refresh.
                mDirtyFlags = 0x100L;
        }
        // The included title binding is invalidated as well, so it redraws in the same pass.
        agentOutputCardTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if any dirty bit remains here or in the included title
            // binding.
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
        // Only variable id 4 (the entity) is accepted. Any other id returns false, so the caller
        // knows nothing was bound here.
        if (4 == variableId) {
            setAgentGeneratorImage((com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateImageEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgentGeneratorImage(@Nullable com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateImageEntity AgentGeneratorImage) {
        // The field is written before the dirty bit and the rebind request, so the next pass reads
        // the new entity. Null is allowed: every getter call is guarded, and all derived values
        // fall back to false, null or 0.
        this.mAgentGeneratorImage = AgentGeneratorImage;
        synchronized(this) {
            // 0x80 is part of every entity-dependent mask, so all observable fields are re-fetched
            // from the new entity and re-registered.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included title binding observes under the same lifecycle.
        agentOutputCardTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, with 0 for the included title
        // binding. Each handler reacts only to whole-object changes (BR._all) and returns false
        // for any other property id, so no bit is set and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeAgentOutputCardTitle((com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding) object, fieldId);
            case 1 :
                return onChangeAgentGeneratorImageAgentCardExpand((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeAgentGeneratorImageAgentCardIsCanExpand((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeAgentGeneratorImageImageListTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAgentGeneratorImageTaskError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeAgentGeneratorImageAgentCardIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeAgentGeneratorImageImageList((androidx.databinding.ObservableArrayList<com.evbevio.xingliu.data.api.agent.entity.ImageStage.ImageInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1, which no mask in executeBindings tests. The pass still ends with
     * executeBindingsOn, which rebinds the included title.
     */
    private boolean onChangeAgentOutputCardTitle(com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding AgentOutputCardTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentGeneratorImageAgentCardExpand(androidx.databinding.ObservableBoolean AgentGeneratorImageAgentCardExpand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentGeneratorImageAgentCardIsCanExpand(androidx.databinding.ObservableBoolean AgentGeneratorImageAgentCardIsCanExpand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentGeneratorImageImageListTitle(androidx.databinding.ObservableField<java.lang.String> AgentGeneratorImageImageListTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentGeneratorImageTaskError(androidx.databinding.ObservableBoolean AgentGeneratorImageTaskError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentGeneratorImageAgentCardIsLoading(androidx.databinding.ObservableBoolean AgentGeneratorImageAgentCardIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentGeneratorImageImageList(androidx.databinding.ObservableArrayList<com.evbevio.xingliu.data.api.agent.entity.ImageStage.ImageInfo> AgentGeneratorImageImageList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated therefore sets a fresh bit and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AgentGenerateImageEntity agentGeneratorImage = mAgentGeneratorImage;
        Drawable agentGeneratorImageCardTitleIndicatorBg = null;
        Drawable agentGeneratorImageCardBottomShadow = null;
        int agentGeneratorImageCardBackground = 0;
        String agentOutputFailedText = null;
        ObservableBoolean agentGeneratorImageAgentCardExpand = null;
        boolean agentGeneratorImageAgentCardExpandGet = false;
        ObservableBoolean agentGeneratorImageAgentCardIsCanExpand = null;
        boolean agentGeneratorImageAgentCardIsCanExpandGet = false;
        ObservableField<String> agentGeneratorImageImageListTitle = null;
        String agentGeneratorImageImageListTitleGet = null;
        ObservableBoolean agentGeneratorImageTaskError = null;
        boolean agentGeneratorImageTaskErrorGet = false;
        ObservableBoolean agentGeneratorImageAgentCardIsLoading = null;
        boolean agentGeneratorImageAgentCardIsLoadingGet = false;
        ObservableArrayList<ImageStage.ImageInfo> agentGeneratorImageImageList = null;
        int cardTitleIndicatorVisibility = 0;
        int failedTextVisibility = 0;
        int imageListVisibility = 0;

        // 0x1fe covers the six observable fields, the entity and the invalidation bit. A pass
        // caused by bit 0x1 alone skips all of these reads.
        if ((dirtyFlags & 0x1feL) != 0) {

                if ((dirtyFlags & 0x180L) != 0) {
                        String agentGeneratorImageCardTitle = null;
                        if (agentGeneratorImage != null) {
                            agentGeneratorImageCardTitleIndicatorBg = agentGeneratorImage.getCardTitleIndicatorBg();
                            agentGeneratorImageCardTitle = agentGeneratorImage.getCardTitle();
                            agentGeneratorImageCardBottomShadow = agentGeneratorImage.getCardBottomShadow();
                            agentGeneratorImageCardBackground = agentGeneratorImage.getCardBackground();
                        }

                        // The failure text is the agent_output_failed resource formatted with the
                        // card title. It is rebuilt only when the entity is set or on a full
                        // invalidation.
                        agentOutputFailedText = String.format(mboundView4.getResources().getString(R.string.agent_output_failed), agentGeneratorImageCardTitle);
                }
                if ((dirtyFlags & 0x182L) != 0) {

                        if (agentGeneratorImage != null) {
                            agentGeneratorImageAgentCardExpand = agentGeneratorImage.getAgentCardExpand();
                        }
                        // Re-registering moves the slot-1 listener to the current observable, or
                        // drops it when that is null. Changes to a previous entity's flag then no
                        // longer reach this binding; the other updateRegistration calls below do
                        // the same for their slots.
                        updateRegistration(1, agentGeneratorImageAgentCardExpand);

                        if (agentGeneratorImageAgentCardExpand != null) {
                            agentGeneratorImageAgentCardExpandGet = agentGeneratorImageAgentCardExpand.get();
                        }
                    if((dirtyFlags & 0x182L) != 0) {
                        if(agentGeneratorImageAgentCardExpandGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }

                        // Expanded hides the title indicator (mboundView3); collapsed, or a
                        // missing flag, shows it.
                        cardTitleIndicatorVisibility = agentGeneratorImageAgentCardExpandGet ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x1c6L) != 0) {

                        if (agentGeneratorImage != null) {
                            agentGeneratorImageAgentCardIsCanExpand = agentGeneratorImage.getAgentCardIsCanExpand();
                        }
                        updateRegistration(2, agentGeneratorImageAgentCardIsCanExpand);

                        if (agentGeneratorImageAgentCardIsCanExpand != null) {
                            agentGeneratorImageAgentCardIsCanExpandGet = agentGeneratorImageAgentCardIsCanExpand.get();
                        }
                    // Bit 0x1000 (can expand) later enables reading the expand state for the
                    // bottom shadow, and bit 0x400000 does the same for the collapse-button check.
                    // If the card cannot expand, neither bit is set and the expand flag is not
                    // read for those two results.
                    if((dirtyFlags & 0x186L) != 0) {
                        if(agentGeneratorImageAgentCardIsCanExpandGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x1c6L) != 0) {
                        if(agentGeneratorImageAgentCardIsCanExpandGet) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x188L) != 0) {

                        if (agentGeneratorImage != null) {
                            agentGeneratorImageImageListTitle = agentGeneratorImage.getImageListTitle();
                        }
                        updateRegistration(3, agentGeneratorImageImageListTitle);

                        if (agentGeneratorImageImageListTitle != null) {
                            agentGeneratorImageImageListTitleGet = agentGeneratorImageImageListTitle.get();
                        }
                }
                if ((dirtyFlags & 0x198L) != 0) {

                        if (agentGeneratorImage != null) {
                            agentGeneratorImageTaskError = agentGeneratorImage.getTaskError();
                        }
                        updateRegistration(4, agentGeneratorImageTaskError);

                        if (agentGeneratorImageTaskError != null) {
                            agentGeneratorImageTaskErrorGet = agentGeneratorImageTaskError.get();
                        }
                    if((dirtyFlags & 0x190L) != 0) {
                        if(agentGeneratorImageTaskErrorGet) {
                                dirtyFlags |= 0x400L | 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x200L | 0x2000L;
                        }
                    }
                    // With no error, bit 0x800000 is set so the title-emptiness check below runs;
                    // with an error, the title is hidden without looking at its text.
                    if((dirtyFlags & 0x198L) != 0) {
                        if(agentGeneratorImageTaskErrorGet) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                    if((dirtyFlags & 0x190L) != 0) {
                        // An error shows the failure text and hides the image list and
                        // mboundView8; no error does the reverse.
                        failedTextVisibility = agentGeneratorImageTaskErrorGet ? View.VISIBLE : View.GONE;
                        imageListVisibility = agentGeneratorImageTaskErrorGet ? View.GONE : View.VISIBLE;
                    }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {

                        if (agentGeneratorImage != null) {
                            agentGeneratorImageAgentCardIsLoading = agentGeneratorImage.getAgentCardIsLoading();
                        }
                        updateRegistration(5, agentGeneratorImageAgentCardIsLoading);

                        if (agentGeneratorImageAgentCardIsLoading != null) {
                            agentGeneratorImageAgentCardIsLoadingGet = agentGeneratorImageAgentCardIsLoading.get();
                        }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {

                        if (agentGeneratorImage != null) {
                            agentGeneratorImageImageList = agentGeneratorImage.getImageList();
                        }
                        // The list is only fetched and registered here. Its size is read later for
                        // the collapse button, and the list itself goes to the image list adapter.
                        updateRegistration(6, agentGeneratorImageImageList);
                }
        }
        // the collapsed state is only read when the card can expand
        boolean showBottomShadow = false;
        // Reached only when can-expand is true, so the expand flag is read and registered here
        // even when only the can-expand flag changed.
        if ((dirtyFlags & 0x401000L) != 0) {

                if (agentGeneratorImage != null) {
                    agentGeneratorImageAgentCardExpand = agentGeneratorImage.getAgentCardExpand();
                }
            updateRegistration(1, agentGeneratorImageAgentCardExpand);

                if (agentGeneratorImageAgentCardExpand != null) {
                    agentGeneratorImageAgentCardExpandGet = agentGeneratorImageAgentCardExpand.get();
                }
            if((dirtyFlags & 0x182L) != 0) {
                if(agentGeneratorImageAgentCardExpandGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x1000L) != 0) {
                // The shadow starts as shown when the card is collapsed. For example, canExpand
                // true and expand false yields VISIBLE below.
                showBottomShadow = !agentGeneratorImageAgentCardExpandGet;
            }
        }
        // the title text is only checked when there is no task error
        boolean hideImageListTitle = false;
        if ((dirtyFlags & 0x800000L) != 0) {

                if (agentGeneratorImage != null) {
                    agentGeneratorImageImageListTitle = agentGeneratorImage.getImageListTitle();
                }
            updateRegistration(3, agentGeneratorImageImageListTitle);

                if (agentGeneratorImageImageListTitle != null) {
                    agentGeneratorImageImageListTitleGet = agentGeneratorImageImageListTitle.get();
                }
                // A null title leaves hideImageListTitle false, so the title view stays visible
                // with null text; only an empty string hides it.
                if (agentGeneratorImageImageListTitleGet != null) {
                    hideImageListTitle = agentGeneratorImageImageListTitleGet.isEmpty();
                }
        }
        int bottomShadowVisibility = 0;
        if ((dirtyFlags & 0x186L) != 0) {

                // A card that cannot expand forces the shadow off, so the shadow shows only for an
                // expandable card that is collapsed.
                if (!agentGeneratorImageAgentCardIsCanExpandGet) {
                    showBottomShadow = false;
                }
            if((dirtyFlags & 0x186L) != 0) {
                if(showBottomShadow) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }

                bottomShadowVisibility = showBottomShadow ? View.VISIBLE : View.GONE;
        }
        boolean canExpandAndExpanded = false;
        if ((dirtyFlags & 0x1c6L) != 0) {

                // True only when the card can expand and is expanded; the expand flag is ignored
                // otherwise.
                canExpandAndExpanded = agentGeneratorImageAgentCardIsCanExpandGet ? agentGeneratorImageAgentCardExpandGet : false;
            if((dirtyFlags & 0x1c6L) != 0) {
                if(canExpandAndExpanded) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        int imageListTitleVisibility = 0;
        if ((dirtyFlags & 0x198L) != 0) {

                // A task error hides the title even when it has text.
                if (agentGeneratorImageTaskErrorGet) {
                    hideImageListTitle = true;
                }
            if((dirtyFlags & 0x198L) != 0) {
                if(hideImageListTitle) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                imageListTitleVisibility = hideImageListTitle ? View.GONE : View.VISIBLE;
        }
        boolean imageListSizeOver11 = false;
        // Bit 0x100000 is set only when canExpandAndExpanded is true, so the list is counted only
        // for an expanded, expandable card.
        if ((dirtyFlags & 0x100000L) != 0) {

                if (agentGeneratorImage != null) {
                    agentGeneratorImageImageList = agentGeneratorImage.getImageList();
                }
                updateRegistration(6, agentGeneratorImageImageList);

                // A null list counts as 0. For example, 12 images give true and exactly 11 give
                // false.
                imageListSizeOver11 = ((agentGeneratorImageImageList != null) ? agentGeneratorImageImageList.size() : 0) > 11;
        }
        int collapseCardBtnVisibility = 0;
        if ((dirtyFlags & 0x1c6L) != 0) {

                // So flCollapseCardBtn is visible only when the card can expand, is expanded and
                // holds more than 11 images; otherwise it is GONE.
                if (!canExpandAndExpanded) {
                    imageListSizeOver11 = false;
                }
            if((dirtyFlags & 0x1c6L) != 0) {
                if(imageListSizeOver11) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }

                collapseCardBtnVisibility = imageListSizeOver11 ? View.VISIBLE : View.GONE;
        }

            // Each view is written only when a bit of its mask is dirty, so a pass caused by one
            // flag leaves unrelated views untouched.
            if ((dirtyFlags & 0x190L) != 0) {
                this.agentCardImageListView.setVisibility(imageListVisibility);
                this.mboundView4.setVisibility(failedTextVisibility);
                this.mboundView8.setVisibility(imageListVisibility);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                // The adapter receives the list object itself. It is called again on every list
                // change (bit 0x40), as well as when the entity is set.
                AgentViewBindingAdapter.setAgentCardImageList(this.agentCardImageListView, agentGeneratorImageImageList);
            }
            if ((dirtyFlags & 0x180L) != 0) {
                // Hands the same entity to the included title binding; its views update in
                // executeBindingsOn at the end of this method.
                this.agentOutputCardTitle.setAgentOutputCard(agentGeneratorImage);
                this.mboundView0.setCardBackgroundColor(agentGeneratorImageCardBackground);
                ViewBindingAdapter.setBackground(this.mboundView3, agentGeneratorImageCardTitleIndicatorBg);
                TextViewBindingAdapter.setText(this.mboundView4, agentOutputFailedText);
                ViewBindingAdapter.setBackground(this.mboundView9, agentGeneratorImageCardBottomShadow);
            }
            if ((dirtyFlags & 0x1c6L) != 0) {
                this.flCollapseCardBtn.setVisibility(collapseCardBtnVisibility);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                // The root card receives the flag as a plain boolean; the registration on slot 1
                // brings it back here when the observable changes.
                this.mboundView0.setAgentCardExpand(agentGeneratorImageAgentCardExpandGet);
                this.mboundView3.setVisibility(cardTitleIndicatorVisibility);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                this.mboundView0.setAgentCardIsCanExpand(agentGeneratorImageAgentCardIsCanExpandGet);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                // The shimmer runs while the loading flag is true and stops when it turns false or
                // is missing.
                this.mboundView1.setShimmerStart(agentGeneratorImageAgentCardIsLoadingGet);
            }
            if ((dirtyFlags & 0x186L) != 0) {
                this.mboundView9.setVisibility(bottomShadowVisibility);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                TextViewBindingAdapter.setText(this.tvImageListTitle, agentGeneratorImageImageListTitleGet);
            }
            if ((dirtyFlags & 0x198L) != 0) {
                this.tvImageListTitle.setVisibility(imageListTitleVisibility);
            }
        // Runs the included binding's pending work after its entity was set above, so the title
        // reflects this same pass.
        executeBindingsOn(agentOutputCardTitle);
    }
}
