/*
 * Gives typed access to the pop_new layout: a LinearLayout root and thirty-one child views, among
 * them one EditText, one SeekBar, three RecyclerViews and three RoundedImageViews from the
 * roundedimageview library. inflate builds the tree without attaching it, adds it to the parent
 * only when asked, and hands the root to bind. bind resolves each id in declaration order and only
 * then calls the private constructor, so a built instance has every field set. This class sets no
 * adapters, listeners, text or progress; the fields are plain references for calling code to
 * configure.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PopNewBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; it is the same view object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public fields are final and assigned exactly once in the constructor from lookups bind has
   * checked, so none is null and none is ever reassigned.
   */
  @NonNull
  public final TextView dialogCustomYes;

  /**
   * Declared as EditText, so the view with id dialog_title must be an EditText or subclass; any
   * other class makes the assignment in bind throw ClassCastException before the later lookups
   * run.
   */
  @NonNull
  public final EditText dialogTitle;

  @NonNull
  public final TextView newAllModel;

  @NonNull
  public final FrameLayout newBottomLayout;

  @NonNull
  public final TextView newBreak;

  /**
   * RoundedImageView extends ImageView, so newImage, newSelectModel1 and newTypes can be used
   * wherever an ImageView is expected.
   */
  @NonNull
  public final RoundedImageView newImage;

  @NonNull
  public final ImageView newImageDel;

  /**
   * newModelTitles, newModels and newNumList leave this class with no layout manager or adapter
   * set on them; RecyclerView lays out no items until the caller supplies both.
   */
  @NonNull
  public final RecyclerView newModelTitles;

  @NonNull
  public final RecyclerView newModels;

  @NonNull
  public final RecyclerView newNumList;

  @NonNull
  public final TextView newPower;

  @NonNull
  public final LinearLayout newPowerLayout;

  /**
   * Only the reference is kept; this class sets no max, progress or change listener on the
   * SeekBar.
   */
  @NonNull
  public final SeekBar newProgress;

  @NonNull
  public final LinearLayout newProgressLayout;

  @NonNull
  public final TextView newProgressText;

  @NonNull
  public final ImageView newProgressYes;

  @NonNull
  public final TextView newSelectModel;

  /**
   * Unlike newSelectModel2 through newSelectModel5, which are plain ImageViews, this one is a
   * RoundedImageView, and its FrameLayout newSelectModel1Layout is looked up directly after it.
   */
  @NonNull
  public final RoundedImageView newSelectModel1;

  @NonNull
  public final FrameLayout newSelectModel1Layout;

  @NonNull
  public final ImageView newSelectModel2;

  @NonNull
  public final ImageView newSelectModel3;

  @NonNull
  public final ImageView newSelectModel4;

  @NonNull
  public final ImageView newSelectModel5;

  @NonNull
  public final TextView newSelectNum;

  @NonNull
  public final TextView newThisModel;

  @NonNull
  public final TextView newThisNum;

  @NonNull
  public final RoundedImageView newTypes;

  @NonNull
  public final TextView nullModels;

  @NonNull
  public final TextView release;

  @NonNull
  public final TextView selectCount;

  @NonNull
  public final ImageView textDel;

  /**
   * Private and called only at the end of bind, with the thirty-one views in the same order they
   * were looked up.
   */
  private PopNewBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogCustomYes,
      @NonNull EditText dialogTitle, @NonNull TextView newAllModel,
      @NonNull FrameLayout newBottomLayout, @NonNull TextView newBreak,
      @NonNull RoundedImageView newImage, @NonNull ImageView newImageDel,
      @NonNull RecyclerView newModelTitles, @NonNull RecyclerView newModels,
      @NonNull RecyclerView newNumList, @NonNull TextView newPower,
      @NonNull LinearLayout newPowerLayout, @NonNull SeekBar newProgress,
      @NonNull LinearLayout newProgressLayout, @NonNull TextView newProgressText,
      @NonNull ImageView newProgressYes, @NonNull TextView newSelectModel,
      @NonNull RoundedImageView newSelectModel1, @NonNull FrameLayout newSelectModel1Layout,
      @NonNull ImageView newSelectModel2, @NonNull ImageView newSelectModel3,
      @NonNull ImageView newSelectModel4, @NonNull ImageView newSelectModel5,
      @NonNull TextView newSelectNum, @NonNull TextView newThisModel, @NonNull TextView newThisNum,
      @NonNull RoundedImageView newTypes, @NonNull TextView nullModels, @NonNull TextView release,
      @NonNull TextView selectCount, @NonNull ImageView textDel) {
    this.rootView = rootView;
    this.dialogCustomYes = dialogCustomYes;
    this.dialogTitle = dialogTitle;
    this.newAllModel = newAllModel;
    this.newBottomLayout = newBottomLayout;
    this.newBreak = newBreak;
    this.newImage = newImage;
    this.newImageDel = newImageDel;
    this.newModelTitles = newModelTitles;
    this.newModels = newModels;
    this.newNumList = newNumList;
    this.newPower = newPower;
    this.newPowerLayout = newPowerLayout;
    this.newProgress = newProgress;
    this.newProgressLayout = newProgressLayout;
    this.newProgressText = newProgressText;
    this.newProgressYes = newProgressYes;
    this.newSelectModel = newSelectModel;
    this.newSelectModel1 = newSelectModel1;
    this.newSelectModel1Layout = newSelectModel1Layout;
    this.newSelectModel2 = newSelectModel2;
    this.newSelectModel3 = newSelectModel3;
    this.newSelectModel4 = newSelectModel4;
    this.newSelectModel5 = newSelectModel5;
    this.newSelectNum = newSelectNum;
    this.newThisModel = newThisModel;
    this.newThisNum = newThisNum;
    this.newTypes = newTypes;
    this.nullModels = nullModels;
    this.release = release;
    this.selectCount = selectCount;
    this.textDel = textDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attaching because with true LayoutInflater would return
    // the parent instead of the pop_new root; the parent is still passed so the root gets matching
    // layout params.
    View root = inflater.inflate(R.layout.pop_new, parent, false);
    // A true flag with a null parent throws NullPointerException on this call, so parent is
    // required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    missingId: {
      // With thirty-one lookups, an error names only the first gap: if new_power and new_progress
      // were both missing, the block exits with id equal to R.id.new_power, and new_progress is
      // not checked until new_power is present again.
      id = R.id.dialog_custom_yes;
      TextView dialogCustomYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomYes == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      EditText dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.new_all_model;
      TextView newAllModel = ViewBindings.findChildViewById(rootView, id);
      if (newAllModel == null) {
        break missingId;
      }

      id = R.id.new_bottom_layout;
      FrameLayout newBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (newBottomLayout == null) {
        break missingId;
      }

      id = R.id.new_break;
      TextView newBreak = ViewBindings.findChildViewById(rootView, id);
      if (newBreak == null) {
        break missingId;
      }

      id = R.id.new_image;
      RoundedImageView newImage = ViewBindings.findChildViewById(rootView, id);
      if (newImage == null) {
        break missingId;
      }

      id = R.id.new_image_del;
      ImageView newImageDel = ViewBindings.findChildViewById(rootView, id);
      if (newImageDel == null) {
        break missingId;
      }

      id = R.id.new_model_titles;
      RecyclerView newModelTitles = ViewBindings.findChildViewById(rootView, id);
      if (newModelTitles == null) {
        break missingId;
      }

      id = R.id.new_models;
      RecyclerView newModels = ViewBindings.findChildViewById(rootView, id);
      if (newModels == null) {
        break missingId;
      }

      id = R.id.new_num_list;
      RecyclerView newNumList = ViewBindings.findChildViewById(rootView, id);
      if (newNumList == null) {
        break missingId;
      }

      id = R.id.new_power;
      TextView newPower = ViewBindings.findChildViewById(rootView, id);
      if (newPower == null) {
        break missingId;
      }

      id = R.id.new_power_layout;
      LinearLayout newPowerLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPowerLayout == null) {
        break missingId;
      }

      id = R.id.new_progress;
      SeekBar newProgress = ViewBindings.findChildViewById(rootView, id);
      if (newProgress == null) {
        break missingId;
      }

      id = R.id.new_progress_layout;
      LinearLayout newProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (newProgressLayout == null) {
        break missingId;
      }

      id = R.id.new_progress_text;
      TextView newProgressText = ViewBindings.findChildViewById(rootView, id);
      if (newProgressText == null) {
        break missingId;
      }

      id = R.id.new_progress_yes;
      ImageView newProgressYes = ViewBindings.findChildViewById(rootView, id);
      if (newProgressYes == null) {
        break missingId;
      }

      id = R.id.new_select_model;
      TextView newSelectModel = ViewBindings.findChildViewById(rootView, id);
      if (newSelectModel == null) {
        break missingId;
      }

      id = R.id.new_select_model1;
      RoundedImageView newSelectModel1 = ViewBindings.findChildViewById(rootView, id);
      if (newSelectModel1 == null) {
        break missingId;
      }

      id = R.id.new_select_model1_layout;
      FrameLayout newSelectModel1Layout = ViewBindings.findChildViewById(rootView, id);
      if (newSelectModel1Layout == null) {
        break missingId;
      }

      id = R.id.new_select_model2;
      ImageView newSelectModel2 = ViewBindings.findChildViewById(rootView, id);
      if (newSelectModel2 == null) {
        break missingId;
      }

      id = R.id.new_select_model3;
      ImageView newSelectModel3 = ViewBindings.findChildViewById(rootView, id);
      if (newSelectModel3 == null) {
        break missingId;
      }

      id = R.id.new_select_model4;
      ImageView newSelectModel4 = ViewBindings.findChildViewById(rootView, id);
      if (newSelectModel4 == null) {
        break missingId;
      }

      id = R.id.new_select_model5;
      ImageView newSelectModel5 = ViewBindings.findChildViewById(rootView, id);
      if (newSelectModel5 == null) {
        break missingId;
      }

      id = R.id.new_select_num;
      TextView newSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (newSelectNum == null) {
        break missingId;
      }

      id = R.id.new_this_model;
      TextView newThisModel = ViewBindings.findChildViewById(rootView, id);
      if (newThisModel == null) {
        break missingId;
      }

      id = R.id.new_this_num;
      TextView newThisNum = ViewBindings.findChildViewById(rootView, id);
      if (newThisNum == null) {
        break missingId;
      }

      id = R.id.new_types;
      RoundedImageView newTypes = ViewBindings.findChildViewById(rootView, id);
      if (newTypes == null) {
        break missingId;
      }

      id = R.id.null_models;
      TextView nullModels = ViewBindings.findChildViewById(rootView, id);
      if (nullModels == null) {
        break missingId;
      }

      id = R.id.release;
      TextView release = ViewBindings.findChildViewById(rootView, id);
      if (release == null) {
        break missingId;
      }

      id = R.id.select_count;
      TextView selectCount = ViewBindings.findChildViewById(rootView, id);
      if (selectCount == null) {
        break missingId;
      }

      id = R.id.text_del;
      ImageView textDel = ViewBindings.findChildViewById(rootView, id);
      if (textDel == null) {
        break missingId;
      }

      return new PopNewBinding((LinearLayout) rootView, dialogCustomYes, dialogTitle, newAllModel,
          newBottomLayout, newBreak, newImage, newImageDel, newModelTitles, newModels, newNumList,
          newPower, newPowerLayout, newProgress, newProgressLayout, newProgressText, newProgressYes,
          newSelectModel, newSelectModel1, newSelectModel1Layout, newSelectModel2, newSelectModel3,
          newSelectModel4, newSelectModel5, newSelectNum, newThisModel, newThisNum, newTypes,
          nullModels, release, selectCount, textDel);
    }
    // Turns the integer id into its package:type/entry name, so the message for the example above
    // ends in id/new_power; throwing here is what keeps bind from ever returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
