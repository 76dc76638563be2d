/*
 * Binds one agent output card title row (a title icon, title text, an expand switch and a links
 * button with a count) to two nullable sources: a links card and an output card. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes those bits, re-reads only the values whose bits are set, re-registers the four observables
 * it listens to, and pushes the results into the views. Bit 0x40 stands for a full refresh and is
 * part of every mask, so invalidateAll redraws everything.
 */
package com.evbevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAgentOutputCardTitleBindingImpl extends ItemAgentOutputCardTitleBinding {

    /**
     * With both tables null, mapBindings has no included layouts and no id-only views to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemAgentOutputCardTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped from the view tree, and the private constructor reads indexes 0 to
        // 5 from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAgentOutputCardTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding can register, matching local field
        // ids 0 to 3 used by updateRegistration and onFieldChange; slots 5 and 3 become the
        // inherited expand switch and links button.
        super(bindingComponent, root, 4
            , (com.evbevio.xingliu.view.agent.AgentCardExpandSwitchView) bindings[5]
            , (com.ruffian.library.widget.RLinearLayout) bindings[3]
            );
        // The tags served only to locate views during mapping, so each is reset to null.
        this.ivExpand.setTag(null);
        this.llLinksBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The constructor ends with a full invalidation, so the first executeBindings pass fills
        // every view even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR replaces the all-ones start value with the
                // single full-refresh bit, which every mask in executeBindings contains.
                mDirtyFlags = 0x40L;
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
        // Ids 6 and 12 are the same ids the setters pass to notifyPropertyChanged; any other id
        // leaves the binding unchanged and returns false.
        if (6 == variableId) {
            setAgentLinksCard((com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentLinks) variable);
        }
        else if (12 == variableId) {
            setAgentOutputCard((com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgentLinksCard(@Nullable com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentLinks AgentLinksCard) {
        // Bit 0x10 is in mask 0x51, so a new links card recomputes the count text and the button
        // visibility on the next pass.
        this.mAgentLinksCard = AgentLinksCard;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setAgentOutputCard(@Nullable com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputCard AgentOutputCard) {
        // Bit 0x20 is in masks 0x60, 0x62, 0x64 and 0x68, so replacing the card re-reads its title
        // values and all three observable booleans.
        this.mAgentOutputCard = AgentOutputCard;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the links list and 1 to 3
        // for the three booleans; any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeAgentLinksCardLinks((androidx.databinding.ObservableArrayList<com.evbevio.xingliu.data.api.agent.entity.WebSearchStage.LinkInfo>) object, fieldId);
            case 1 :
                return onChangeAgentOutputCardAgentCardExpand((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeAgentOutputCardCardExpandIconCanUse((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeAgentOutputCardCardExpandIconIsShow((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgentLinksCardLinks(androidx.databinding.ObservableArrayList<com.evbevio.xingliu.data.api.agent.entity.WebSearchStage.LinkInfo> AgentLinksCardLinks, int fieldId) {
        // Only a notification with field id 0 marks the list dirty, and returning true tells the
        // base class to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentOutputCardAgentCardExpand(androidx.databinding.ObservableBoolean AgentOutputCardAgentCardExpand, int fieldId) {
        // Bit 0x2 triggers mask 0x62, which re-reads only the expand state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentOutputCardCardExpandIconCanUse(androidx.databinding.ObservableBoolean AgentOutputCardCardExpandIconCanUse, int fieldId) {
        // Bit 0x4 triggers mask 0x64, which re-reads only whether the switch is usable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentOutputCardCardExpandIconIsShow(androidx.databinding.ObservableBoolean AgentOutputCardCardExpandIconIsShow, int fieldId) {
        // Bit 0x8 triggers mask 0x68, which re-reads only whether the switch is shown.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change that arrives mid-pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, and every derived value starts at a default
        // (0, false or null) that stays in place when its source is null.
        com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentLinks agentLinksCard = mAgentLinksCard;
        int agentLinksCardLinksSize = 0;
        androidx.databinding.ObservableArrayList<com.evbevio.xingliu.data.api.agent.entity.WebSearchStage.LinkInfo> agentLinksCardLinks = null;
        boolean agentLinksCardLinksSizeGreaterThan0 = false;
        int agentLinksCardLinksIntSizeInt0ViewGONEViewVISIBLE = 0;
        com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputCard agentOutputCard = mAgentOutputCard;
        java.lang.String stringSize = null;
        boolean agentOutputCardCardExpandIconIsShowGet = false;
        android.graphics.drawable.Drawable agentOutputCardCardTitleIcon = null;
        androidx.databinding.ObservableBoolean agentOutputCardAgentCardExpand = null;
        androidx.databinding.ObservableBoolean agentOutputCardCardExpandIconIsShow = null;
        int agentOutputCardCardTitleTextColor = 0;
        androidx.databinding.ObservableBoolean agentOutputCardCardExpandIconCanUse = null;
        java.lang.String agentOutputCardCardTitle = null;
        boolean agentOutputCardAgentCardExpandGet = false;
        boolean agentOutputCardCardExpandIconCanUseGet = false;
        int agentOutputCardCardExpandIconColor = 0;

        // Mask 0x51 covers a full refresh, a new links card or a changed links list.
        if ((dirtyFlags & 0x51L) != 0) {


                if (agentLinksCard != null) {
                    // read agentLinksCard.links
                    agentLinksCardLinks = agentLinksCard.getLinks();
                }
                // Registering on each pass moves the listener onto the current list, or drops it
                // when the card or its list is null.
                updateRegistration(0, agentLinksCardLinks);


                // A null card or list keeps the size at 0, so the button is GONE and the count
                // reads "0"; a list of 3 gives VISIBLE and "3".
                if (agentLinksCardLinks != null) {
                    // read agentLinksCard.links.size()
                    agentLinksCardLinksSize = agentLinksCardLinks.size();
                }


                // read agentLinksCard.links.size() > 0
                agentLinksCardLinksSizeGreaterThan0 = (agentLinksCardLinksSize) > (0);
            if((dirtyFlags & 0x51L) != 0) {
                if(agentLinksCardLinksSizeGreaterThan0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read agentLinksCard.links.size() > 0 ? View.VISIBLE : View.GONE
                agentLinksCardLinksIntSizeInt0ViewGONEViewVISIBLE = ((agentLinksCardLinksSizeGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read String.valueOf(agentLinksCard.links.size())
                stringSize = java.lang.String.valueOf(agentLinksCardLinksSize);
        }
        // Plain, non-observable card values are re-read only on a full refresh or when the card
        // object is replaced, so changing them inside the same card does not redraw the row.
        if ((dirtyFlags & 0x60L) != 0) {



                // With a null card, the icon and title stay null and both colors stay 0.
                if (agentOutputCard != null) {
                    // read agentOutputCard.CardTitleIcon
                    agentOutputCardCardTitleIcon = agentOutputCard.getCardTitleIcon();
                    // read agentOutputCard.CardExpandIconColor
                    agentOutputCardCardExpandIconColor = agentOutputCard.getCardExpandIconColor();
                    // read agentOutputCard.CardTitleTextColor
                    agentOutputCardCardTitleTextColor = agentOutputCard.getCardTitleTextColor();
                    // read agentOutputCard.CardTitle
                    agentOutputCardCardTitle = agentOutputCard.getCardTitle();
                }
        }
        // Each observable boolean has its own mask, so a toggle re-reads only that one value and
        // leaves the rest of the row alone.
        if ((dirtyFlags & 0x62L) != 0) {



                if (agentOutputCard != null) {
                    // read agentOutputCard.AgentCardExpand
                    agentOutputCardAgentCardExpand = agentOutputCard.getAgentCardExpand();
                }
                // Slot 1 routes this boolean's later changes to onFieldChange case 1; a null card
                // passes null and unhooks the old listener.
                updateRegistration(1, agentOutputCardAgentCardExpand);


                // A missing observable reads as false.
                if (agentOutputCardAgentCardExpand != null) {
                    // read agentOutputCard.AgentCardExpand.get()
                    agentOutputCardAgentCardExpandGet = agentOutputCardAgentCardExpand.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {



                if (agentOutputCard != null) {
                    // read agentOutputCard.CardExpandIconCanUse
                    agentOutputCardCardExpandIconCanUse = agentOutputCard.getCardExpandIconCanUse();
                }
                updateRegistration(2, agentOutputCardCardExpandIconCanUse);


                if (agentOutputCardCardExpandIconCanUse != null) {
                    // read agentOutputCard.CardExpandIconCanUse.get()
                    agentOutputCardCardExpandIconCanUseGet = agentOutputCardCardExpandIconCanUse.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {



                if (agentOutputCard != null) {
                    // read agentOutputCard.CardExpandIconIsShow
                    agentOutputCardCardExpandIconIsShow = agentOutputCard.getCardExpandIconIsShow();
                }
                updateRegistration(3, agentOutputCardCardExpandIconIsShow);


                if (agentOutputCardCardExpandIconIsShow != null) {
                    // read agentOutputCard.CardExpandIconIsShow.get()
                    agentOutputCardCardExpandIconIsShowGet = agentOutputCardCardExpandIconIsShow.get();
                }
        }
        // Views are written only after all reads, each gated by the same mask as its read, so a
        // pass touches only the views whose inputs changed.
        if ((dirtyFlags & 0x64L) != 0) {

            this.ivExpand.setAgentCardSwitchCanUse(agentOutputCardCardExpandIconCanUseGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.ivExpand.setAgentCardSwitchIsExpand(agentOutputCardAgentCardExpandGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.ivExpand.setAgentCardSwitchIsVisible(agentOutputCardCardExpandIconIsShowGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Visibility and count text come from the same size, so the button's shown state and
            // its label change together.
            this.llLinksBtn.setVisibility(agentLinksCardLinksIntSizeInt0ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringSize);
        }
        // The title text color is applied to both the title and the count label.
        if ((dirtyFlags & 0x60L) != 0) {

            this.ivExpand.setCardTitleExpandIconColor(agentOutputCardCardExpandIconColor);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, agentOutputCardCardTitleIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, agentOutputCardCardTitle);
            this.mboundView2.setTextColor(agentOutputCardCardTitleTextColor);
            this.mboundView4.setTextColor(agentOutputCardCardTitleTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agentLinksCard.links
        flag 1 (0x2L): agentOutputCard.AgentCardExpand
        flag 2 (0x4L): agentOutputCard.CardExpandIconCanUse
        flag 3 (0x8L): agentOutputCard.CardExpandIconIsShow
        flag 4 (0x10L): agentLinksCard
        flag 5 (0x20L): agentOutputCard
        flag 6 (0x40L): null
        flag 7 (0x80L): agentLinksCard.links.size() > 0 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): agentLinksCard.links.size() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
