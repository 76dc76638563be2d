/*
 * Holds the views of a bottom dialog layout: a title TextView and a RecyclerView of options,
 * without any data binding expressions. inflate never attaches during inflation. It adds the root
 * to the parent itself when asked, then passes the root to bind. bind looks up each id in turn
 * inside a labelled block. The first id that is missing breaks out of the block with that id kept,
 * and the code after the block turns it into a resource name for the exception.
 */
package com.evbevio.xingliu.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evbevio.xingliu.base.R;

/**
 * Holds the views of base_dialog_bottom_flow_layout_option_dialog under a LinearLayout root. Every field is non-null because bind
 * throws if any listed id is absent.
 */
public final class BaseDialogBottomFlowLayoutOptionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFlowLayoutOptions;

  @NonNull
  public final TextView tvTitle;

  private BaseDialogBottomFlowLayoutOptionDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFlowLayoutOptions, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvFlowLayoutOptions = rvFlowLayoutOptions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogBottomFlowLayoutOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogBottomFlowLayoutOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root can get layout params from it. Attaching is done separately
    // with addView, so the inflated root is always the one that gets bound.
    View root = inflater.inflate(R.layout.base_dialog_bottom_flow_layout_option_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogBottomFlowLayoutOptionDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it names the view that is missing.
    int id;
    missingId: {
      id = R.id.rvFlowLayoutOptions;
      // findChildViewById searches only below rootView, and it returns null when nothing has the
      // id.
      RecyclerView rvFlowLayoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvFlowLayoutOptions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type throws a
      // ClassCastException.
      return new BaseDialogBottomFlowLayoutOptionDialogBinding((LinearLayout) rootView, rvFlowLayoutOptions, tvTitle);
    }
    // Reached only through a break. If tvTitle is missing, for example, the message ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
