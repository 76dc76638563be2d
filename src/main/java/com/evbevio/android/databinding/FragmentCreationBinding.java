/*
 * Binds the eleven required children of the fragment_creation layout to public final fields under
 * a LinearLayout root. inflate creates the views and passes the root to bind. bind looks each
 * child up by ID in field order and stops at the first one that is absent, reporting it; otherwise
 * it hands them all to the private constructor. The result holds references only; nothing here
 * sets text, adapters or listeners.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.evbevio.xingliu.view.EmptyView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class FragmentCreationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnChangeShowCase;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ConstraintLayout llCreationShowCase;

  @NonNull
  public final FrameLayout llIMG1ModelGuide;

  @NonNull
  public final RLinearLayout newShowLayout;

  @NonNull
  public final RecyclerView rvCreationList;

  @NonNull
  public final RecyclerView rvShowCaseList;

  @NonNull
  public final TextView tvGuideText;

  @NonNull
  public final RTextView tvLeftPower;

  @NonNull
  public final TextView tvPromptDraft;

  @NonNull
  public final RTextView tvVipAccelerate;

  /**
   * Private so that instances come from bind, which passes each view only after its lookup
   * returned non-null.
   */
  private FragmentCreationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnChangeShowCase, @NonNull EmptyView emptyView,
      @NonNull ConstraintLayout llCreationShowCase, @NonNull FrameLayout llIMG1ModelGuide,
      @NonNull RLinearLayout newShowLayout, @NonNull RecyclerView rvCreationList,
      @NonNull RecyclerView rvShowCaseList, @NonNull TextView tvGuideText,
      @NonNull RTextView tvLeftPower, @NonNull TextView tvPromptDraft,
      @NonNull RTextView tvVipAccelerate) {
    this.rootView = rootView;
    this.btnChangeShowCase = btnChangeShowCase;
    this.emptyView = emptyView;
    this.llCreationShowCase = llCreationShowCase;
    this.llIMG1ModelGuide = llIMG1ModelGuide;
    this.newShowLayout = newShowLayout;
    this.rvCreationList = rvCreationList;
    this.rvShowCaseList = rvShowCaseList;
    this.tvGuideText = tvGuideText;
    this.tvLeftPower = tvLeftPower;
    this.tvPromptDraft = tvPromptDraft;
    this.tvVipAccelerate = tvVipAccelerate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params alone; with attach set to true, inflate would return
    // the parent, so the root is attached by addView afterwards and bind gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_creation, parent, false);
    // attachToParent set to true needs a non-null parent, although the parameter is marked
    // @Nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreationBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried. If emptyView is missing, id ends as R.id.emptyView, and the
    // lookups from llCreationShowCase onward are not attempted.
    int id;
    missingId: {
      id = R.id.btnChangeShowCase;
      // The local's type decides the cast of the lookup result, so a view with this ID that is not
      // a LinearLayout throws ClassCastException rather than breaking.
      LinearLayout btnChangeShowCase = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeShowCase == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.llCreationShowCase;
      ConstraintLayout llCreationShowCase = ViewBindings.findChildViewById(rootView, id);
      if (llCreationShowCase == null) {
        break missingId;
      }

      id = R.id.llIMG1ModelGuide;
      FrameLayout llIMG1ModelGuide = ViewBindings.findChildViewById(rootView, id);
      if (llIMG1ModelGuide == null) {
        break missingId;
      }

      // new_show_layout, rv_creation_list, tv_left_power and tv_vip_accelerate use underscores
      // while their fields use camel case; lookups go by ID, so the layout must keep these
      // resource names.
      id = R.id.new_show_layout;
      RLinearLayout newShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (newShowLayout == null) {
        break missingId;
      }

      id = R.id.rv_creation_list;
      RecyclerView rvCreationList = ViewBindings.findChildViewById(rootView, id);
      if (rvCreationList == null) {
        break missingId;
      }

      id = R.id.rvShowCaseList;
      RecyclerView rvShowCaseList = ViewBindings.findChildViewById(rootView, id);
      if (rvShowCaseList == null) {
        break missingId;
      }

      id = R.id.tvGuideText;
      TextView tvGuideText = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideText == null) {
        break missingId;
      }

      // Found by tv_left_power, whereas FragmentAgentBinding's field of the same name is found by
      // tvLeftPower in its own layout.
      id = R.id.tv_left_power;
      RTextView tvLeftPower = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftPower == null) {
        break missingId;
      }

      id = R.id.tvPromptDraft;
      TextView tvPromptDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptDraft == null) {
        break missingId;
      }

      id = R.id.tv_vip_accelerate;
      RTextView tvVipAccelerate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAccelerate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentCreationBinding((LinearLayout) rootView, btnChangeShowCase, emptyView,
          llCreationShowCase, llIMG1ModelGuide, newShowLayout, rvCreationList, rvShowCaseList,
          tvGuideText, tvLeftPower, tvPromptDraft, tvVipAccelerate);
    }
    // getResourceName gives the package-qualified name, e.g. com.evbevio.android:id/tvPromptDraft,
    // which is what appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
