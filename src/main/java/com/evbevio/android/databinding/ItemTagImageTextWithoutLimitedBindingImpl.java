/*
 * Locates the views of item_tag_image_text_without_limited once and binds no expressions.
 * mapBindings fills four slots, the root at 0 and card, image and text at 1 to 3. The private
 * constructor hands the three child views to the base class, keeps the root in mboundView0, and
 * ends with invalidateAll. That schedules one rebind, in which executeBindings only clears
 * mDirtyFlags.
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

public class ItemTagImageTextWithoutLimitedBindingImpl extends ItemTagImageTextWithoutLimitedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers match the indices that the constructor reads, so the id table and the
        // casts have to be changed together.
        sViewsWithIds.put(R.id.ivModelImgContent, 1);
        sViewsWithIds.put(R.id.ivImage, 2);
        sViewsWithIds.put(R.id.tvText, 3);
    }
    /**
     * Private reference to the root linear layout, kept because the base class offers no root
     * field.
     */
    @NonNull
    private final RLinearLayout mboundView0;

    public ItemTagImageTextWithoutLimitedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTagImageTextWithoutLimitedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image comes from slot 2 and the card from slot 1 because the base constructor takes
        // the image first.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (CardView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RLinearLayout) bindings[0];
        // Clears the marker tag that let mapping recognise the root view.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so a later bind call finds it instead of building a
        // new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one dirty bit under the lock, then asks the library to schedule
                // executeBindings.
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
        // The only work in a rebind is clearing the flag, after which hasPendingBindings returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
