/*
 * Binds the insufficient-quota card layout to an AgentInsufficientQuotaEntity. Every text, color
 * and icon switches between two resource sets according to the entity's paySucceed flag. Setting
 * the entity, or a change to paySucceed, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later snapshots those bits, reads paySucceed once, picks every resource from
 * that one value and pushes the results into the views. A null entity or a null paySucceed counts
 * as false, so the unpaid resources are shown.
 */
package com.evbevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.evbevio.android.R;

public class ItemAgentOutputInsufficientQuotaBindingImpl extends ItemAgentOutputInsufficientQuotaBinding  {

    /**
     * Both lookups are null because the layout includes no other layouts and has no id-only views,
     * so mapBindings finds every bound view by its tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * These views have no id field of their own but are written by the bindings: the root card
     * (slot 0), the inner layout whose background follows the state (slot 1), the icon (slot 2)
     * and the text view that gets the button label and color (slot 6).
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * Bit 0x1 means paySucceed changed, 0x2 means a new entity was set and 0x4 means everything is
     * invalid. The starting value of -1 marks every bit dirty until the constructor's
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public ItemAgentOutputInsufficientQuotaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexes 0 to 6, are filled by mapBindings; the private constructor casts
        // each slot to the view type it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAgentOutputInsufficientQuotaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, local field 0, which holds the entity's paySucceed.
        // Slots 5, 4 and 3 become the button card, description and title fields of the base class.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags that mapBindings used to find the views keeps them from being matched
        // again. The root instead gets the binding tag, so the binding can later be found from the
        // view.
        this.agentInsufficientQuotaBtn.setTag(null);
        this.agentInsufficientQuotaDesc.setTag(null);
        this.agentInsufficientQuotaTitle.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so that even with no entity set the views receive the
        // unpaid texts, colors and icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4 alone. executeBindings tests 0x7, so this bit
                // by itself forces every view to be rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the entity variable, and a value of another type makes the cast throw. Other ids
        // return false, which tells the caller that the variable does not belong to this layout.
        if (5 == variableId) {
            setAgentInsufficientQuotaEntity((com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentInsufficientQuotaEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgentInsufficientQuotaEntity(@Nullable com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentInsufficientQuotaEntity AgentInsufficientQuotaEntity) {
        this.mAgentInsufficientQuotaEntity = AgentInsufficientQuotaEntity;
        synchronized(this) {
            // Sets the entity bit, notifies listeners of property 5 on this binding, and then only
            // schedules executeBindings; the views themselves are not touched here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the paySucceed observable registered in executeBindings and is the only
        // slot this binding has.
        switch (localFieldId) {
            case 0 :
                return onChangeAgentInsufficientQuotaEntityPaySucceed((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgentInsufficientQuotaEntityPaySucceed(androidx.databinding.ObservableBoolean AgentInsufficientQuotaEntityPaySucceed, int fieldId) {
        // Field id 0 is the whole-object change that an ObservableBoolean reports when it is set.
        // Returning true tells the base class that a rebind is needed.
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
        // Copying and clearing under the lock means a change that arrives while the views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean agentInsufficientQuotaEntityPaySucceedGet = false;
        int agentInsufficientQuotaBtnBackgroundColor = 0;
        java.lang.String mboundView6Text = null;
        java.lang.String agentInsufficientQuotaDescText = null;
        java.lang.String agentInsufficientQuotaTitleText = null;
        androidx.databinding.ObservableBoolean agentInsufficientQuotaEntityPaySucceed = null;
        int mboundView6TextColor = 0;
        android.graphics.drawable.Drawable mboundView2Drawable = null;

        com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentInsufficientQuotaEntity agentInsufficientQuotaEntity = mAgentInsufficientQuotaEntity;
        int agentInsufficientQuotaDescTextColor = 0;
        int mboundView1BackgroundColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                if (agentInsufficientQuotaEntity != null) {
                    // read agentInsufficientQuotaEntity.paySucceed
                    agentInsufficientQuotaEntityPaySucceed = agentInsufficientQuotaEntity.getPaySucceed();
                }
                // Moves the slot 0 listener to the current paySucceed, or removes it when the
                // entity or its paySucceed is null. This way a replaced entity no longer drives
                // the card.
                updateRegistration(0, agentInsufficientQuotaEntityPaySucceed);


                // Example: for an entity whose paySucceed holds true, the card gets the paid
                // title, description, button text and icon, and slot 1 gets the paid card
                // background. The button text in slot 6 takes that same paid background color,
                // while the button card takes the unpaid background color. With false, every
                // choice flips.
                if ((dirtyFlags & 0x7L) != 0) {
                    if(agentInsufficientQuotaEntityPaySucceed != null) {
                        // read agentInsufficientQuotaEntity.paySucceed.get()
                        agentInsufficientQuotaEntityPaySucceedGet = agentInsufficientQuotaEntityPaySucceed.get();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(agentInsufficientQuotaEntityPaySucceedGet) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read agentInsufficientQuotaEntity.paySucceed.get() ? @color/insufficient_quota_un_pay_card_bg : @color/insufficient_quota_pay_succeed_card_bg
                    agentInsufficientQuotaBtnBackgroundColor = agentInsufficientQuotaEntityPaySucceedGet ? getColorFromResource(agentInsufficientQuotaBtn, R.color.insufficient_quota_un_pay_card_bg) : getColorFromResource(agentInsufficientQuotaBtn, R.color.insufficient_quota_pay_succeed_card_bg);
                    // read agentInsufficientQuotaEntity.paySucceed.get() ? @color/insufficient_quota_pay_succeed_card_desc : @color/white
                    agentInsufficientQuotaDescTextColor = agentInsufficientQuotaEntityPaySucceedGet ? getColorFromResource(agentInsufficientQuotaDesc, R.color.insufficient_quota_pay_succeed_card_desc) : getColorFromResource(agentInsufficientQuotaDesc, R.color.white);
                    // read agentInsufficientQuotaEntity.paySucceed.get() ? @string/insufficient_quota_card_pay_succeed_btn : @string/insufficient_quota_card_un_pay_btn
                    mboundView6Text = ((agentInsufficientQuotaEntityPaySucceedGet) ? (mboundView6.getResources().getString(R.string.insufficient_quota_card_pay_succeed_btn)) : (mboundView6.getResources().getString(R.string.insufficient_quota_card_un_pay_btn)));
                    // read agentInsufficientQuotaEntity.paySucceed.get() ? @string/insufficient_quota_card_pay_succeed_title : @string/insufficient_quota_card_un_pay_title
                    agentInsufficientQuotaTitleText = ((agentInsufficientQuotaEntityPaySucceedGet) ? (agentInsufficientQuotaTitle.getResources().getString(R.string.insufficient_quota_card_pay_succeed_title)) : (agentInsufficientQuotaTitle.getResources().getString(R.string.insufficient_quota_card_un_pay_title)));
                    // read agentInsufficientQuotaEntity.paySucceed.get() ? @color/insufficient_quota_pay_succeed_card_bg : @color/insufficient_quota_un_pay_card_bg
                    mboundView6TextColor = agentInsufficientQuotaEntityPaySucceedGet ? getColorFromResource(mboundView6, R.color.insufficient_quota_pay_succeed_card_bg) : getColorFromResource(mboundView6, R.color.insufficient_quota_un_pay_card_bg);
                    // read agentInsufficientQuotaEntity.paySucceed.get() ? @color/insufficient_quota_pay_succeed_card_bg : @color/insufficient_quota_un_pay_card_bg
                    mboundView1BackgroundColor = agentInsufficientQuotaEntityPaySucceedGet ? getColorFromResource(mboundView1, R.color.insufficient_quota_pay_succeed_card_bg) : getColorFromResource(mboundView1, R.color.insufficient_quota_un_pay_card_bg);
                    // read agentInsufficientQuotaEntity.paySucceed.get() ? @string/insufficient_quota_card_pay_succeed_desc : @string/insufficient_quota_card_un_pay_desc
                    agentInsufficientQuotaDescText = ((agentInsufficientQuotaEntityPaySucceedGet) ? (agentInsufficientQuotaDesc.getResources().getString(R.string.insufficient_quota_card_pay_succeed_desc)) : (agentInsufficientQuotaDesc.getResources().getString(R.string.insufficient_quota_card_un_pay_desc)));
                    // read agentInsufficientQuotaEntity.paySucceed.get() ? @drawable/agent_insufficient_quota_pay_succeed : @drawable/agent_insufficient_quota_un_pay
                    mboundView2Drawable = AppCompatResources.getDrawable(mboundView2.getContext(), agentInsufficientQuotaEntityPaySucceedGet ? R.drawable.agent_insufficient_quota_pay_succeed : R.drawable.agent_insufficient_quota_un_pay);
                }
        }

        // All eight writes share one guard because each value depends only on paySucceed; when
        // none of the three bits is set, nothing is written.
        if ((dirtyFlags & 0x7L) != 0) {
            this.agentInsufficientQuotaBtn.setCardBackgroundColor(agentInsufficientQuotaBtnBackgroundColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agentInsufficientQuotaDesc, agentInsufficientQuotaDescText);
            this.agentInsufficientQuotaDesc.setTextColor(agentInsufficientQuotaDescTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agentInsufficientQuotaTitle, agentInsufficientQuotaTitleText);
            // The color int is wrapped as a drawable because setBackground takes a Drawable, not a
            // color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView1BackgroundColor));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mboundView2Drawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mboundView6Text);
            this.mboundView6.setTextColor(mboundView6TextColor);
        }
    }
}
