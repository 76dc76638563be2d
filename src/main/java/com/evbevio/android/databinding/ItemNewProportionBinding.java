/*
 * Holds typed references to the root LinearLayout of item_new_proportion and to its two children,
 * an ImageView and a TextView, using view binding. inflate always inflates detached, adds the root
 * to the parent only when asked, and then calls bind. bind finds both children by id and either
 * builds the object or throws a NullPointerException naming the first id it could not find.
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

public final class ItemNewProportionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemNewNumImg;

  @NonNull
  public final TextView itemNewNumName;

  private ItemNewProportionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemNewNumImg, @NonNull TextView itemNewNumName) {
    // Stored privately and returned unchanged by getRoot().
    this.rootView = rootView;
    this.itemNewNumImg = itemNewNumImg;
    this.itemNewNumName = itemNewNumName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewProportionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewProportionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root; attaching is done below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_new_proportion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewProportionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.item_new_num_img;
      // findChildViewById searches only below rootView, so the root itself never matches this id.
      ImageView itemNewNumImg = ViewBindings.findChildViewById(rootView, id);
      if (itemNewNumImg == null) {
        break missingId;
      }

      id = R.id.item_new_num_name;
      TextView itemNewNumName = ViewBindings.findChildViewById(rootView, id);
      if (itemNewNumName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout or the cast fails.
      return new ItemNewProportionBinding((LinearLayout) rootView, itemNewNumImg, itemNewNumName);
    }
    // Example: if item_new_num_img is missing, id never moves on to item_new_num_name, so the
    // message names the image view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
