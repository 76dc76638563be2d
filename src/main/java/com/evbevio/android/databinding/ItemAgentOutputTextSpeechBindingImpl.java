/*
 * Keeps one text-to-speech output card in step with an AgentTextToSpeechEntity. Setting the
 * entity, or a change in one of its observable fields, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later reads only the groups of values whose bits are set and pushes them
 * onto the card, shimmer, indicator, failure text and audio view. An included title binding shares
 * each pass: it is invalidated with this one, given the same lifecycle owner and entity, and
 * executed from here. mDirtyFlags is shared by the setters, the change callbacks and
 * executeBindings, so every access to it goes through synchronized(this).
 */
package com.evbevio.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.evbevio.android.R;
import com.evbevio.xingliu.component.uicomponent.shimmer.ShimmerFrameLayout;
import com.evbevio.xingliu.data.api.agent.entity.TextToSpeechStage;
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentTextToSpeechEntity;
import com.evbevio.xingliu.view.agent.AgentCardAudioView;
import com.evbevio.xingliu.view.agent.AgentCardExpandView;
import com.evbevio.xingliu.view.agent.AgentViewBindingAdapter;

public class ItemAgentOutputTextSpeechBindingImpl extends ItemAgentOutputTextSpeechBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots are used. The view in slot 2 holds one include whose binding lands
        // in slot 7, which the constructor casts to ItemAgentOutputCardTitleBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"item_agent_output_card_title"},
            new int[] {7},
            new int[] {R.layout.item_agent_output_card_title});
        // With no id map, mapBindings finds all eight entries only through layout tags and the
        // include entry above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final AgentCardExpandView mboundView0;
    @NonNull
    private final ShimmerFrameLayout mboundView1;
    @NonNull
    private final ConstraintLayout mboundView2;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final View mboundView6;

    public ItemAgentOutputTextSpeechBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view's tree and returns the views, plus the included binding,
        // in an array indexed as sIncludes describes. The private constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAgentOutputTextSpeechBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable fields, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (AgentCardAudioView) bindings[5]
            , (ItemAgentOutputCardTitleBinding) bindings[7]
            );
        this.agentCardAudioView.setTag(null);
        // Registers the title binding as contained in this one. Its bindings are then run through
        // executeBindingsOn at the end of each pass here.
        setContainedBinding(this.agentOutputCardTitle);
        this.mboundView0 = (AgentCardExpandView) bindings[0];
        // Clearing each tag after the view is picked up removes the marker mapBindings matched,
        // leaving the view's tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ShimmerFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root can find it
        // instead of mapping again.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the single 0x80 bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings (0xc0, 0xc2, 0xc4, 0xc8,
                // 0xd0, 0xe0). This one bit therefore makes the next pass reread and reapply every
                // value.
                mDirtyFlags = 0x80L;
        }
        // The included title binding keeps its own flags, so it must be invalidated separately or
        // it would keep stale values.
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
        // Pending work in the title binding counts as well, because executeBindings runs it as
        // part of this binding's pass.
        if (agentOutputCardTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 20 is the only variable this binding takes. Any other id leaves state unchanged and
        // returns false, so the caller can tell the variable was not accepted.
        if (20 == variableId) {
            setAgentTextToSpeechEntity((AgentTextToSpeechEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgentTextToSpeechEntity(@Nullable AgentTextToSpeechEntity AgentTextToSpeechEntity) {
        // Replacing the entity sets bit 0x40, which every mask in executeBindings includes. The
        // whole card is rebuilt from the new object, and each observable registration moves to the
        // new object's fields.
        this.mAgentTextToSpeechEntity = AgentTextToSpeechEntity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners on this binding under id 20, the same id setVariable accepts.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its observables follow the same lifecycle as this
        // binding.
        agentOutputCardTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is 0 for the included binding, or the slot passed to updateRegistration (1
        // to 5). Each case sets exactly one dirty bit; returning false for any other id ignores
        // changes this binding never registered.
        switch (localFieldId) {
            case 0 :
                return onChangeAgentOutputCardTitle((ItemAgentOutputCardTitleBinding) object, fieldId);
            case 1 :
                return onChangeAgentTextToSpeechEntityTaskError((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeAgentTextToSpeechEntityAudioInfo((ObservableField<TextToSpeechStage.SpeechInfo>) object, fieldId);
            case 3 :
                return onChangeAgentTextToSpeechEntityAgentCardIsCanExpand((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeAgentTextToSpeechEntityAgentCardExpand((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeAgentTextToSpeechEntityAgentCardIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgentOutputCardTitle(ItemAgentOutputCardTitleBinding AgentOutputCardTitle, int fieldId) {
        // Only fieldId 0, a change of the whole object, dirties the card; other field ids are
        // reported as not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentTextToSpeechEntityTaskError(ObservableBoolean AgentTextToSpeechEntityTaskError, int fieldId) {
        // ObservableBoolean.set reports fieldId 0. For example, taskError flipping to true sets
        // 0x2 here, and the next pass runs only the blocks whose mask contains 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentTextToSpeechEntityAudioInfo(ObservableField<TextToSpeechStage.SpeechInfo> AgentTextToSpeechEntityAudioInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentTextToSpeechEntityAgentCardIsCanExpand(ObservableBoolean AgentTextToSpeechEntityAgentCardIsCanExpand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentTextToSpeechEntityAgentCardExpand(ObservableBoolean AgentTextToSpeechEntityAgentCardExpand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentTextToSpeechEntityAgentCardIsLoading(ObservableBoolean AgentTextToSpeechEntityAgentCardIsLoading, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every block in this pass works with the same entity even if
        // the setter runs meanwhile.
        AgentTextToSpeechEntity agentTextToSpeechEntity = mAgentTextToSpeechEntity;
        // These defaults stand in when the entity or a field is null: no drawable, color 0, no
        // title, and false for every flag. With a null entity, the audio view and indicator are
        // therefore shown and the failure text is hidden.
        Drawable agentTextToSpeechEntityCardTitleIndicatorBg = null;
        int agentTextToSpeechEntityCardBackground = 0;
        java.lang.String agentTextToSpeechEntityCardTitle = null;
        java.lang.String mboundView4AgentOutputFailedText = null;
        ObservableBoolean agentTextToSpeechEntityTaskError = null;
        boolean agentTextToSpeechEntityTaskErrorGet = false;
        int agentTextToSpeechEntityTaskErrorGetViewVISIBLEViewGONE = 0;
        int agentTextToSpeechEntityTaskErrorGetViewGONEViewVISIBLE = 0;
        ObservableField<TextToSpeechStage.SpeechInfo> agentTextToSpeechEntityAudioInfo = null;
        TextToSpeechStage.SpeechInfo agentTextToSpeechEntityAudioInfoGet = null;
        ObservableBoolean agentTextToSpeechEntityAgentCardIsCanExpand = null;
        boolean agentTextToSpeechEntityAgentCardIsCanExpandGet = false;
        ObservableBoolean agentTextToSpeechEntityAgentCardExpand = null;
        boolean agentTextToSpeechEntityAgentCardExpandGet = false;
        int agentTextToSpeechEntityAgentCardExpandGetViewGONEViewVISIBLE = 0;
        ObservableBoolean agentTextToSpeechEntityAgentCardIsLoading = null;
        boolean agentTextToSpeechEntityAgentCardIsLoadingGet = false;

        // 0xfe covers bits 1 to 7. A change that only set bit 0x1 (the title binding) skips every
        // read and apply block and reaches only executeBindingsOn at the end.
        if ((dirtyFlags & 0xfeL) != 0) {


                // 0xc0 is the entity-replaced bit 0x40 plus the invalidate bit 0x80. The plain
                // getters read here have no observable of their own, so only those two cases
                // refresh them.
                if((dirtyFlags & 0xc0L) != 0) {

                        // Even with a null entity, the failure text is still formatted, with a
                        // null title as the argument.
                        if (agentTextToSpeechEntity != null) {
                            // read agentTextToSpeechEntity.cardTitleIndicatorBg
                            agentTextToSpeechEntityCardTitleIndicatorBg = agentTextToSpeechEntity.getCardTitleIndicatorBg();
                            // read agentTextToSpeechEntity.cardBackground
                            agentTextToSpeechEntityCardBackground = agentTextToSpeechEntity.getCardBackground();
                            // read agentTextToSpeechEntity.cardTitle
                            agentTextToSpeechEntityCardTitle = agentTextToSpeechEntity.getCardTitle();
                        }


                        // read String.format(@string/agent_output_failed, agentTextToSpeechEntity.cardTitle)
                        mboundView4AgentOutputFailedText = java.lang.String.format(mboundView4.getResources().getString(R.string.agent_output_failed), agentTextToSpeechEntityCardTitle);
                }


                // 0xc2 adds the taskError bit 0x2. For example, with the entity unchanged and
                // taskError set to true, dirtyFlags is 0x2 and 0x2 & 0xc2 is nonzero, so only this
                // read and the three visibility updates below run.
                if((dirtyFlags & 0xc2L) != 0) {

                        if (agentTextToSpeechEntity != null) {
                            // read agentTextToSpeechEntity.taskError
                            agentTextToSpeechEntityTaskError = agentTextToSpeechEntity.getTaskError();
                        }
                        // Points local field 1 at the current taskError observable, or at none
                        // when it is null. Later changes then reach onFieldChange case 1, and an
                        // old entity's observable is unregistered.
                        updateRegistration(1, agentTextToSpeechEntityTaskError);


                        if (agentTextToSpeechEntityTaskError != null) {
                            // read agentTextToSpeechEntity.taskError.get()
                            agentTextToSpeechEntityTaskErrorGet = agentTextToSpeechEntityTaskError.get();
                        }
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(agentTextToSpeechEntityTaskErrorGet) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read agentTextToSpeechEntity.taskError.get() ? View.VISIBLE : View.GONE
                        agentTextToSpeechEntityTaskErrorGetViewVISIBLEViewGONE = ((agentTextToSpeechEntityTaskErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read agentTextToSpeechEntity.taskError.get() ? View.GONE : View.VISIBLE
                        agentTextToSpeechEntityTaskErrorGetViewGONEViewVISIBLE = ((agentTextToSpeechEntityTaskErrorGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }


                // 0xc4 adds bit 0x4 for audioInfo. The SpeechInfo read here may be null and is
                // passed on as it is.
                if((dirtyFlags & 0xc4L) != 0) {

                        if (agentTextToSpeechEntity != null) {
                            // read agentTextToSpeechEntity.audioInfo
                            agentTextToSpeechEntityAudioInfo = agentTextToSpeechEntity.getAudioInfo();
                        }
                        // Same pattern as taskError, using local field 2 and bit 0x4.
                        updateRegistration(2, agentTextToSpeechEntityAudioInfo);


                        if (agentTextToSpeechEntityAudioInfo != null) {
                            // read agentTextToSpeechEntity.audioInfo.get()
                            agentTextToSpeechEntityAudioInfoGet = agentTextToSpeechEntityAudioInfo.get();
                        }
                }


                // 0xc8 adds bit 0x8 for agentCardIsCanExpand, which is registered as local field
                // 3.
                if((dirtyFlags & 0xc8L) != 0) {

                        if (agentTextToSpeechEntity != null) {
                            // read agentTextToSpeechEntity.agentCardIsCanExpand
                            agentTextToSpeechEntityAgentCardIsCanExpand = agentTextToSpeechEntity.getAgentCardIsCanExpand();
                        }
                        updateRegistration(3, agentTextToSpeechEntityAgentCardIsCanExpand);


                        if (agentTextToSpeechEntityAgentCardIsCanExpand != null) {
                            // read agentTextToSpeechEntity.agentCardIsCanExpand.get()
                            agentTextToSpeechEntityAgentCardIsCanExpandGet = agentTextToSpeechEntityAgentCardIsCanExpand.get();
                        }
                }


                // 0xd0 adds bit 0x10. The expand state drives both the card and the indicator
                // view, which is hidden while the card is expanded.
                if((dirtyFlags & 0xd0L) != 0) {

                        if (agentTextToSpeechEntity != null) {
                            // read agentTextToSpeechEntity.agentCardExpand
                            agentTextToSpeechEntityAgentCardExpand = agentTextToSpeechEntity.getAgentCardExpand();
                        }
                        updateRegistration(4, agentTextToSpeechEntityAgentCardExpand);


                        if (agentTextToSpeechEntityAgentCardExpand != null) {
                            // read agentTextToSpeechEntity.agentCardExpand.get()
                            agentTextToSpeechEntityAgentCardExpandGet = agentTextToSpeechEntityAgentCardExpand.get();
                        }
                    if((dirtyFlags & 0xd0L) != 0) {
                        if(agentTextToSpeechEntityAgentCardExpandGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read agentTextToSpeechEntity.agentCardExpand.get() ? View.GONE : View.VISIBLE
                        agentTextToSpeechEntityAgentCardExpandGetViewGONEViewVISIBLE = ((agentTextToSpeechEntityAgentCardExpandGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }


                // 0xe0 adds bit 0x20 for agentCardIsLoading, registered as local field 5. Its
                // value only starts or stops the shimmer.
                if((dirtyFlags & 0xe0L) != 0) {

                        if (agentTextToSpeechEntity != null) {
                            // read agentTextToSpeechEntity.agentCardIsLoading
                            agentTextToSpeechEntityAgentCardIsLoading = agentTextToSpeechEntity.getAgentCardIsLoading();
                        }
                        updateRegistration(5, agentTextToSpeechEntityAgentCardIsLoading);


                        if (agentTextToSpeechEntityAgentCardIsLoading != null) {
                            // read agentTextToSpeechEntity.agentCardIsLoading.get()
                            agentTextToSpeechEntityAgentCardIsLoadingGet = agentTextToSpeechEntityAgentCardIsLoading.get();
                        }
                }
        }
        // batch finished

            if ((dirtyFlags & 0xc2L) != 0) {

                // The audio view and mboundView6 take the opposite of mboundView4. With taskError
                // true, the failure text shows and both are GONE; with false, it is the reverse.
                this.agentCardAudioView.setVisibility(agentTextToSpeechEntityTaskErrorGetViewGONEViewVISIBLE);
                this.mboundView4.setVisibility(agentTextToSpeechEntityTaskErrorGetViewVISIBLEViewGONE);
                this.mboundView6.setVisibility(agentTextToSpeechEntityTaskErrorGetViewGONEViewVISIBLE);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                // Applied whenever audioInfo or the entity changes, with null when there is no
                // info.
                AgentViewBindingAdapter.agentSpeechInfo(this.agentCardAudioView, agentTextToSpeechEntityAudioInfoGet);
            }
            if ((dirtyFlags & 0xc0L) != 0) {

                // The include receives the entity here, before executeBindingsOn below, so the
                // title binding's pass in this same call sees the new entity.
                this.agentOutputCardTitle.setAgentOutputCard(agentTextToSpeechEntity);
                // Color and indicator drawable come from plain getters, so they change only on a
                // new entity or a full invalidation. With a null entity, the color is 0 and the
                // background null.
                this.mboundView0.setCardBackgroundColor(agentTextToSpeechEntityCardBackground);
                ViewBindingAdapter.setBackground(this.mboundView3, agentTextToSpeechEntityCardTitleIndicatorBg);
                TextViewBindingAdapter.setText(this.mboundView4, mboundView4AgentOutputFailedText);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                // For example, with agentCardExpand true the card gets true and mboundView3 turns
                // GONE; with false the indicator stays VISIBLE.
                this.mboundView0.setAgentCardExpand(agentTextToSpeechEntityAgentCardExpandGet);
                this.mboundView3.setVisibility(agentTextToSpeechEntityAgentCardExpandGetViewGONEViewVISIBLE);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                this.mboundView0.setAgentCardIsCanExpand(agentTextToSpeechEntityAgentCardIsCanExpandGet);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                this.mboundView1.setShimmerStart(agentTextToSpeechEntityAgentCardIsLoadingGet);
            }
        // Runs the included title binding's pending bindings last, after it has received the
        // entity, so one pass updates both layouts.
        executeBindingsOn(agentOutputCardTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agentOutputCardTitle
        flag 1 (0x2L): agentTextToSpeechEntity.taskError
        flag 2 (0x4L): agentTextToSpeechEntity.audioInfo
        flag 3 (0x8L): agentTextToSpeechEntity.agentCardIsCanExpand
        flag 4 (0x10L): agentTextToSpeechEntity.agentCardExpand
        flag 5 (0x20L): agentTextToSpeechEntity.agentCardIsLoading
        flag 6 (0x40L): agentTextToSpeechEntity
        flag 7 (0x80L): null
        flag 8 (0x100L): agentTextToSpeechEntity.taskError.get()
        flag 9 (0x200L): agentTextToSpeechEntity.taskError.get()
        flag 10 (0x400L): agentTextToSpeechEntity.agentCardExpand.get()
        flag 11 (0x800L): agentTextToSpeechEntity.agentCardExpand.get()
        flag 12 (0x1000L): agentTextToSpeechEntity.taskError.get()
        flag 13 (0x2000L): agentTextToSpeechEntity.taskError.get()
    flag mapping end*/
}
