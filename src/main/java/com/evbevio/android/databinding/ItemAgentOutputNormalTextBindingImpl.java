/*
 * Binds an AgentNormalTextEntity to a row of three views: a ConstraintLayout root and two
 * RTextViews. The first RTextView shows the entity's typewriterContent, and the second is shown in
 * its place when taskError is true. Setters, observable callbacks and invalidateAll only OR bits
 * into mDirtyFlags under the object lock and then request a rebind. executeBindings later takes
 * and clears those bits in one step and recomputes only the views whose inputs changed. The two
 * observables read from the entity sit in local slots 0 and 1, so their changes come back through
 * onFieldChange as bits 0x1 and 0x2.
 */
package com.evbevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evbevio.android.BR;

public class ItemAgentOutputNormalTextBindingImpl extends ItemAgentOutputNormalTextBinding  {

    /**
     * No included layouts are passed to mapBindings for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no views are looked up by id alone; all three views come through binding
     * indexes 0 to 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows typewriterContent; it is VISIBLE while taskError is false and GONE when it is true.
     */
    @NonNull
    private final com.ruffian.library.widget.RTextView mboundView1;
    /**
     * Its visibility is always the opposite of mboundView1's, so it is VISIBLE only when taskError
     * is true; its text is not set here.
     */
    @NonNull
    private final com.ruffian.library.widget.RTextView mboundView2;

    public ItemAgentOutputNormalTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 3 views, indexed 0 to 2, which the
        // private constructor casts into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAgentOutputNormalTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots and must match onFieldChange cases 0 and 1
        // and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ruffian.library.widget.RTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ruffian.library.widget.RTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills all three views even if
        // no entity is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone passes both the 0xd and 0xe masks in
                // executeBindings.
                mDirtyFlags = 0x8L;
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
        // Id 8 is the same id that setAgentNormalTextEntity reports through notifyPropertyChanged;
        // any other id returns false so the caller knows it was not handled.
        if (8 == variableId) {
            setAgentNormalTextEntity((com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentNormalTextEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgentNormalTextEntity(@Nullable com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentNormalTextEntity AgentNormalTextEntity) {
        this.mAgentNormalTextEntity = AgentNormalTextEntity;
        synchronized(this) {
            // Bit 0x4 passes both masks, so a new entity re-reads taskError and typewriterContent
            // and re-registers both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAgentNormalTextEntityTaskError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAgentNormalTextEntityTypewriterContent((androidx.databinding.ObservableField<android.text.SpannedString>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgentNormalTextEntityTaskError(androidx.databinding.ObservableBoolean AgentNormalTextEntityTaskError, int fieldId) {
        // Only a whole-object notification (BR._all) marks the row dirty; any other field id
        // returns false and requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgentNormalTextEntityTypewriterContent(androidx.databinding.ObservableField<android.text.SpannedString> AgentNormalTextEntityTypewriterContent, int fieldId) {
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
            // Copying and clearing in one locked step keeps any bit set by another thread during
            // binding for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean AgentNormalTextEntityTaskError = null;
        android.text.SpannedString agentNormalTextEntityTypewriterContentGet = null;
        int agentNormalTextEntityTaskErrorViewVISIBLEViewGONE = 0;
        int agentNormalTextEntityTaskErrorViewGONEViewVISIBLE = 0;
        boolean agentNormalTextEntityTaskErrorGet = false;
        androidx.databinding.ObservableField<android.text.SpannedString> AgentNormalTextEntityTypewriterContent = null;
        com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentNormalTextEntity AgentNormalTextEntity = mAgentNormalTextEntity;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: taskError changed, the entity was replaced, or a full
            // invalidate. For example, if only the typewriter observable fires, the flags are 0x2,
            // which fails this mask, so the visibilities are left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (AgentNormalTextEntity != null) {
                        // read AgentNormalTextEntity.taskError
                        AgentNormalTextEntityTaskError = AgentNormalTextEntity.getTaskError();
                    }
                    // Ties slot 0 to the current taskError observable, or to null when the entity
                    // is null, so later changes to it reach onFieldChange case 0.
                    updateRegistration(0, AgentNormalTextEntityTaskError);


                    // With a null entity or observable, taskErrorGet stays false, which shows
                    // mboundView1 and hides mboundView2.
                    if (AgentNormalTextEntityTaskError != null) {
                        // read AgentNormalTextEntity.taskError.get()
                        agentNormalTextEntityTaskErrorGet = AgentNormalTextEntityTaskError.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(agentNormalTextEntityTaskErrorGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read AgentNormalTextEntity.taskError.get() ? View.VISIBLE : View.GONE
                    agentNormalTextEntityTaskErrorViewVISIBLEViewGONE = ((agentNormalTextEntityTaskErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read AgentNormalTextEntity.taskError.get() ? View.GONE : View.VISIBLE
                    agentNormalTextEntityTaskErrorViewGONEViewVISIBLE = ((agentNormalTextEntityTaskErrorGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xe is 0x2 | 0x4 | 0x8: the text changed, the entity was replaced, or a full
            // invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (AgentNormalTextEntity != null) {
                        // read AgentNormalTextEntity.typewriterContent
                        AgentNormalTextEntityTypewriterContent = AgentNormalTextEntity.getTypewriterContent();
                    }
                    // Slot 1 follows the current typewriterContent observable, so each new
                    // SpannedString set on it triggers a rebind through case 1.
                    updateRegistration(1, AgentNormalTextEntityTypewriterContent);


                    if (AgentNormalTextEntityTypewriterContent != null) {
                        // read AgentNormalTextEntity.typewriterContent.get()
                        agentNormalTextEntityTypewriterContentGet = AgentNormalTextEntityTypewriterContent.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes null when the entity or its content is null, which leaves mboundView1 with
            // empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, agentNormalTextEntityTypewriterContentGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // taskError true gives mboundView1 GONE and mboundView2 VISIBLE; false gives the
            // reverse.
            this.mboundView1.setVisibility(agentNormalTextEntityTaskErrorViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(agentNormalTextEntityTaskErrorViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agentNormalTextEntity.taskError
        flag 1 (0x2L): agentNormalTextEntity.typewriterContent
        flag 2 (0x4L): agentNormalTextEntity
        flag 3 (0x8L): null
        flag 4 (0x10L): agentNormalTextEntity.taskError.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): agentNormalTextEntity.taskError.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): agentNormalTextEntity.taskError.get() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): agentNormalTextEntity.taskError.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
