/*
 * Binds the reference image preview dialog. A static map gives each id'd view a slot, mapBindings
 * walks the root's tree into a 12-entry array, and the constructor hands those entries to the
 * parent's fields. With no variables or expressions, the dirty flag only records whether a rebind
 * is pending.
 */
package com.evbevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;

public class DialogReferenceImagePreviewBindingImpl extends DialogReferenceImagePreviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is kept for the root, so the eleven ids take slots 1 to 11 and the array size passed
    // below is 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnClose, 1);
    sViewsWithIds.put(R.id.btnChange, 2);
    sViewsWithIds.put(R.id.previewImage, 3);
    sViewsWithIds.put(R.id.bottomToolBar, 4);
    sViewsWithIds.put(R.id.autoReferenceBtn, 5);
    sViewsWithIds.put(R.id.autoReferenceBtnImage, 6);
    sViewsWithIds.put(R.id.autoReferenceBtnName, 7);
    sViewsWithIds.put(R.id.mainReferenceBtn, 8);
    sViewsWithIds.put(R.id.mainReferenceBtnImage, 9);
    sViewsWithIds.put(R.id.mainReferenceBtnName, 10);
    sViewsWithIds.put(R.id.tvOkBtn, 11);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public DialogReferenceImagePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private DialogReferenceImagePreviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: autoReferenceBtn comes from
    // slot 5 and btnClose from slot 1, so renumbering the map means editing these indices too.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[5]
        , (com.ruffian.library.widget.RImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (com.ruffian.library.widget.RFrameLayout) bindings[2]
        , (com.ruffian.library.widget.RFrameLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[8]
        , (com.ruffian.library.widget.RImageView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[3]
        , (com.ruffian.library.widget.RTextView) bindings[11]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag once mapBindings has read it.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so later lookups from the view return this instance.
    setRootTag(root);
    // Replaces the all-ones initial flags with one bit and schedules the first rebind.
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
        // Nothing is bound, so executing only marks the binding clean; hasPendingBindings then
        // stays false until invalidateAll sets the bit again.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
