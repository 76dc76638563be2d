/*
 * Binds the item_dialog_image_full_screen_zoom_in layout without data binding, giving typed fields
 * for its views and its ConstraintLayout root. Both inflate overloads inflate the layout detached,
 * optionally add it to the parent, and then hand the root to bind. bind looks each required view
 * up in a fixed order and constructs the binding only if every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first id that was not found. clFullContainer and the
 * private rootView are the same object, the layout root itself.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;

public final class ItemDialogImageFullScreenZoomInBinding implements ViewBinding {
  /**
   * Backs getRoot; it is always the same view that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RLinearLayout btnCopy;

  @NonNull
  public final ConstraintLayout clFullContainer;

  @NonNull
  public final RFrameLayout flImageContent;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final CardView ivImageContent;

  @NonNull
  public final LinearLayout lyTextContainer;

  @NonNull
  public final TextView tvFirstText;

  @NonNull
  public final TextView tvSecondText;

  @NonNull
  public final TextView tvThirdText;

  /**
   * Private, so bind is the only path to an instance, and it supplies only non-null views.
   */
  private ItemDialogImageFullScreenZoomInBinding(@NonNull ConstraintLayout rootView,
      @NonNull RLinearLayout btnCopy, @NonNull ConstraintLayout clFullContainer,
      @NonNull RFrameLayout flImageContent, @NonNull ImageView ivImage,
      @NonNull CardView ivImageContent, @NonNull LinearLayout lyTextContainer,
      @NonNull TextView tvFirstText, @NonNull TextView tvSecondText, @NonNull TextView tvThirdText) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.clFullContainer = clFullContainer;
    this.flImageContent = flImageContent;
    this.ivImage = ivImage;
    this.ivImageContent = ivImageContent;
    this.lyTextContainer = lyTextContainer;
    this.tvFirstText = tvFirstText;
    this.tvSecondText = tvSecondText;
    this.tvThirdText = tvThirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogImageFullScreenZoomInBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false means the returned root is unattached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogImageFullScreenZoomInBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout root itself
    // rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.item_dialog_image_full_screen_zoom_in, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogImageFullScreenZoomInBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it names the missing view.
    int id;
    // Each break jumps past the return to the exception code below; reaching the return means
    // every view was found.
    missingId: {
      // The id is assigned before each lookup, so the error message reflects exactly the lookup
      // that failed.
      id = R.id.btnCopy;
      RLinearLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      // The root itself serves as clFullContainer, so no lookup is done. A root that is not a
      // ConstraintLayout throws ClassCastException here, after btnCopy has been found.
      ConstraintLayout clFullContainer = (ConstraintLayout) rootView;

      id = R.id.flImageContent;
      RFrameLayout flImageContent = ViewBindings.findChildViewById(rootView, id);
      if (flImageContent == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivImageContent;
      CardView ivImageContent = ViewBindings.findChildViewById(rootView, id);
      if (ivImageContent == null) {
        break missingId;
      }

      id = R.id.lyTextContainer;
      LinearLayout lyTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyTextContainer == null) {
        break missingId;
      }

      id = R.id.tvFirstText;
      TextView tvFirstText = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstText == null) {
        break missingId;
      }

      id = R.id.tvSecondText;
      TextView tvSecondText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondText == null) {
        break missingId;
      }

      id = R.id.tvThirdText;
      TextView tvThirdText = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdText == null) {
        break missingId;
      }

      return new ItemDialogImageFullScreenZoomInBinding((ConstraintLayout) rootView, btnCopy,
          clFullContainer, flImageContent, ivImage, ivImageContent, lyTextContainer, tvFirstText,
          tvSecondText, tvThirdText);
    }
    // getResourceName gives the id's full name. For example, a missing tvSecondText yields a name
    // of the form "com.evbevio.android:id/tvSecondText", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
