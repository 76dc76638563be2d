/*
 * Binds the empty-state layout view_common_empty: a type icon, a title, a subtitle and two text
 * buttons under a LinearLayout root. The inflate overloads inflate without attaching, attach
 * manually when requested, and delegate to bind. bind looks up the five ids one after another and
 * returns a holder only when all are found. A missing view stops the lookup and throws, naming the
 * resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evbevio.android.R;

/**
 * Holds the views of view_common_empty under a LinearLayout root. Every field is non-null because bind
 * throws if any listed id is absent.
 */
public final class ViewCommonEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPrimary;

  @NonNull
  public final TextView btnSecond;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after each view has been found, so no field is ever null.
   */
  private ViewCommonEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPrimary, @NonNull TextView btnSecond, @NonNull ImageView ivTypeIcon, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecond = btnSecond;
    this.ivTypeIcon = ivTypeIcon;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent.
    View root = inflater.inflate(R.layout.view_common_empty, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the field order btnPrimary, btnSecond, ivTypeIcon, tvSubTitle, tvTitle, and
    // the first one that fails decides the id in the exception.
    missingId: {
      id = R.id.btnPrimary;
      TextView btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecond;
      TextView btnSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnSecond == null) {
        break missingId;
      }

      id = R.id.ivTypeIcon;
      ImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which matches the layout's root element.
      return new ViewCommonEmptyBinding((LinearLayout) rootView, btnPrimary, btnSecond, ivTypeIcon, tvSubTitle, tvTitle);
    }
    // The exception names the resource, for example the full name of R.id.btnSecond when that is
    // the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
