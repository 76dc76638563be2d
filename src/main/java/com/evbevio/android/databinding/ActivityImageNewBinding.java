/*
 * Gives typed access to the views of the activity_image_new layout: a FrameLayout root and fifteen
 * children, one of them the app's PreviewAvailableViewPager and two from the ruffian widget
 * library. Both inflate overloads end in the three-argument one, which inflates the tree
 * unattached, adds it to the parent only if asked, and passes the root to bind. bind resolves
 * every child id in a fixed order and calls the private constructor only after all fifteen are
 * found, so a built instance never holds a null view.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.evbevio.xingliu.view.viewer.PreviewAvailableViewPager;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivityImageNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as FrameLayout rather than
   * the plain View that ViewBinding declares.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final and set once by the constructor from a lookup bind has already
   * null-checked, so callers can read them without null checks.
   */
  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final TextView dialog1No;

  @NonNull
  public final LinearLayout dialog1Yes;

  @NonNull
  public final RLinearLayout dialogNo;

  @NonNull
  public final RelativeLayout imageJump;

  /**
   * Declared as PreviewAvailableViewPager, so the view under image_new_vp must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PreviewAvailableViewPager imageNewVp;

  @NonNull
  public final ImageView imageSelect;

  @NonNull
  public final ImageView imageSelect1;

  @NonNull
  public final ImageView imageSelect2;

  @NonNull
  public final ImageView imageSelect3;

  @NonNull
  public final LinearLayout shareAndSave;

  @NonNull
  public final TextView shareContent;

  @NonNull
  public final LinearLayout shareContentLayout;

  @NonNull
  public final LinearLayout shareOpeLayout;

  @NonNull
  public final RTextView tvSaveImage;

  /**
   * Private, so bind is the only way to build an instance; the parameters arrive in the same order
   * in which bind looks the views up.
   */
  private ActivityImageNewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout collectLayout, @NonNull TextView dialog1No,
      @NonNull LinearLayout dialog1Yes, @NonNull RLinearLayout dialogNo,
      @NonNull RelativeLayout imageJump, @NonNull PreviewAvailableViewPager imageNewVp,
      @NonNull ImageView imageSelect, @NonNull ImageView imageSelect1,
      @NonNull ImageView imageSelect2, @NonNull ImageView imageSelect3,
      @NonNull LinearLayout shareAndSave, @NonNull TextView shareContent,
      @NonNull LinearLayout shareContentLayout, @NonNull LinearLayout shareOpeLayout,
      @NonNull RTextView tvSaveImage) {
    this.rootView = rootView;
    this.collectLayout = collectLayout;
    this.dialog1No = dialog1No;
    this.dialog1Yes = dialog1Yes;
    this.dialogNo = dialogNo;
    this.imageJump = imageJump;
    this.imageNewVp = imageNewVp;
    this.imageSelect = imageSelect;
    this.imageSelect1 = imageSelect1;
    this.imageSelect2 = imageSelect2;
    this.imageSelect3 = imageSelect3;
    this.shareAndSave = shareAndSave;
    this.shareContent = shareContent;
    this.shareContentLayout = shareContentLayout;
    this.shareOpeLayout = shareOpeLayout;
    this.tvSaveImage = tvSaveImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater would return the parent
    // rather than the new root; passing the parent still lets the root's XML layout attributes
    // become layout params before it is added.
    View root = inflater.inflate(R.layout.activity_image_new, parent, false);
    // Callers passing true must also pass a parent: with a null parent, addView is invoked on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    missingId: {
      // The lookup order decides which id the error names: if collect_layout through image_new_vp
      // are found but image_select is absent, the block is left with id set to R.id.image_select,
      // and image_select1 onward are never looked up.
      id = R.id.collect_layout;
      LinearLayout collectLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.dialog1_no;
      TextView dialog1No = ViewBindings.findChildViewById(rootView, id);
      if (dialog1No == null) {
        break missingId;
      }

      id = R.id.dialog1_yes;
      LinearLayout dialog1Yes = ViewBindings.findChildViewById(rootView, id);
      if (dialog1Yes == null) {
        break missingId;
      }

      id = R.id.dialog_no;
      RLinearLayout dialogNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogNo == null) {
        break missingId;
      }

      id = R.id.image_jump;
      RelativeLayout imageJump = ViewBindings.findChildViewById(rootView, id);
      if (imageJump == null) {
        break missingId;
      }

      id = R.id.image_new_vp;
      PreviewAvailableViewPager imageNewVp = ViewBindings.findChildViewById(rootView, id);
      if (imageNewVp == null) {
        break missingId;
      }

      id = R.id.image_select;
      ImageView imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) {
        break missingId;
      }

      id = R.id.image_select1;
      ImageView imageSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect1 == null) {
        break missingId;
      }

      id = R.id.image_select2;
      ImageView imageSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect2 == null) {
        break missingId;
      }

      id = R.id.image_select3;
      ImageView imageSelect3 = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect3 == null) {
        break missingId;
      }

      id = R.id.share_and_save;
      LinearLayout shareAndSave = ViewBindings.findChildViewById(rootView, id);
      if (shareAndSave == null) {
        break missingId;
      }

      id = R.id.share_content;
      TextView shareContent = ViewBindings.findChildViewById(rootView, id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.share_content_layout;
      LinearLayout shareContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareContentLayout == null) {
        break missingId;
      }

      id = R.id.share_ope_layout;
      LinearLayout shareOpeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareOpeLayout == null) {
        break missingId;
      }

      id = R.id.tvSaveImage;
      RTextView tvSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveImage == null) {
        break missingId;
      }

      return new ActivityImageNewBinding((FrameLayout) rootView, collectLayout, dialog1No,
          dialog1Yes, dialogNo, imageJump, imageNewVp, imageSelect, imageSelect1, imageSelect2,
          imageSelect3, shareAndSave, shareContent, shareContentLayout, shareOpeLayout, tvSaveImage);
    }
    // getResourceName returns the package:type/entry form, so in the example above the message
    // ends in id/image_select instead of showing the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
