/*
 * Shows either a loading view or the make-same-style button, driven by the model's isLoading
 * ObservableBoolean. setAgentCaseInfo and changes to that observable only set bits in mDirtyFlags
 * and ask for a rebind; executeBindings later reads the bits, re-registers the listener on the
 * current observable and applies visibility. Bit 0x1 means the observable fired, 0x2 that a new
 * model was set, and 0x4 a full invalidation; every access to mDirtyFlags synchronizes on this.
 */
package com.evbevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

public class ItemIdeaRecommendSubBindingImpl extends ItemIdeaRecommendSubBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array built by mapBindings; slots 0 to 2 are absent because
     * the root and the two views with expressions are located through their tags, and slots 3 to 7
     * must line up with the casts in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemImage, 3);
        sViewsWithIds.put(R.id.ivTag, 4);
        sViewsWithIds.put(R.id.itemTitle, 5);
        sViewsWithIds.put(R.id.itemHead, 6);
        sViewsWithIds.put(R.id.itemName, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The loading view from slot 2; it has no public field, so only executeBindings changes it.
     */
    @NonNull
    private final com.evbevio.xingliu.view.XLLoadingView mboundView2;

    public ItemIdeaRecommendSubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root LinearLayout, 1 the button, 2 the loading view, 3 to 7 the
        // ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemIdeaRecommendSubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because exactly one observable, isLoading, is tracked
        // at local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.ruffian.library.widget.RTextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tags that identified these views during mapping, leaving the tag slot free
        // for other code.
        this.itemMakeSameStyle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.evbevio.xingliu.view.XLLoadingView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies visibility even before any
        // model is set; with no model both views take the not-loading state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing because 0x4 alone already forces every view update in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // Id 1 is the same id setAgentCaseInfo reports through notifyPropertyChanged; any other id
        // returns false so the caller knows it was not handled, and a value of the wrong type
        // fails the cast.
        if (1 == variableId) {
            setAgentCaseInfo((com.evbevio.xingliu.data.bean.AgentCaseEntity.AgentCaseInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAgentCaseInfo(@Nullable com.evbevio.xingliu.data.bean.AgentCaseEntity.AgentCaseInfo AgentCaseInfo) {
        this.mAgentCaseInfo = AgentCaseInfo;
        synchronized(this) {
            // OR-ed so a pending observable change recorded as 0x1 is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isLoading observable registered in executeBindings; no other slot
        // exists, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAgentCaseInfoIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgentCaseInfoIsLoading(androidx.databinding.ObservableBoolean AgentCaseInfoIsLoading, int fieldId) {
        // Only fieldId 0, the whole-object notification an ObservableBoolean sends on change,
        // dirties the binding; returning true lets the base class schedule a rebind.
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
        // Reading and zeroing the flags in one locked step means a change arriving while views
        // update sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxAgentCaseInfoIsLoading = false;
        int loadingViewVisibility = 0;
        com.evbevio.xingliu.data.bean.AgentCaseEntity.AgentCaseInfo agentCaseInfo = mAgentCaseInfo;
        int makeSameStyleVisibility = 0;
        androidx.databinding.ObservableBoolean agentCaseInfoIsLoading = null;

        // 0x7 covers all three input bits, so any of them recomputes both visibilities.
        if ((dirtyFlags & 0x7L) != 0) {



                if (agentCaseInfo != null) {
                    // read agentCaseInfo.isLoading
                    agentCaseInfoIsLoading = agentCaseInfo.isLoading();
                }
                // Runs even when agentCaseInfoIsLoading is null, so a listener left on a previous
                // model's observable is dropped and the binding stops following it.
                updateRegistration(0, agentCaseInfoIsLoading);


                if (agentCaseInfoIsLoading != null) {
                    // read agentCaseInfo.isLoading.get()
                    androidxDatabindingViewDataBindingSafeUnboxAgentCaseInfoIsLoading = agentCaseInfoIsLoading.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxAgentCaseInfoIsLoading) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read agentCaseInfo.isLoading.get() ? View.VISIBLE : View.INVISIBLE
                loadingViewVisibility = ((androidxDatabindingViewDataBindingSafeUnboxAgentCaseInfoIsLoading) ? (View.VISIBLE) : (View.INVISIBLE));
                // read agentCaseInfo.isLoading.get() ? View.INVISIBLE : View.VISIBLE
                makeSameStyleVisibility = ((androidxDatabindingViewDataBindingSafeUnboxAgentCaseInfoIsLoading) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // Example: isLoading true gives the loading view VISIBLE and the button INVISIBLE; false,
        // a null model or a null observable gives the reverse. INVISIBLE rather than GONE keeps
        // both views' space in the layout.
        if ((dirtyFlags & 0x7L) != 0) {

            this.itemMakeSameStyle.setVisibility(makeSameStyleVisibility);
            this.mboundView2.setVisibility(loadingViewVisibility);
            // The loading view also receives the raw flag alongside its visibility.
            this.mboundView2.setXlLoading(androidxDatabindingViewDataBindingSafeUnboxAgentCaseInfoIsLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
