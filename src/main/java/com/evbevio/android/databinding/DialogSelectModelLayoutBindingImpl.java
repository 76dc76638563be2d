/*
 * Concrete binding for the model selection dialog. It maps the root's tree into 6 slots, copies
 * slots 1 to 5 into the parent's fields and keeps slot 0 as the root. A single dirty bit marks a
 * pending rebind, which only clears the flag.
 */
package com.evbevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

public class DialogSelectModelLayoutBindingImpl extends DialogSelectModelLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 holds the root, so five ids need six array entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vHandle, 1);
    sViewsWithIds.put(R.id.tabLayout, 2);
    sViewsWithIds.put(R.id.ivSearchModel, 3);
    sViewsWithIds.put(R.id.tabViewPager, 4);
    sViewsWithIds.put(R.id.selectedModelSetting, 5);
  }
  // views
  @NonNull
  private final com.ruffian.library.widget.RLinearLayout mboundView0;

  public DialogSelectModelLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogSelectModelLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parameter order differs from slot order: ivSearchModel is slot 3 and vHandle slot 1, so map
    // and casts must change together.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (com.evbevio.xingliu.view.SelectedModelSettingView) bindings[5]
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        , (com.ruffian.library.widget.RView) bindings[1]
        );
    this.mboundView0 = (com.ruffian.library.widget.RLinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and schedules the first rebind once all fields are assigned.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // No expressions exist, so executing only resets the flags and leaves hasPendingBindings
        // false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
