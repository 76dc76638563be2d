/*
 * Wraps a comment row layout whose root is a LinearLayout and exposes eight children: text views,
 * image views and a nested RecyclerView. Both inflate overloads end in bind, which looks up every
 * child by id beneath the root and builds the holder only when all eight exist, otherwise throwing
 * with the resource name of the first missing one.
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

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCommContent;

  @NonNull
  public final ImageView itemCommHead;

  @NonNull
  public final ImageView itemCommLike;

  @NonNull
  public final TextView itemCommName;

  @NonNull
  public final TextView itemCommNum;

  @NonNull
  public final RecyclerView itemCommRecycler;

  @NonNull
  public final TextView itemCommShow;

  @NonNull
  public final TextView itemCommTime;

  /**
   * Private so that callers go through bind, which guarantees every argument is non-null.
   */
  private ItemCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCommContent,
      @NonNull ImageView itemCommHead, @NonNull ImageView itemCommLike,
      @NonNull TextView itemCommName, @NonNull TextView itemCommNum,
      @NonNull RecyclerView itemCommRecycler, @NonNull TextView itemCommShow,
      @NonNull TextView itemCommTime) {
    this.rootView = rootView;
    this.itemCommContent = itemCommContent;
    this.itemCommHead = itemCommHead;
    this.itemCommLike = itemCommLike;
    this.itemCommName = itemCommName;
    this.itemCommNum = itemCommNum;
    this.itemCommRecycler = itemCommRecycler;
    this.itemCommShow = itemCommShow;
    this.itemCommTime = itemCommTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is inflated without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params
    // while the returned view stays the layout root; attaching follows by hand and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still naming the
    // failing child. Example: if item_comm_name is absent, the first three lookups succeed, id
    // becomes R.id.item_comm_name, the null check breaks, and the exception message names that
    // resource.
    missingId: {
      id = R.id.item_comm_content;
      TextView itemCommContent = ViewBindings.findChildViewById(rootView, id);
      if (itemCommContent == null) {
        break missingId;
      }

      id = R.id.item_comm_head;
      ImageView itemCommHead = ViewBindings.findChildViewById(rootView, id);
      if (itemCommHead == null) {
        break missingId;
      }

      id = R.id.item_comm_like;
      ImageView itemCommLike = ViewBindings.findChildViewById(rootView, id);
      if (itemCommLike == null) {
        break missingId;
      }

      id = R.id.item_comm_name;
      TextView itemCommName = ViewBindings.findChildViewById(rootView, id);
      if (itemCommName == null) {
        break missingId;
      }

      id = R.id.item_comm_num;
      TextView itemCommNum = ViewBindings.findChildViewById(rootView, id);
      if (itemCommNum == null) {
        break missingId;
      }

      id = R.id.item_comm_recycler;
      // Only finds the nested list; this class sets no adapter or layout manager on it.
      RecyclerView itemCommRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemCommRecycler == null) {
        break missingId;
      }

      id = R.id.item_comm_show;
      TextView itemCommShow = ViewBindings.findChildViewById(rootView, id);
      if (itemCommShow == null) {
        break missingId;
      }

      id = R.id.item_comm_time;
      TextView itemCommTime = ViewBindings.findChildViewById(rootView, id);
      if (itemCommTime == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root; any other type throws ClassCastException.
      return new ItemCommentBinding((LinearLayout) rootView, itemCommContent, itemCommHead,
          itemCommLike, itemCommName, itemCommNum, itemCommRecycler, itemCommShow, itemCommTime);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource entry, so the
    // message relies on id being a real resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
