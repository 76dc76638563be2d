/*
 * Keeps direct references to the six id views of view_agent_card_common_text so callers do not
 * look them up repeatedly. inflate always inflates detached, adds the root to the parent itself
 * when asked, and then calls bind. bind looks up each id in a fixed order and constructs the
 * holder only after every lookup has succeeded. Otherwise it throws with the resource name of the
 * first id that was not found.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evbevio.android.R;
import com.evbevio.xingliu.view.agent.AgentCardCanExpandContentView;

/**
 * Holds the views of view_agent_card_common_text under a FrameLayout root. Every field is non-null because bind
 * throws if any listed id is absent.
 */
public final class ViewAgentCardCommonTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCardGearFrame;

  @NonNull
  public final AgentCardCanExpandContentView llContentFrame;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final View vCardGear;

  @NonNull
  public final View vCardShadow;

  @NonNull
  public final View vTitleShadow;

  /**
   * Private constructor, so every instance comes from bind with all views present.
   */
  private ViewAgentCardCommonTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCardGearFrame, @NonNull AgentCardCanExpandContentView llContentFrame, @NonNull TextView tvCardTitle, @NonNull View vCardGear, @NonNull View vCardShadow, @NonNull View vTitleShadow) {
    this.rootView = rootView;
    this.flCardGearFrame = flCardGearFrame;
    this.llContentFrame = llContentFrame;
    this.tvCardTitle = tvCardTitle;
    this.vCardGear = vCardGear;
    this.vCardShadow = vCardShadow;
    this.vTitleShadow = vTitleShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAgentCardCommonTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAgentCardCommonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout root rather than parent, and bind needs
    // that root; attaching happens separately below.
    View root = inflater.inflate(R.layout.view_agent_card_common_text, parent, false);
    if (attachToParent) {
      // parent is nullable, so calling this with attachToParent true and a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAgentCardCommonTextBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path while id still holds the
    // missing view's id. For example, if tvCardTitle is absent, id stays R.id.tvCardTitle and the
    // two views already found are discarded.
    missingId: {
      id = R.id.flCardGearFrame;
      // findChildViewById searches the views below rootView, not rootView itself.
      FrameLayout flCardGearFrame = ViewBindings.findChildViewById(rootView, id);
      if (flCardGearFrame == null) {
        break missingId;
      }

      id = R.id.llContentFrame;
      // The type is inferred from the assignment, so a view of another class under this id fails
      // with ClassCastException.
      AgentCardCanExpandContentView llContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (llContentFrame == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.vCardGear;
      View vCardGear = ViewBindings.findChildViewById(rootView, id);
      if (vCardGear == null) {
        break missingId;
      }

      id = R.id.vCardShadow;
      View vCardShadow = ViewBindings.findChildViewById(rootView, id);
      if (vCardShadow == null) {
        break missingId;
      }

      id = R.id.vTitleShadow;
      View vTitleShadow = ViewBindings.findChildViewById(rootView, id);
      if (vTitleShadow == null) {
        break missingId;
      }

      // Casting rootView holds only when the layout's root is a FrameLayout, as the layout
      // inflated above provides.
      return new ViewAgentCardCommonTextBinding((FrameLayout) rootView, flCardGearFrame, llContentFrame, tvCardTitle, vCardGear, vCardShadow, vTitleShadow);
    }
    // getResourceName turns the numeric id into its full package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
