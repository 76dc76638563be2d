/*
 * Binds the views of the reply item layout to the fields of ItemCommentReplySecondBinding.
 * mapBindings fills an 11-slot array, with the LongPressInterceptFrameLayout root at slot 0 and
 * the ten ids from sViewsWithIds at slots 1 to 10. The private constructor casts each slot to its
 * field type. Because there are no variables or observed fields, the dirty flag only tells whether
 * a rebind is pending, and executeBindings just clears it.
 */
package com.evbevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

public class ItemCommentReplySecondBindingImpl extends ItemCommentReplySecondBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot given to each id here decides which cast below receives that view; for example,
        // ivReplyLikeBtn at slot 8 is passed as the second view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clReplyContent, 1);
        sViewsWithIds.put(R.id.ivReplyUserAvatar, 2);
        sViewsWithIds.put(R.id.rlReplyUserNameContent, 3);
        sViewsWithIds.put(R.id.tvReplyUserName, 4);
        sViewsWithIds.put(R.id.tvReplyAuthor, 5);
        sViewsWithIds.put(R.id.tvReplyContent, 6);
        sViewsWithIds.put(R.id.llReplyLikeInfo, 7);
        sViewsWithIds.put(R.id.ivReplyLikeBtn, 8);
        sViewsWithIds.put(R.id.tvReplyLikeCount, 9);
        sViewsWithIds.put(R.id.tvReplyOtherInfo, 10);
    }

    public ItemCommentReplySecondBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 equals the root slot plus the ten mapped ids, so the count and the map must stay in
        // step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemCommentReplySecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass that there are no observed fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.ruffian.library.widget.RTextView) bindings[8]
            , (com.ruffian.library.widget.RImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.evbevio.xingliu.view.longpressinterceptview.LongPressInterceptFrameLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.ruffian.library.widget.RTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.ruffian.library.widget.RTextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        this.replyRootContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll stores 1 instead of adding bits; any nonzero value makes
                // hasPendingBindings return true until executeBindings resets it.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id without storing the value, because this binding has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0, there are no observed fields whose changes
        // could need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
