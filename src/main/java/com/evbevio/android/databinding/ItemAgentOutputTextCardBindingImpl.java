/*
 * Keeps the views of an agent output text card in step with four bound objects: a links source, a
 * card model, a base entity and a markdown source. Setters and observable callbacks only set bits
 * in mDirtyFlags under the instance lock and request a rebind. executeBindings later takes and
 * clears those bits. It re-reads only the values whose bits are set, moves its listeners onto the
 * current observables, and pushes the results into the seven root views and the included title
 * binding. The included title binding gets the links and card objects, and it follows this
 * binding's invalidation, pending state, lifecycle owner and execution.
 */
package com.evbevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

public class ItemAgentOutputTextCardBindingImpl extends ItemAgentOutputTextCardBinding {

    /**
     * Eight binding slots: root views 0 to 6, plus slot 7 for the included title layout, which
     * sits inside view 2 (the ConstraintLayout).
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
            new int[] {R.layout.item_agent_output_card_title});
        // No extra views are mapped by id, so every slot is filled from the layout's binding tags
        // or from the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.evbevio.xingliu.view.agent.AgentCardExpandView mboundView0;
    /**
     * Shimmer container whose shimmer state follows the card's loading observable.
     */
    @NonNull
    private final com.evbevio.xingliu.component.uicomponent.shimmer.ShimmerFrameLayout mboundView1;
    /**
     * Holds the included title layout; no value is bound to this view directly.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Title indicator strip: it takes its background from the card and is hidden while the card is
     * expanded.
     */
    @NonNull
    private final android.view.View mboundView3;
    /**
     * Text built from the agent_output_failed string; it is visible only when the base entity's
     * taskError is true.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Markdown body text; it is hidden when taskError is true.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Bottom view: it takes the card's bottom shadow drawable as background and is visible only
     * when the card can expand and is not expanded.
     */
    @NonNull
    private final android.view.View mboundView6;

    /**
     * Maps the root's tagged views into an 8-slot array and hands that array to the private
     * constructor.
     */
    public ItemAgentOutputTextCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAgentOutputTextCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable ids (0 to 5) that onFieldChange handles; slot 7 of
        // the array is the included title binding.
        super(bindingComponent, root, 6
            , (com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding) bindings[7]
            );
        // Makes this binding the container of the included title binding.
        setContainedBinding(this.agentOutputCardTitle);
        this.mboundView0 = (com.evbevio.xingliu.view.agent.AgentCardExpandView) bindings[0];
        // Clears the binding tag now that the view is held in a field; the same step repeats for
        // each view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.evbevio.xingliu.component.uicomponent.shimmer.ShimmerFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view, so a later bind on that view can find it.
        setRootTag(root);
        // Forces a full first pass, because every dirty mask in executeBindings contains the 0x400
        // bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags: 0x400 alone is enough, because every dirty
                // check in executeBindings includes it.
                mDirtyFlags = 0x400L;
        }
        agentOutputCardTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if any local bit is set or if the included title still has pending
        // work.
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
        // Routes a numeric variable id to its typed setter. An unknown id returns false and
        // changes nothing. A value of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (6 == variableId) {
            setAgentLinksCard((com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentLinks) variable);
        }
        else if (12 == variableId) {
            setAgentOutputCard((com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputCard) variable);
        }
        else if (11 == variableId) {
            setAgentOutputBaseEntity((com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentOutputBaseEntity) variable);
        }
        else if (15 == variableId) {
            setAgentOutputMarkdown((com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputMarkdown) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgentLinksCard(@Nullable com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentLinks AgentLinksCard) {
        // Stores the value, sets bit 0x40 under the lock, notifies listeners of property id 6,
        // then schedules a rebind. The three setters below follow the same steps with bits 0x80,
        // 0x100 and 0x200.
        this.mAgentLinksCard = AgentLinksCard;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setAgentOutputCard(@Nullable com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputCard AgentOutputCard) {
        this.mAgentOutputCard = AgentOutputCard;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setAgentOutputBaseEntity(@Nullable com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentOutputBaseEntity AgentOutputBaseEntity) {
        this.mAgentOutputBaseEntity = AgentOutputBaseEntity;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setAgentOutputMarkdown(@Nullable com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputMarkdown AgentOutputMarkdown) {
        this.mAgentOutputMarkdown = AgentOutputMarkdown;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included title binding, so both observe with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        agentOutputCardTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 to 5 are the ones passed to updateRegistration in executeBindings, and id 0
        // carries the included title binding. Each handler acts only on fieldId 0: it sets one
        // dirty bit and returns true. Any other fieldId or local id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAgentOutputCardTitle((com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding) object, fieldId);
            case 1 :
                return onChangeAgentOutputMarkdownMarkdownContent((androidx.databinding.ObservableField<android.text.SpannedString>) object, fieldId);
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
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentOutputMarkdownMarkdownContent(androidx.databinding.ObservableField<android.text.SpannedString> AgentOutputMarkdownMarkdownContent, int fieldId) {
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
        // Takes and clears the dirty bits in one locked step. A change that arrives during this
        // pass then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the bound variables once into locals; the rest of the pass works on these
        // snapshots.
        com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentLinks agentLinksCard = mAgentLinksCard;
        com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputCard agentOutputCard = mAgentOutputCard;
        java.lang.String androidxDatabindingAdaptersTextViewBindingAdapterSetText = null;
        androidx.databinding.ObservableBoolean agentOutputCardAgentCardIsLoading = null;
        int agentOutputCardCardBackground = 0;

        int agentOutputBaseEntityTaskErrorAgentOutputBaseEntityGoneAgentOutputBaseEntityVisible1 = 0;
        int agentOutputBaseEntityTaskErrorAgentOutputBaseEntityGoneAgentOutputBaseEntityVisible0 = 0;
        android.text.SpannedString agentOutputMarkdownMarkdownContentGet = null;
        androidx.databinding.ObservableBoolean agentOutputCardAgentCardExpand = null;
        androidx.databinding.ObservableField<android.text.SpannedString> agentOutputMarkdownMarkdownContent = null;
        androidx.databinding.ObservableBoolean agentOutputCardAgentCardIsCanExpand = null;
        androidx.databinding.ObservableBoolean agentOutputBaseEntityTaskError = null;
        boolean agentOutputBaseEntityTaskError1 = false;
        int agentOutputCardAgentCardExpandAgentOutputCardAgentCardExpandGoneAgentOutputCardAgentCardExpandVisible = 0;
        com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentOutputBaseEntity agentOutputBaseEntity = mAgentOutputBaseEntity;
        java.lang.String agentOutputCardCardTitle = null;
        boolean agentOutputCardAgentCardExpand1 = false;
        android.graphics.drawable.Drawable agentOutputCardCardBottomShadow = null;
        boolean agentOutputCardAgentCardIsCanExpandAgentOutputCardAgentCardIsCanExpandGone = false;
        int agentOutputCardAgentCardIsCanExpandAgentOutputCardAgentCardIsCanExpandGoneAgentOutputCardAgentCardIsCanExpandVisibleAgentOutputCardAgentCardIsCanExpandGone = 0;
        com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputMarkdown agentOutputMarkdown = mAgentOutputMarkdown;
        boolean agentOutputCardAgentCardExpandAgentOutputCardAgentCardExpand = false;
        boolean agentOutputCardAgentCardIsLoading1 = false;
        boolean agentOutputCardAgentCardIsCanExpand1 = false;
        android.graphics.drawable.Drawable agentOutputCardCardTitleIndicatorBg = null;

        // 0x480 is the full-invalidate bit 0x400 plus the card bit 0x80, because these plain
        // getters depend only on the card object. With a null card the color stays 0, the
        // drawables and the title stay null, and the agent_output_failed string is still formatted
        // with a null title.
        if ((dirtyFlags & 0x480L) != 0) {


                if (agentOutputCard != null) {
                    // read AgentOutputCard.cardBackground
                    agentOutputCardCardBackground = agentOutputCard.getCardBackground();
                    // read AgentOutputCard.cardTitle
                    agentOutputCardCardTitle = agentOutputCard.getCardTitle();
                    // read AgentOutputCard.cardTitleIndicatorBg
                    agentOutputCardCardTitleIndicatorBg = agentOutputCard.getCardTitleIndicatorBg();
                    // read AgentOutputCard.cardBottomShadow
                    agentOutputCardCardBottomShadow = agentOutputCard.getCardBottomShadow();
                }


                // read @{@string/agent_output_failed(AgentOutputCardTitle)}
                androidxDatabindingAdaptersTextViewBindingAdapterSetText = java.lang.String.format(mboundView4.getResources().getString(R.string.agent_output_failed), agentOutputCardCardTitle);
        }
        // 0x484 adds the loading observable's bit 0x4, so a toggle of that ObservableBoolean alone
        // re-reads just this value.
        if ((dirtyFlags & 0x484L) != 0) {



                if (agentOutputCard != null) {
                    // read AgentOutputCard.agentCardIsLoading
                    agentOutputCardAgentCardIsLoading = agentOutputCard.getAgentCardIsLoading();
                }
                // Moves the listener for local id 2 onto the current observable, or drops it when
                // that observable is null, so onFieldChange case 2 fires on its next change.
                updateRegistration(2, agentOutputCardAgentCardIsLoading);


                // A null card or a null observable leaves the loading value false.
                if (agentOutputCardAgentCardIsLoading != null) {
                    // read AgentOutputCard.agentCardIsLoading.get()
                    agentOutputCardAgentCardIsLoading1 = agentOutputCardAgentCardIsLoading.get();
                }
        }
        // 0x488 covers the card bit and the expand bit. For example, expand true gives View.GONE
        // for the indicator strip, and false gives View.VISIBLE.
        if ((dirtyFlags & 0x488L) != 0) {



                if (agentOutputCard != null) {
                    // read AgentOutputCard.agentCardExpand
                    agentOutputCardAgentCardExpand = agentOutputCard.getAgentCardExpand();
                }
                updateRegistration(3, agentOutputCardAgentCardExpand);


                if (agentOutputCardAgentCardExpand != null) {
                    // read AgentOutputCard.agentCardExpand.get()
                    agentOutputCardAgentCardExpand1 = agentOutputCardAgentCardExpand.get();
                }
            // Records which branch the expand value took as extra bits in the local copy of the
            // flags.
            if((dirtyFlags & 0x488L) != 0) {
                if(agentOutputCardAgentCardExpand1) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read AgentOutputCard.agentCardExpand.get() ? View.GONE : View.VISIBLE
                agentOutputCardAgentCardExpandAgentOutputCardAgentCardExpandGoneAgentOutputCardAgentCardExpandVisible = ((agentOutputCardAgentCardExpand1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x498 covers the card, can-expand and expand bits, because the bottom view's visibility
        // combines both flags.
        if ((dirtyFlags & 0x498L) != 0) {



                if (agentOutputCard != null) {
                    // read AgentOutputCard.agentCardIsCanExpand
                    agentOutputCardAgentCardIsCanExpand = agentOutputCard.getAgentCardIsCanExpand();
                }
                updateRegistration(4, agentOutputCardAgentCardIsCanExpand);


                if (agentOutputCardAgentCardIsCanExpand != null) {
                    // read AgentOutputCard.agentCardIsCanExpand.get()
                    agentOutputCardAgentCardIsCanExpand1 = agentOutputCardAgentCardIsCanExpand.get();
                }
            // Bit 0x10000 is set only when can-expand is true, and it gates the block below that
            // re-reads expand, as the && would short-circuit.
            if((dirtyFlags & 0x498L) != 0) {
                if(agentOutputCardAgentCardIsCanExpand1) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // 0x520 covers the base entity bit 0x100 and its taskError bit 0x20. For example,
        // taskError true gives VISIBLE for the error text and GONE for the markdown text; false or
        // a null entity gives the opposite.
        if ((dirtyFlags & 0x520L) != 0) {



                if (agentOutputBaseEntity != null) {
                    // read AgentOutputBaseEntity.taskError
                    agentOutputBaseEntityTaskError = agentOutputBaseEntity.getTaskError();
                }
                updateRegistration(5, agentOutputBaseEntityTaskError);


                if (agentOutputBaseEntityTaskError != null) {
                    // read AgentOutputBaseEntity.taskError.get()
                    agentOutputBaseEntityTaskError1 = agentOutputBaseEntityTaskError.get();
                }
            if((dirtyFlags & 0x520L) != 0) {
                // Branch bits for the taskError result; they exist only in the local copy of the
                // flags.
                if(agentOutputBaseEntityTaskError1) {
                        dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x80000L;
                }
            }


                // read AgentOutputBaseEntity.taskError.get() ? View.VISIBLE : View.GONE
                agentOutputBaseEntityTaskErrorAgentOutputBaseEntityGoneAgentOutputBaseEntityVisible1 = ((agentOutputBaseEntityTaskError1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read AgentOutputBaseEntity.taskError.get() ? View.GONE : View.VISIBLE
                agentOutputBaseEntityTaskErrorAgentOutputBaseEntityGoneAgentOutputBaseEntityVisible0 = ((agentOutputBaseEntityTaskError1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x602 covers the markdown source bit 0x200 and its content bit 0x2. A null source or a
        // null field leaves the text null.
        if ((dirtyFlags & 0x602L) != 0) {



                if (agentOutputMarkdown != null) {
                    // read AgentOutputMarkdown.markdownContent
                    agentOutputMarkdownMarkdownContent = agentOutputMarkdown.getMarkdownContent();
                }
                updateRegistration(1, agentOutputMarkdownMarkdownContent);


                if (agentOutputMarkdownMarkdownContent != null) {
                    // read AgentOutputMarkdown.markdownContent.get()
                    agentOutputMarkdownMarkdownContentGet = agentOutputMarkdownMarkdownContent.get();
                }
        }

        // This block runs only when can-expand was true. Example: can-expand true and expand false
        // make the negation true, so the bottom view is VISIBLE. When can-expand is false this
        // block is skipped, the negation stays false, and the view is GONE whatever expand is.
        if ((dirtyFlags & 0x10000L) != 0) {



                if (agentOutputCard != null) {
                    // read AgentOutputCard.agentCardExpand
                    agentOutputCardAgentCardExpand = agentOutputCard.getAgentCardExpand();
                }
                updateRegistration(3, agentOutputCardAgentCardExpand);


                if (agentOutputCardAgentCardExpand != null) {
                    // read AgentOutputCard.agentCardExpand.get()
                    agentOutputCardAgentCardExpand1 = agentOutputCardAgentCardExpand.get();
                }
            if((dirtyFlags & 0x488L) != 0) {
                if(agentOutputCardAgentCardExpand1) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read !AgentOutputCard.agentCardExpand.get()
                agentOutputCardAgentCardExpandAgentOutputCardAgentCardExpand = !agentOutputCardAgentCardExpand1;
        }
        if ((dirtyFlags & 0x498L) != 0) {

                // read (AgentOutputCard.agentCardIsCanExpand.get()) && (!AgentOutputCard.agentCardExpand.get())
                agentOutputCardAgentCardIsCanExpandAgentOutputCardAgentCardIsCanExpandGone = (agentOutputCardAgentCardIsCanExpand1) && (agentOutputCardAgentCardExpandAgentOutputCardAgentCardExpand);
            if((dirtyFlags & 0x498L) != 0) {
                if(agentOutputCardAgentCardIsCanExpandAgentOutputCardAgentCardIsCanExpandGone) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read ((AgentOutputCard.agentCardIsCanExpand.get()) && (!AgentOutputCard.agentCardExpand.get())) ? View.VISIBLE : View.GONE
                agentOutputCardAgentCardIsCanExpandAgentOutputCardAgentCardIsCanExpandGoneAgentOutputCardAgentCardIsCanExpandVisibleAgentOutputCardAgentCardIsCanExpandGone = ((agentOutputCardAgentCardIsCanExpandAgentOutputCardAgentCardIsCanExpandGone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // From here the computed values are applied, each under the same mask that computed it, so
        // a view is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x440L) != 0) {

                this.agentOutputCardTitle.setAgentLinksCard(agentLinksCard);
        }
        if ((dirtyFlags & 0x480L) != 0) {

                // The included title also receives the card; its own bindings run at the end of
                // this pass.
                this.agentOutputCardTitle.setAgentOutputCard(agentOutputCard);

                this.mboundView0.setCardBackgroundColor(agentOutputCardCardBackground);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, agentOutputCardCardTitleIndicatorBg);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, androidxDatabindingAdaptersTextViewBindingAdapterSetText);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, agentOutputCardCardBottomShadow);
        }
        if ((dirtyFlags & 0x488L) != 0) {

            this.mboundView0.setAgentCardExpand(agentOutputCardAgentCardExpand1);
            this.mboundView3.setVisibility(agentOutputCardAgentCardExpandAgentOutputCardAgentCardExpandGoneAgentOutputCardAgentCardExpandVisible);
        }
        // 0x490 leaves out the expand bit, because this call needs only the can-expand value.
        if ((dirtyFlags & 0x490L) != 0) {

            this.mboundView0.setAgentCardIsCanExpand(agentOutputCardAgentCardIsCanExpand1);
        }

        if ((dirtyFlags & 0x484L) != 0) {

            this.mboundView1.setShimmerStart(agentOutputCardAgentCardIsLoading1);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            this.mboundView4.setVisibility(agentOutputBaseEntityTaskErrorAgentOutputBaseEntityGoneAgentOutputBaseEntityVisible1);
                this.mboundView5.setVisibility(agentOutputBaseEntityTaskErrorAgentOutputBaseEntityGoneAgentOutputBaseEntityVisible0);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, agentOutputMarkdownMarkdownContentGet);
        }
        if ((dirtyFlags & 0x498L) != 0) {

            this.mboundView6.setVisibility(agentOutputCardAgentCardIsCanExpandAgentOutputCardAgentCardIsCanExpandGoneAgentOutputCardAgentCardIsCanExpandVisibleAgentOutputCardAgentCardIsCanExpandGone);
        }
        // Runs the included title's pending bindings after it has received the new links and card
        // values.
        executeBindingsOn(agentOutputCardTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agentOutputCardTitle
        flag 1 (0x2L): agentOutputMarkdown.markdownContent
        flag 2 (0x4L): agentOutputCard.agentCardIsLoading
        flag 3 (0x8L): agentOutputCard.agentCardExpand
        flag 4 (0x10L): agentOutputCard.agentCardIsCanExpand
        flag 5 (0x20L): agentOutputBaseEntity.taskError
        flag 6 (0x40L): agentLinksCard
        flag 7 (0x80L): agentOutputCard
        flag 8 (0x100L): agentOutputBaseEntity
        flag 9 (0x200L): agentOutputMarkdown
        flag 10 (0x400L): null
    flag mapping end*/
}
