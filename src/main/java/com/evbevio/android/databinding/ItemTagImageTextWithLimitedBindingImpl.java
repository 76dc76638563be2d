/*
 * Binds item_tag_image_text_with_limited once at construction, and runs no expressions after that.
 * mapBindings fills four slots, the root at 0 plus the card, image and text. The private
 * constructor casts them into the base fields and keeps the root privately, then invalidateAll
 * marks a pending rebind. The later executeBindings call only clears mDirtyFlags, because no data
 * drives the views.
 */
package com.evbevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;
import com.ruffian.library.widget.RLinearLayout;

public class ItemTagImageTextWithLimitedBindingImpl extends ItemTagImageTextWithLimitedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The card is given slot 1, the image slot 2 and the text slot 3, so an array of 4 holds
        // these three and the root.
        sViewsWithIds.put(R.id.ivModelImgContent, 1);
        sViewsWithIds.put(R.id.ivImage, 2);
        sViewsWithIds.put(R.id.tvText, 3);
    }
    /**
     * Holds the root linear layout, which the base class does not expose; it is used here only to
     * clear its tag.
     */
    @NonNull
    private final RLinearLayout mboundView0;

    public ItemTagImageTextWithLimitedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTagImageTextWithLimitedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base parameter order (image, card, text), so the slots are
        // taken out of order as 2, 1, 3.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (CardView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RLinearLayout) bindings[0];
        // Clears the marker tag that mapping used to find the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that binding the same view again can reuse it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with a single bit, which marks the binding
                // as needing one rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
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
        // Clearing the flag under the same lock as invalidateAll keeps the flag in step if both
        // run at once.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
