/*
 * Fills the ten view fields of FragmentHomeHeaderBinding from one pass over the inflated tree, and
 * keeps one dirty-flag word that says whether a rebind is pending. Each view id maps to a slot
 * number. mapBindings puts every view into an array indexed by those slots, and the private
 * constructor casts each slot into the matching superclass parameter. invalidateAll sets the flag
 * and requests a rebind, and executeBindings only clears it.
 */
package com.evbevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evbevio.android.R;

public class FragmentHomeHeaderBindingImpl extends FragmentHomeHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is kept for the root ConstraintLayout, so the ten ids use slots 1 to 10.
        sViewsWithIds.put(R.id.agentBtnBg, 1);
        sViewsWithIds.put(R.id.powerBtn, 2);
        sViewsWithIds.put(R.id.tvPower, 3);
        sViewsWithIds.put(R.id.searchBtn, 4);
        sViewsWithIds.put(R.id.tvSearchHint, 5);
        sViewsWithIds.put(R.id.agentBtnTitle, 6);
        sViewsWithIds.put(R.id.jumpAgentBtn, 7);
        sViewsWithIds.put(R.id.jumpAgentBtnPrompt, 8);
        sViewsWithIds.put(R.id.vpToolInOpenHeader, 9);
        sViewsWithIds.put(R.id.toolIndicator, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentHomeHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest slot (10) plus one. Adding an id without raising this count would
        // leave its slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHomeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, which is alphabetical by field
        // name, not slot order. For example, the second argument, agentBtnTitle, comes from slot
        // 6, and the fifth, powerBtn, from slot 2. When adding a view, keep both orders matched.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.ruffian.library.widget.RLinearLayout) bindings[2]
            , (com.ruffian.library.widget.RLinearLayout) bindings[4]
            , (com.evbevio.xingliu.view.home.HomeOpenHeaderToolIndicator) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's tag before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 overrides the all-ones initial value, and it stays set until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the lock that invalidateAll and executeBindings also hold, so
            // the answer reflects the latest update.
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
            // No views are updated here, so resetting the flag to 0 completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
