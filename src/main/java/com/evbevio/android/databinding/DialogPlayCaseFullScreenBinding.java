/*
 * Binds the dialog_play_case_full_screen layout, which has a FrameLayout root, to twenty-four
 * child views. These include text fields, images, containers, a RecyclerView and two custom views,
 * an EmptyView and a LoadingLayout. inflate creates the tree and passes its root to bind. bind
 * finds every child by id in the order the fields are declared, and on the first one it cannot
 * find it throws with that view's resource name instead of returning. A binding is only made when
 * all lookups succeed, so every public field is non-null and fixed for its lifetime, and getRoot
 * returns the view the lookups were run against.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.evbevio.xingliu.view.EmptyView;
import com.evbevio.xingliu.view.LoadingLayout;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RView;

public final class DialogPlayCaseFullScreenBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, typed as FrameLayout so callers can
   * add it to a dialog or container without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgPlayCase;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RFrameLayout btnGen;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ConstraintLayout clFullContent;

  @NonNull
  public final ConstraintLayout clTextInput;

  @NonNull
  public final ConstraintLayout clUploadImg;

  @NonNull
  public final CardView cvImage;

  /**
   * EmptyView and LoadingLayout come from another package of the app; bind treats them like any
   * other child and requires them to be present in the layout.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final EditText etTextInput;

  @NonNull
  public final RFrameLayout flAddImage;

  @NonNull
  public final RFrameLayout flPlayCaseDesc;

  @NonNull
  public final RFrameLayout flTextInput;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final RView icImgUploadGuide;

  @NonNull
  public final RView icTextInputGuide;

  @NonNull
  public final ImageView ivPlayCaseImage;

  @NonNull
  public final LinearLayout llFull;

  @NonNull
  public final LoadingLayout loadingView;

  /**
   * Only the RecyclerView itself is held here; the binding sets no adapter or layout manager on
   * it, so whoever owns the binding must do that before any items show.
   */
  @NonNull
  public final RecyclerView rvUploadImg;

  @NonNull
  public final TextView tvImgUploadGuide;

  @NonNull
  public final TextView tvPlayCaseDesc;

  @NonNull
  public final TextView tvPlayCaseTitle;

  @NonNull
  public final TextView tvPromptGuide;

  /**
   * Takes twenty-four child views plus the root. The parameter order matches both the field order
   * and the arguments passed at the end of bind, so adding a view means updating all three
   * together.
   */
  private DialogPlayCaseFullScreenBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bgPlayCase, @NonNull ImageView btnClose, @NonNull RFrameLayout btnGen,
      @NonNull ImageView btnShare, @NonNull ConstraintLayout clFullContent,
      @NonNull ConstraintLayout clTextInput, @NonNull ConstraintLayout clUploadImg,
      @NonNull CardView cvImage, @NonNull EmptyView emptyView, @NonNull EditText etTextInput,
      @NonNull RFrameLayout flAddImage, @NonNull RFrameLayout flPlayCaseDesc,
      @NonNull RFrameLayout flTextInput, @NonNull FrameLayout flTitle,
      @NonNull RView icImgUploadGuide, @NonNull RView icTextInputGuide,
      @NonNull ImageView ivPlayCaseImage, @NonNull LinearLayout llFull,
      @NonNull LoadingLayout loadingView, @NonNull RecyclerView rvUploadImg,
      @NonNull TextView tvImgUploadGuide, @NonNull TextView tvPlayCaseDesc,
      @NonNull TextView tvPlayCaseTitle, @NonNull TextView tvPromptGuide) {
    this.rootView = rootView;
    this.bgPlayCase = bgPlayCase;
    this.btnClose = btnClose;
    this.btnGen = btnGen;
    this.btnShare = btnShare;
    this.clFullContent = clFullContent;
    this.clTextInput = clTextInput;
    this.clUploadImg = clUploadImg;
    this.cvImage = cvImage;
    this.emptyView = emptyView;
    this.etTextInput = etTextInput;
    this.flAddImage = flAddImage;
    this.flPlayCaseDesc = flPlayCaseDesc;
    this.flTextInput = flTextInput;
    this.flTitle = flTitle;
    this.icImgUploadGuide = icImgUploadGuide;
    this.icTextInputGuide = icTextInputGuide;
    this.ivPlayCaseImage = ivPlayCaseImage;
    this.llFull = llFull;
    this.loadingView = loadingView;
    this.rvUploadImg = rvUploadImg;
    this.tvImgUploadGuide = tvImgUploadGuide;
    this.tvPlayCaseDesc = tvPlayCaseDesc;
    this.tvPlayCaseTitle = tvPlayCaseTitle;
    this.tvPromptGuide = tvPromptGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayCaseFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false); the root then has no layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayCaseFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and attaching is done by addView, so the returned view is
    // always the layout root that bind expects. Passing true for attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_play_case_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayCaseFullScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block and skips the constructor call, leaving id set
    // to the id of that lookup. So of the twenty-four checks, only the first absent view is
    // reported, never a list of all the missing ones.
    missingId: {
      id = R.id.bgPlayCase;
      // Each lookup is typed to the declared class of its field. If the XML uses an unrelated
      // class for one of these ids, the assignment fails with ClassCastException rather than with
      // the missing-view message.
      ImageView bgPlayCase = ViewBindings.findChildViewById(rootView, id);
      if (bgPlayCase == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGen;
      RFrameLayout btnGen = ViewBindings.findChildViewById(rootView, id);
      if (btnGen == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.clFullContent;
      ConstraintLayout clFullContent = ViewBindings.findChildViewById(rootView, id);
      if (clFullContent == null) {
        break missingId;
      }

      id = R.id.clTextInput;
      ConstraintLayout clTextInput = ViewBindings.findChildViewById(rootView, id);
      if (clTextInput == null) {
        break missingId;
      }

      id = R.id.clUploadImg;
      ConstraintLayout clUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (clUploadImg == null) {
        break missingId;
      }

      id = R.id.cvImage;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.etTextInput;
      EditText etTextInput = ViewBindings.findChildViewById(rootView, id);
      if (etTextInput == null) {
        break missingId;
      }

      id = R.id.flAddImage;
      RFrameLayout flAddImage = ViewBindings.findChildViewById(rootView, id);
      if (flAddImage == null) {
        break missingId;
      }

      id = R.id.flPlayCaseDesc;
      RFrameLayout flPlayCaseDesc = ViewBindings.findChildViewById(rootView, id);
      if (flPlayCaseDesc == null) {
        break missingId;
      }

      id = R.id.flTextInput;
      RFrameLayout flTextInput = ViewBindings.findChildViewById(rootView, id);
      if (flTextInput == null) {
        break missingId;
      }

      id = R.id.flTitle;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.icImgUploadGuide;
      RView icImgUploadGuide = ViewBindings.findChildViewById(rootView, id);
      if (icImgUploadGuide == null) {
        break missingId;
      }

      id = R.id.icTextInputGuide;
      RView icTextInputGuide = ViewBindings.findChildViewById(rootView, id);
      if (icTextInputGuide == null) {
        break missingId;
      }

      id = R.id.ivPlayCaseImage;
      ImageView ivPlayCaseImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayCaseImage == null) {
        break missingId;
      }

      id = R.id.llFull;
      LinearLayout llFull = ViewBindings.findChildViewById(rootView, id);
      if (llFull == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // LoadingLayout and EmptyView are looked up like the built-in widgets; a null here means no
      // child of rootView has this id, whatever its class.
      LoadingLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvUploadImg;
      RecyclerView rvUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (rvUploadImg == null) {
        break missingId;
      }

      id = R.id.tvImgUploadGuide;
      TextView tvImgUploadGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvImgUploadGuide == null) {
        break missingId;
      }

      id = R.id.tvPlayCaseDesc;
      TextView tvPlayCaseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCaseDesc == null) {
        break missingId;
      }

      id = R.id.tvPlayCaseTitle;
      TextView tvPlayCaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCaseTitle == null) {
        break missingId;
      }

      id = R.id.tvPromptGuide;
      TextView tvPromptGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptGuide == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view whose root is another class throws
      // ClassCastException after all lookups have passed.
      return new DialogPlayCaseFullScreenBinding((FrameLayout) rootView, bgPlayCase, btnClose,
          btnGen, btnShare, clFullContent, clTextInput, clUploadImg, cvImage, emptyView, etTextInput,
          flAddImage, flPlayCaseDesc, flTextInput, flTitle, icImgUploadGuide, icTextInputGuide,
          ivPlayCaseImage, llFull, loadingView, rvUploadImg, tvImgUploadGuide, tvPlayCaseDesc,
          tvPlayCaseTitle, tvPromptGuide);
    }
    // getResourceName turns the saved int id back into its package-qualified resource name for the
    // message. It throws Resources.NotFoundException if the id is not a resource of this view's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
