/*
 * Binds the dialog_domestic_membership_purchase layout, whose FrameLayout root holds sixteen
 * required child views of mixed types, including three RecyclerViews, an EmptyView and five
 * TextViews. inflate creates the tree and passes its root to bind, which looks up each child by id
 * in a fixed order and only then calls the private constructor. If any lookup fails, bind stops at
 * that view and throws, so every public field of a returned instance is non-null.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.evbevio.xingliu.view.EmptyView;
import com.ruffian.library.widget.RLinearLayout;

public final class DialogDomesticMembershipPurchaseBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, and getRoot returns it with that type, so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RLinearLayout btnPurchase;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final LinearLayout llBtnAgree;

  @NonNull
  public final LinearLayout llFullPurchaseContent;

  @NonNull
  public final LinearLayout llResidualPower;

  @NonNull
  public final RLinearLayout llWelfare;

  @NonNull
  public final RecyclerView rvMembershipLevel;

  @NonNull
  public final RecyclerView rvPriceContent;

  @NonNull
  public final RecyclerView rvWelfareContent;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAgreements;

  @NonNull
  public final TextView tvAgreementsPrivate;

  @NonNull
  public final TextView tvPowers;

  @NonNull
  public final TextView tvResidualPower;

  /**
   * Private: instances come only from bind, after all sixteen lookups have returned non-null
   * views.
   */
  private DialogDomesticMembershipPurchaseBinding(@NonNull FrameLayout rootView,
      @NonNull RLinearLayout btnPurchase, @NonNull EmptyView emptyView, @NonNull ImageView ivAgree,
      @NonNull ImageView ivBtnClose, @NonNull LinearLayout llBtnAgree,
      @NonNull LinearLayout llFullPurchaseContent, @NonNull LinearLayout llResidualPower,
      @NonNull RLinearLayout llWelfare, @NonNull RecyclerView rvMembershipLevel,
      @NonNull RecyclerView rvPriceContent, @NonNull RecyclerView rvWelfareContent,
      @NonNull TextView tvAgree, @NonNull TextView tvAgreements,
      @NonNull TextView tvAgreementsPrivate, @NonNull TextView tvPowers,
      @NonNull TextView tvResidualPower) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.emptyView = emptyView;
    this.ivAgree = ivAgree;
    this.ivBtnClose = ivBtnClose;
    this.llBtnAgree = llBtnAgree;
    this.llFullPurchaseContent = llFullPurchaseContent;
    this.llResidualPower = llResidualPower;
    this.llWelfare = llWelfare;
    this.rvMembershipLevel = rvMembershipLevel;
    this.rvPriceContent = rvPriceContent;
    this.rvWelfareContent = rvWelfareContent;
    this.tvAgree = tvAgree;
    this.tvAgreements = tvAgreements;
    this.tvAgreementsPrivate = tvAgreementsPrivate;
    this.tvPowers = tvPowers;
    this.tvResidualPower = tvResidualPower;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDomesticMembershipPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDomesticMembershipPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that root is always the layout's own root,
    // which bind needs; asking to attach with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_domestic_membership_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDomesticMembershipPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look up before searching, so when a break leaves this
    // block, id names the view that was missing.
    missingId: {
      id = R.id.btnPurchase;
      // findChildViewById checks rootView's children in order and returns the first match in their
      // subtrees, or null; the result is cast to the declared type, so a view of another class
      // under this id throws ClassCastException here.
      RLinearLayout btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivAgree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.ivBtnClose;
      ImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.llBtnAgree;
      LinearLayout llBtnAgree = ViewBindings.findChildViewById(rootView, id);
      if (llBtnAgree == null) {
        break missingId;
      }

      id = R.id.llFullPurchaseContent;
      LinearLayout llFullPurchaseContent = ViewBindings.findChildViewById(rootView, id);
      if (llFullPurchaseContent == null) {
        break missingId;
      }

      id = R.id.llResidualPower;
      LinearLayout llResidualPower = ViewBindings.findChildViewById(rootView, id);
      if (llResidualPower == null) {
        break missingId;
      }

      id = R.id.llWelfare;
      RLinearLayout llWelfare = ViewBindings.findChildViewById(rootView, id);
      if (llWelfare == null) {
        break missingId;
      }

      id = R.id.rvMembershipLevel;
      RecyclerView rvMembershipLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvMembershipLevel == null) {
        break missingId;
      }

      id = R.id.rvPriceContent;
      RecyclerView rvPriceContent = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceContent == null) {
        break missingId;
      }

      id = R.id.rvWelfareContent;
      RecyclerView rvWelfareContent = ViewBindings.findChildViewById(rootView, id);
      if (rvWelfareContent == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvAgreements;
      TextView tvAgreements = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreements == null) {
        break missingId;
      }

      id = R.id.tvAgreementsPrivate;
      TextView tvAgreementsPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementsPrivate == null) {
        break missingId;
      }

      id = R.id.tvPowers;
      TextView tvPowers = ViewBindings.findChildViewById(rootView, id);
      if (tvPowers == null) {
        break missingId;
      }

      // tvResidualPower is the last check, so it is reported only when all fifteen earlier views
      // were present.
      id = R.id.tvResidualPower;
      TextView tvResidualPower = ViewBindings.findChildViewById(rootView, id);
      if (tvResidualPower == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found; the cast requires the layout root to be a
      // FrameLayout.
      return new DialogDomesticMembershipPurchaseBinding((FrameLayout) rootView, btnPurchase,
          emptyView, ivAgree, ivBtnClose, llBtnAgree, llFullPurchaseContent, llResidualPower,
          llWelfare, rvMembershipLevel, rvPriceContent, rvWelfareContent, tvAgree, tvAgreements,
          tvAgreementsPrivate, tvPowers, tvResidualPower);
    }
    // Example: if every view through llResidualPower is found but llWelfare is not, id is
    // R.id.llWelfare and getResourceName gives its package:id/llWelfare form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
