/*
 * Binds the dialog_domestic_power_history layout, whose RFrameLayout root holds eleven child
 * views: two RLinearLayouts, two ConstraintLayouts, a plain View, an EmptyView, an ImageView, a
 * RecyclerView and three TextViews. inflate builds the tree and hands its root to bind, which
 * resolves each child by id in field order and constructs the binding only when all are found;
 * otherwise it throws, naming the first missing id.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.evbevio.xingliu.view.EmptyView;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;

/**
 * Holds references only; it neither sets listeners nor fills the RecyclerView, so callers do that
 * after binding.
 */
public final class DialogDomesticPowerHistoryBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final RLinearLayout btnPurchase;

  @NonNull
  public final RLinearLayout btnRechargePower;

  @NonNull
  public final ConstraintLayout clFullContent;

  @NonNull
  public final ConstraintLayout clMainTitle;

  /**
   * Typed as plain View, so a view of any class under dividerView's id satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final RecyclerView rvPowerHistory;

  @NonNull
  public final TextView tvPowerSum;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DialogDomesticPowerHistoryBinding(@NonNull RFrameLayout rootView,
      @NonNull RLinearLayout btnPurchase, @NonNull RLinearLayout btnRechargePower,
      @NonNull ConstraintLayout clFullContent, @NonNull ConstraintLayout clMainTitle,
      @NonNull View dividerView, @NonNull EmptyView emptyView, @NonNull ImageView ivBtnClose,
      @NonNull RecyclerView rvPowerHistory, @NonNull TextView tvPowerSum, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.btnRechargePower = btnRechargePower;
    this.clFullContent = clFullContent;
    this.clMainTitle = clMainTitle;
    this.dividerView = dividerView;
    this.emptyView = emptyView;
    this.ivBtnClose = ivBtnClose;
    this.rvPowerHistory = rvPowerHistory;
    this.tvPowerSum = tvPowerSum;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDomesticPowerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDomesticPowerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root; parent is used only for layout
    // params here, and the manual addView below needs it non-null.
    View root = inflater.inflate(R.layout.dialog_domestic_power_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDomesticPowerHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on break it identifies the missing view; e.g. if
    // clMainTitle is absent, id is R.id.clMainTitle and the later views are never searched.
    missingId: {
      id = R.id.btnPurchase;
      // A null result means no descendant of rootView has this id; a view with the id but another
      // class makes the implicit cast throw ClassCastException.
      RLinearLayout btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.btnRechargePower;
      RLinearLayout btnRechargePower = ViewBindings.findChildViewById(rootView, id);
      if (btnRechargePower == null) {
        break missingId;
      }

      id = R.id.clFullContent;
      ConstraintLayout clFullContent = ViewBindings.findChildViewById(rootView, id);
      if (clFullContent == null) {
        break missingId;
      }

      id = R.id.clMainTitle;
      ConstraintLayout clMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (clMainTitle == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivBtnClose;
      ImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.rvPowerHistory;
      RecyclerView rvPowerHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvPowerHistory == null) {
        break missingId;
      }

      id = R.id.tvPowerSum;
      TextView tvPowerSum = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerSum == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be an RFrameLayout for this cast to succeed.
      return new DialogDomesticPowerHistoryBinding((RFrameLayout) rootView, btnPurchase,
          btnRechargePower, clFullContent, clMainTitle, dividerView, emptyView, ivBtnClose,
          rvPowerHistory, tvPowerSum, tvTips, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
