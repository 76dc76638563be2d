/*
 * Gives typed access to the item_all_models layout: a LinearLayout root, two ImageViews and three
 * TextViews. The inflate overloads inflate the tree unattached, add it to a parent only on
 * request, and pass it to bind, which looks up the five ids in turn and builds the instance only
 * when every one is found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;

public final class ItemAllModelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemHead;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNum;

  @NonNull
  public final TextView itemTitle;

  /**
   * Reached only from bind, so all five view arguments are already known to be non-null when it
   * runs.
   */
  private ItemAllModelsBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemHead,
      @NonNull ImageView itemImage, @NonNull TextView itemName, @NonNull TextView itemNum,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemHead = itemHead;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemNum = itemNum;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllModelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_all_models, parent, false);
    // attachToParent true needs a non-null parent; with null, this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllModelsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    missingId: {
      // If item_head and item_image are found but item_name is missing, the block exits with id
      // equal to R.id.item_name, and item_num and item_title are not looked up at all.
      id = R.id.item_head;
      ImageView itemHead = ViewBindings.findChildViewById(rootView, id);
      if (itemHead == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_num;
      TextView itemNum = ViewBindings.findChildViewById(rootView, id);
      if (itemNum == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last, so a root of another type throws ClassCastException
      // only after all five children were found.
      return new ItemAllModelsBinding((LinearLayout) rootView, itemHead, itemImage, itemName,
          itemNum, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
