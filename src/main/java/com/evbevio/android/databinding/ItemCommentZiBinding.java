/*
 * Wraps the item_comment_zi layout in a binding whose fields hold eight child views, each found by
 * id. inflate always inflates without attaching and then adds the root itself. Both inflate paths
 * end in bind, which looks up every required id in turn. bind then either builds the binding or
 * throws, naming the first id that was not found. Unlike the data binding classes, there is no
 * dirty state or rebinding; the fields are plain view references.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;

public final class ItemCommentZiBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a root of another type fails with
   * ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView itemCommContent;

  public final ImageView itemCommHead;

  public final ImageView itemCommLike;

  public final TextView itemCommName;

  public final TextView itemCommNum;

  public final RecyclerView itemCommRecycler;

  public final TextView itemCommShow;

  public final TextView itemCommTime;

  private ItemCommentZiBinding(LinearLayout rootView, TextView itemCommContent,
      ImageView itemCommHead, ImageView itemCommLike, TextView itemCommName, TextView itemCommNum,
      RecyclerView itemCommRecycler, TextView itemCommShow, TextView itemCommTime) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCommentZiBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static ItemCommentZiBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and then calling addView keeps root as the inflated layout itself,
    // whereas inflating with attach set to true would return parent. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_comment_zi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCommentZiBinding bind(View rootView) {
    // Declared outside the labelled block so that, after a break, id still holds the id whose
    // lookup just failed.
    int id;
    missingId: {
      id = R.id.item_comm_content;
      TextView itemCommContent = ViewBindings.findChildViewById(rootView, id);
      if (itemCommContent == null) {
        // Leaves the block at the first missing view, so ids after it are not looked up.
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

      // Reached only when all eight lookups succeeded.
      return new ItemCommentZiBinding((LinearLayout) rootView, itemCommContent, itemCommHead,
          itemCommLike, itemCommName, itemCommNum, itemCommRecycler, itemCommShow, itemCommTime);
    }
    // For example, if item_comm_head is absent, id is R.id.item_comm_head when the break runs, and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
