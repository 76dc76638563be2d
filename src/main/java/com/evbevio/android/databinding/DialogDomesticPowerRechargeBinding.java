/*
 * Binds the dialog_domestic_power_recharge layout, whose RFrameLayout root has eleven required
 * children: an RLinearLayout, an EmptyView, two ImageViews, three LinearLayouts, a RecyclerView
 * and three TextViews. Callers inflate, or pass an existing root to bind; bind finds each child in
 * field order and builds the binding, whose fields are final, only when all of them exist, else it
 * throws with the first missing id's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.evbevio.xingliu.view.EmptyView;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;

public final class DialogDomesticPowerRechargeBinding implements ViewBinding {
  /**
   * Returned by getRoot with its RFrameLayout type, so callers can use it without casting.
   */
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final RLinearLayout btnRecharge;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final LinearLayout llBtnAgree;

  @NonNull
  public final LinearLayout llRechargeFullContent;

  @NonNull
  public final LinearLayout llResidualPower;

  @NonNull
  public final RecyclerView rvPowerList;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAgreements;

  @NonNull
  public final TextView tvResidualPower;

  /**
   * Private, so bind is the only way to get an instance, and it passes only non-null views.
   */
  private DialogDomesticPowerRechargeBinding(@NonNull RFrameLayout rootView,
      @NonNull RLinearLayout btnRecharge, @NonNull EmptyView emptyView, @NonNull ImageView ivAgree,
      @NonNull ImageView ivBtnClose, @NonNull LinearLayout llBtnAgree,
      @NonNull LinearLayout llRechargeFullContent, @NonNull LinearLayout llResidualPower,
      @NonNull RecyclerView rvPowerList, @NonNull TextView tvAgree,
      @NonNull TextView tvAgreements, @NonNull TextView tvResidualPower) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.emptyView = emptyView;
    this.ivAgree = ivAgree;
    this.ivBtnClose = ivBtnClose;
    this.llBtnAgree = llBtnAgree;
    this.llRechargeFullContent = llRechargeFullContent;
    this.llResidualPower = llResidualPower;
    this.rvPowerList = rvPowerList;
    this.tvAgree = tvAgree;
    this.tvAgreements = tvAgreements;
    this.tvResidualPower = tvResidualPower;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDomesticPowerRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDomesticPowerRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout root itself; attaching happens below,
    // and bind still receives that root, not parent. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_domestic_power_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDomesticPowerRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first; a break leaves id on the failed view, so with btnRecharge
    // through llBtnAgree found and llRechargeFullContent missing, the message names
    // llRechargeFullContent.
    missingId: {
      id = R.id.btnRecharge;
      // Looks only beneath rootView, never at rootView itself; a root that is not a ViewGroup
      // finds nothing and fails on btnRecharge.
      RLinearLayout btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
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

      id = R.id.llRechargeFullContent;
      LinearLayout llRechargeFullContent = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeFullContent == null) {
        break missingId;
      }

      id = R.id.llResidualPower;
      LinearLayout llResidualPower = ViewBindings.findChildViewById(rootView, id);
      if (llResidualPower == null) {
        break missingId;
      }

      id = R.id.rvPowerList;
      RecyclerView rvPowerList = ViewBindings.findChildViewById(rootView, id);
      if (rvPowerList == null) {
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

      id = R.id.tvResidualPower;
      TextView tvResidualPower = ViewBindings.findChildViewById(rootView, id);
      if (tvResidualPower == null) {
        break missingId;
      }

      // The cast needs an RFrameLayout root; another root type throws ClassCastException even
      // though all children were found.
      return new DialogDomesticPowerRechargeBinding((RFrameLayout) rootView, btnRecharge, emptyView,
          ivAgree, ivBtnClose, llBtnAgree, llRechargeFullContent, llResidualPower, rvPowerList,
          tvAgree, tvAgreements, tvResidualPower);
    }
    // The thrown type is NullPointerException, with the resolved resource name appended to a fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
