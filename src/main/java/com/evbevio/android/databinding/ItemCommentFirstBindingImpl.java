/*
 * Binds the views of a comment item layout to typed fields and carries no data variables. The
 * public constructor has mapBindings walk the root view into a 12-slot array, placing the root at
 * slot 0 and each id listed in sViewsWithIds at its own slot. The private constructor then casts
 * those slots into the superclass fields. invalidateAll, hasPendingBindings and executeBindings
 * share only the dirty flag, which records whether a rebind is pending.
 */
package com.evbevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

public class ItemCommentFirstBindingImpl extends ItemCommentFirstBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root; each id here becomes one cast in
        // the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clCommentContent, 1);
        sViewsWithIds.put(R.id.ivCommentUserAvatar, 2);
        sViewsWithIds.put(R.id.rlCommentUserNameContent, 3);
        sViewsWithIds.put(R.id.tvCommentUserName, 4);
        sViewsWithIds.put(R.id.tvCommentFistComment, 5);
        sViewsWithIds.put(R.id.tvCommentAuthor, 6);
        sViewsWithIds.put(R.id.tvCommentContent, 7);
        sViewsWithIds.put(R.id.llCommentLikeInfo, 8);
        sViewsWithIds.put(R.id.ivCommentLikeBtn, 9);
        sViewsWithIds.put(R.id.tvCommentLikeCount, 10);
        sViewsWithIds.put(R.id.tvCommentOtherInfo, 11);
    }

    public ItemCommentFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one root slot plus the 11 mapped ids, so adding an id to the map also means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemCommentFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed fields. Each cast must match the view type at its
        // slot: for example, slot 9 (ivCommentLikeBtn) is cast to RTextView, and slot 0, the root,
        // to LongPressInterceptFrameLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.evbevio.xingliu.view.longpressinterceptview.LongPressInterceptFrameLayout) bindings[0]
            , (com.ruffian.library.widget.RTextView) bindings[9]
            , (com.ruffian.library.widget.RImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.ruffian.library.widget.RTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.ruffian.library.widget.RTextView) bindings[5]
            , (com.ruffian.library.widget.RTextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.commentRootContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; this binding has no variables, so there is nothing to write to
            // the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
