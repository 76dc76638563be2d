/*
 * Holds typed references to the views of the creation image detail layout, whose root is a
 * FrameLayout. These include the image pager with its indicator, the share and save areas, the
 * dialog controls and an included title layout wrapped as a TitleLayoutBinding. inflate creates
 * the view tree and hands its root to bind, which finds each of the thirteen required children by
 * id in order and only then calls the private constructor. A missing child makes bind throw a
 * NullPointerException naming the first id not found, so no instance exists with a null field.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.evbevio.xingliu.view.LibIndicatorView;
import com.evbevio.xingliu.view.viewer.PreviewAvailableViewPager;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivityCreationImageDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to FrameLayout to set it, and
   * getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final TextView dialog1No;

  @NonNull
  public final LinearLayout dialog1Yes;

  @NonNull
  public final RLinearLayout dialogNo;

  @NonNull
  public final LibIndicatorView icView;

  @NonNull
  public final RelativeLayout imageJump;

  @NonNull
  public final PreviewAvailableViewPager imageNewVp;

  @NonNull
  public final LinearLayout shareAndSave;

  @NonNull
  public final TextView shareContent;

  @NonNull
  public final LinearLayout shareContentLayout;

  @NonNull
  public final LinearLayout shareOpeLayout;

  /**
   * Wraps the child found under R.id.titleLayout; the title views are reached through this binding
   * rather than through a raw view.
   */
  @NonNull
  public final TitleLayoutBinding titleLayout;

  @NonNull
  public final RTextView tvSaveImage;

  /**
   * Reachable only from bind, after every argument has been checked for null.
   */
  private ActivityCreationImageDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout collectLayout, @NonNull TextView dialog1No,
      @NonNull LinearLayout dialog1Yes, @NonNull RLinearLayout dialogNo,
      @NonNull LibIndicatorView icView, @NonNull RelativeLayout imageJump,
      @NonNull PreviewAvailableViewPager imageNewVp, @NonNull LinearLayout shareAndSave,
      @NonNull TextView shareContent, @NonNull LinearLayout shareContentLayout,
      @NonNull LinearLayout shareOpeLayout, @NonNull TitleLayoutBinding titleLayout,
      @NonNull RTextView tvSaveImage) {
    this.rootView = rootView;
    this.collectLayout = collectLayout;
    this.dialog1No = dialog1No;
    this.dialog1Yes = dialog1Yes;
    this.dialogNo = dialogNo;
    this.icView = icView;
    this.imageJump = imageJump;
    this.imageNewVp = imageNewVp;
    this.shareAndSave = shareAndSave;
    this.shareContent = shareContent;
    this.shareContentLayout = shareContentLayout;
    this.shareOpeLayout = shareOpeLayout;
    this.titleLayout = titleLayout;
    this.tvSaveImage = tvSaveImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreationImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreationImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root itself. With true it would
    // return the parent, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.activity_creation_image_detail, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreationImageDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block with id still set to the view it searched for. Example:
    // if collect_layout and dialog1_no are found but dialog1_yes is not, the break happens with id
    // equal to R.id.dialog1_yes, and the message ends with that id's resource name.
    missingId: {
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

      id = R.id.icView;
      LibIndicatorView icView = ViewBindings.findChildViewById(rootView, id);
      if (icView == null) {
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

      id = R.id.titleLayout;
      // Found as a plain View because it is the root of an included layout; it is turned into a
      // binding after the null check.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // TitleLayoutBinding.bind does its own lookups inside that subtree.
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      id = R.id.tvSaveImage;
      RTextView tvSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveImage == null) {
        break missingId;
      }

      // Requires the view passed to bind to be a FrameLayout; any other type fails here with
      // ClassCastException, after all the lookups have succeeded.
      return new ActivityCreationImageDetailBinding((FrameLayout) rootView, collectLayout,
          dialog1No, dialog1Yes, dialogNo, icView, imageJump, imageNewVp, shareAndSave,
          shareContent, shareContentLayout, shareOpeLayout, binding_titleLayout, tvSaveImage);
    }
    // Reached only through a break; the id is turned into its resource name so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
