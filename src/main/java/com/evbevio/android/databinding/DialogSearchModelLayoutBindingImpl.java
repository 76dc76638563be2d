/*
 * Concrete binding for the model search dialog. mapBindings fills a 9-entry array from the root's
 * tree using the static id-to-slot map, and the private constructor passes those entries to the
 * parent's fields. Dirty flags only track whether a rebind is scheduled, since executeBindings has
 * nothing to apply.
 */
package com.evbevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

public class DialogSearchModelLayoutBindingImpl extends DialogSearchModelLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root RLinearLayout, and the eight ids take slots 1 to 8, giving the array size
    // of 9 used below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vHandle, 1);
    sViewsWithIds.put(R.id.model_search_cancel_btn, 2);
    sViewsWithIds.put(R.id.model_search_delete_btn, 3);
    sViewsWithIds.put(R.id.model_search_search_logo, 4);
    sViewsWithIds.put(R.id.model_search_edit_text, 5);
    sViewsWithIds.put(R.id.model_search_history, 6);
    sViewsWithIds.put(R.id.model_search_result, 7);
    sViewsWithIds.put(R.id.selectedModelSetting, 8);
  }
  // views
  @NonNull
  private final com.ruffian.library.widget.RLinearLayout mboundView0;

  public DialogSearchModelLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DialogSearchModelLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order matches the parent constructor, not slot numbers: the cancel button is slot 2, the
    // edit text slot 5, the handle slot 1.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.EditText) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.evbevio.xingliu.view.EnhancedModelSelectControlView) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (com.evbevio.xingliu.view.SelectedModelSettingView) bindings[8]
        , (com.ruffian.library.widget.RView) bindings[1]
        );
    this.mboundView0 = (com.ruffian.library.widget.RLinearLayout) bindings[0];
    // Drops the root tag after mapping and keeps the root only as mboundView0.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the dirty-flag field initializer, so the all-ones start value is replaced by a
    // single bit and a rebind is requested.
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
    // With no observed fields, a field change never triggers a rebind.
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
