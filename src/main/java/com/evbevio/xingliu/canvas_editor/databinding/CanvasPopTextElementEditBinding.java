/*
 * Inflates the canvas_pop_text_element_edit layout and binds an REditText, a close ImageView, a
 * TabLayout and a ViewPager2 under a LinearLayout root. Both inflate overloads end in bind, which
 * checks each id in order and throws NullPointerException naming the first one missing.
 * llRootContent is the root itself rather than a looked-up child, so bind takes it by cast and it
 * can never be reported as missing.
 */
package com.evbevio.xingliu.canvas_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evbevio.xingliu.canvas_editor.R;
import com.ruffian.library.widget.REditText;

public final class CanvasPopTextElementEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final REditText etInput;

  @NonNull
  public final ImageView ivClose;

  /**
   * Refers to the same object as rootView and getRoot, so changes through either reference affect
   * one view.
   */
  @NonNull
  public final LinearLayout llRootContent;

  @NonNull
  public final TabLayout panelTabs;

  @NonNull
  public final ViewPager2 vpPanelContent;

  /**
   * Private, so instances only come from bind with every looked-up reference already non-null.
   */
  private CanvasPopTextElementEditBinding(@NonNull LinearLayout rootView,
      @NonNull REditText etInput, @NonNull ImageView ivClose, @NonNull LinearLayout llRootContent,
      @NonNull TabLayout panelTabs, @NonNull ViewPager2 vpPanelContent) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.llRootContent = llRootContent;
    this.panelTabs = panelTabs;
    this.vpPanelContent = vpPanelContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanvasPopTextElementEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not applied until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanvasPopTextElementEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the LinearLayout root is returned; attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.canvas_pop_text_element_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanvasPopTextElementEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so a break carries the missing view's id out of the
    // block.
    missingId: {
      id = R.id.etInput;
      REditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // No lookup and no id assignment here: the root is the view with this role, and id still
      // holds the ivClose value, which only matters on a break and none can happen on this step.
      LinearLayout llRootContent = (LinearLayout) rootView;

      id = R.id.panelTabs;
      TabLayout panelTabs = ViewBindings.findChildViewById(rootView, id);
      if (panelTabs == null) {
        break missingId;
      }

      id = R.id.vpPanelContent;
      ViewPager2 vpPanelContent = ViewBindings.findChildViewById(rootView, id);
      if (vpPanelContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and only runs once
      // every lookup has succeeded.
      return new CanvasPopTextElementEditBinding((LinearLayout) rootView, etInput, ivClose,
          llRootContent, panelTabs, vpPanelContent);
    }
    // getResourceName gives a readable name, so a missing vpPanelContent is reported by its
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
