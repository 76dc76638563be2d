/*
 * Holds typed references to the views of the fragment_agent layout, so callers reach them without
 * their own findViewById calls. inflate builds the views and passes the root to bind. bind can
 * also be called on a view inflated elsewhere. It looks up fifteen required children by ID in a
 * fixed order, then calls the private constructor with them. If a child is absent, bind throws an
 * exception naming its ID instead of leaving a null field, and getRoot returns the top view for
 * the caller to place on screen.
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

import com.effective.android.panel.view.PanelSwitchLayout;
import com.evbevio.android.R;
import com.evbevio.xingliu.view.AutoHidePanelRecyclerView;
import com.evbevio.xingliu.view.LoadingLayout;
import com.ruffian.library.widget.RTextView;

public final class FragmentAgentBinding implements ViewBinding {
  /**
   * The layout's top view, typed as LinearLayout because bind casts the root to that type; callers
   * reach it through getRoot rather than a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnNewChat;

  @NonNull
  public final ImageView btnShowMenu;

  /**
   * A nested binding rather than a view: bind finds the included child and wraps it, so its inner
   * views are reached through this object.
   */
  @NonNull
  public final LayoutAgentChatDialogBinding dialogAgentChat;

  @NonNull
  public final FrameLayout flAgentContent;

  @NonNull
  public final LinearLayout llInviteCodeGuide;

  @NonNull
  public final LinearLayout llNewChatGuide;

  @NonNull
  public final LoadingLayout loadingView;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final AutoHidePanelRecyclerView rvChatStream;

  @NonNull
  public final RecyclerView rvShowCase;

  @NonNull
  public final RTextView tvApplyUseBtn;

  @NonNull
  public final RTextView tvInputInviteCodeBtn;

  @NonNull
  public final RTextView tvLeftPower;

  @NonNull
  public final TextView tvNewChatContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come from bind, which passes only views it has already found.
   */
  private FragmentAgentBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnNewChat,
      @NonNull ImageView btnShowMenu, @NonNull LayoutAgentChatDialogBinding dialogAgentChat,
      @NonNull FrameLayout flAgentContent, @NonNull LinearLayout llInviteCodeGuide,
      @NonNull LinearLayout llNewChatGuide, @NonNull LoadingLayout loadingView,
      @NonNull PanelSwitchLayout panelSwitchLayout, @NonNull AutoHidePanelRecyclerView rvChatStream,
      @NonNull RecyclerView rvShowCase, @NonNull RTextView tvApplyUseBtn,
      @NonNull RTextView tvInputInviteCodeBtn, @NonNull RTextView tvLeftPower,
      @NonNull TextView tvNewChatContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNewChat = btnNewChat;
    this.btnShowMenu = btnShowMenu;
    this.dialogAgentChat = dialogAgentChat;
    this.flAgentContent = flAgentContent;
    this.llInviteCodeGuide = llInviteCodeGuide;
    this.llNewChatGuide = llNewChatGuide;
    this.loadingView = loadingView;
    this.panelSwitchLayout = panelSwitchLayout;
    this.rvChatStream = rvChatStream;
    this.rvShowCase = rvShowCase;
    this.tvApplyUseBtn = tvApplyUseBtn;
    this.tvInputInviteCodeBtn = tvInputInviteCodeBtn;
    this.tvLeftPower = tvLeftPower;
    this.tvNewChatContent = tvNewChatContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so inflation can give the root layout params, but attachment is left to
    // addView below. With attach set to true, LayoutInflater.inflate returns the parent instead of
    // the new root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_agent, parent, false);
    // Setting attachToParent to true requires a non-null parent; inflate(inflater) passes null
    // with false and so skips this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentBinding bind(@NonNull View rootView) {
    // id sits outside the labeled block so that it still holds the failing ID after a break. If
    // every view up to tvNewChatContent is found but tvTitle is absent, id ends as R.id.tvTitle
    // and that name is reported.
    int id;
    missingId: {
      id = R.id.btnNewChat;
      // findChildViewById returns null when no view under rootView has the ID. The generic result
      // takes the local variable's type, so a view of another class with this ID throws
      // ClassCastException instead of breaking.
      ImageView btnNewChat = ViewBindings.findChildViewById(rootView, id);
      if (btnNewChat == null) {
        break missingId;
      }

      id = R.id.btnShowMenu;
      ImageView btnShowMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMenu == null) {
        break missingId;
      }

      id = R.id.dialogAgentChat;
      View dialogAgentChat = ViewBindings.findChildViewById(rootView, id);
      if (dialogAgentChat == null) {
        break missingId;
      }
      // No null check is needed here, because dialogAgentChat was checked just above before being
      // wrapped in its own binding.
      LayoutAgentChatDialogBinding binding_dialogAgentChat = LayoutAgentChatDialogBinding.bind(dialogAgentChat);

      id = R.id.flAgentContent;
      FrameLayout flAgentContent = ViewBindings.findChildViewById(rootView, id);
      if (flAgentContent == null) {
        break missingId;
      }

      id = R.id.llInviteCodeGuide;
      LinearLayout llInviteCodeGuide = ViewBindings.findChildViewById(rootView, id);
      if (llInviteCodeGuide == null) {
        break missingId;
      }

      id = R.id.llNewChatGuide;
      LinearLayout llNewChatGuide = ViewBindings.findChildViewById(rootView, id);
      if (llNewChatGuide == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The ID is panel_switch_layout while the field is panelSwitchLayout; the match is by ID, so
      // the layout must keep this exact resource name.
      id = R.id.panel_switch_layout;
      PanelSwitchLayout panelSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelSwitchLayout == null) {
        break missingId;
      }

      id = R.id.rvChatStream;
      AutoHidePanelRecyclerView rvChatStream = ViewBindings.findChildViewById(rootView, id);
      if (rvChatStream == null) {
        break missingId;
      }

      id = R.id.rvShowCase;
      RecyclerView rvShowCase = ViewBindings.findChildViewById(rootView, id);
      if (rvShowCase == null) {
        break missingId;
      }

      id = R.id.tvApplyUseBtn;
      RTextView tvApplyUseBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyUseBtn == null) {
        break missingId;
      }

      id = R.id.tvInputInviteCodeBtn;
      RTextView tvInputInviteCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvInputInviteCodeBtn == null) {
        break missingId;
      }

      id = R.id.tvLeftPower;
      RTextView tvLeftPower = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftPower == null) {
        break missingId;
      }

      id = R.id.tvNewChatContent;
      TextView tvNewChatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewChatContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, after all fifteen
      // lookups have succeeded.
      return new FragmentAgentBinding((LinearLayout) rootView, btnNewChat, btnShowMenu,
          binding_dialogAgentChat, flAgentContent, llInviteCodeGuide, llNewChatGuide, loadingView,
          panelSwitchLayout, rvChatStream, rvShowCase, tvApplyUseBtn, tvInputInviteCodeBtn,
          tvLeftPower, tvNewChatContent, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name such
    // as com.evbevio.android:id/tvTitle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
