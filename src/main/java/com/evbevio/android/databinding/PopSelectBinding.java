/*
 * Gives typed access to the pop_select layout: a LinearLayout root and seven child views, namely
 * two RTextViews from the ruffian widget library, a platform Switch, two TextViews and two
 * RecyclerViews. inflate builds the tree detached, attaches it only on request, and hands it to
 * bind, which resolves each id in order and constructs the binding only when all seven are
 * present; a missing one ends in a NullPointerException naming that id.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.ruffian.library.widget.RTextView;

public final class PopSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView dialogCustomNo;

  @NonNull
  public final RTextView dialogCustomYes;

  /**
   * Typed as android.widget.Switch, so the view with id main_top_select must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch mainTopSelect;

  @NonNull
  public final TextView mainTopSelectText;

  @NonNull
  public final TextView selectBg;

  /**
   * Both RecyclerView fields come from this class without a layout manager or adapter; they show
   * no items until the caller sets both.
   */
  @NonNull
  public final RecyclerView selectRecycler;

  @NonNull
  public final RecyclerView selectRecycler1;

  private PopSelectBinding(@NonNull LinearLayout rootView, @NonNull RTextView dialogCustomNo,
      @NonNull RTextView dialogCustomYes, @NonNull Switch mainTopSelect,
      @NonNull TextView mainTopSelectText, @NonNull TextView selectBg,
      @NonNull RecyclerView selectRecycler, @NonNull RecyclerView selectRecycler1) {
    this.rootView = rootView;
    this.dialogCustomNo = dialogCustomNo;
    this.dialogCustomYes = dialogCustomYes;
    this.mainTopSelect = mainTopSelect;
    this.mainTopSelectText = mainTopSelectText;
    this.selectBg = selectBg;
    this.selectRecycler = selectRecycler;
    this.selectRecycler1 = selectRecycler1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_select, parent, false);
    // attachToParent true requires a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    missingId: {
      // If dialog_custom_no and dialog_custom_yes exist but main_top_select does not, id holds
      // R.id.main_top_select when the block is left, and the last four ids are never looked up.
      id = R.id.dialog_custom_no;
      RTextView dialogCustomNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomNo == null) {
        break missingId;
      }

      id = R.id.dialog_custom_yes;
      RTextView dialogCustomYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomYes == null) {
        break missingId;
      }

      id = R.id.main_top_select;
      Switch mainTopSelect = ViewBindings.findChildViewById(rootView, id);
      if (mainTopSelect == null) {
        break missingId;
      }

      id = R.id.main_top_select_text;
      TextView mainTopSelectText = ViewBindings.findChildViewById(rootView, id);
      if (mainTopSelectText == null) {
        break missingId;
      }

      id = R.id.select_bg;
      TextView selectBg = ViewBindings.findChildViewById(rootView, id);
      if (selectBg == null) {
        break missingId;
      }

      id = R.id.select_recycler;
      RecyclerView selectRecycler = ViewBindings.findChildViewById(rootView, id);
      if (selectRecycler == null) {
        break missingId;
      }

      id = R.id.select_recycler1;
      RecyclerView selectRecycler1 = ViewBindings.findChildViewById(rootView, id);
      if (selectRecycler1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all seven lookups passed, so a root of
      // another type fails with ClassCastException.
      return new PopSelectBinding((LinearLayout) rootView, dialogCustomNo, dialogCustomYes,
          mainTopSelect, mainTopSelectText, selectBg, selectRecycler, selectRecycler1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
