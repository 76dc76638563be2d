/*
 * Holds typed references to the root LinearLayout of item_new_list and to 27 views inside it,
 * using view binding, so nothing is observed or rebound. inflate always inflates detached and
 * then, if asked, adds the root to the parent itself before calling bind. bind looks up every view
 * by id in a fixed order inside a labeled block, and it builds the object only when all of them
 * are found. The first missing id stops the search and becomes a NullPointerException that names
 * it.
 */
package com.evbevio.android.databinding;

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

import com.evbevio.android.R;
import com.evbevio.xingliu.view.LongPressLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RLinearLayout;

public final class ItemNewListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns the same view that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first of three LinearLayouts that differ only by suffix; each has its own lookup in bind,
   * so all three ids must exist in the layout.
   */
  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final LinearLayout imageLayout1;

  @NonNull
  public final LinearLayout imageLayout2;

  @NonNull
  public final RLinearLayout itemEdit;

  /**
   * The first of eight RoundedImageViews, with no suffix and then suffixes 1 to 7; each one is a
   * separate required lookup.
   */
  @NonNull
  public final RoundedImageView itemImage;

  @NonNull
  public final RoundedImageView itemImage1;

  @NonNull
  public final RoundedImageView itemImage2;

  @NonNull
  public final RoundedImageView itemImage3;

  @NonNull
  public final RoundedImageView itemImage4;

  @NonNull
  public final RoundedImageView itemImage5;

  @NonNull
  public final RoundedImageView itemImage6;

  @NonNull
  public final RoundedImageView itemImage7;

  /**
   * The first of eight TextViews, with no suffix and then suffixes 1 to 7, looked up right after
   * the images in bind.
   */
  @NonNull
  public final TextView itemImageIng;

  @NonNull
  public final TextView itemImageIng1;

  @NonNull
  public final TextView itemImageIng2;

  @NonNull
  public final TextView itemImageIng3;

  @NonNull
  public final TextView itemImageIng4;

  @NonNull
  public final TextView itemImageIng5;

  @NonNull
  public final TextView itemImageIng6;

  @NonNull
  public final TextView itemImageIng7;

  @NonNull
  public final TextView itemName;

  /**
   * A RecyclerView nested in the item; this class only holds it and sets no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView itemNewRecycler;

  @NonNull
  public final TextView itemNum;

  @NonNull
  public final RLinearLayout itemRelease;

  @NonNull
  public final TextView itemTitle;

  /**
   * A LongPressLinearLayout that bind finds as a descendant like the other views; it is not the
   * root.
   */
  @NonNull
  public final LongPressLinearLayout llItemRootContent;

  @NonNull
  public final TextView tvDeveloperData;

  /**
   * Takes every view bind has already checked for null, in the same order as the fields. The
   * constructor is private, so bind is the only way to build one.
   */
  private ItemNewListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout imageLayout,
      @NonNull LinearLayout imageLayout1, @NonNull LinearLayout imageLayout2,
      @NonNull RLinearLayout itemEdit, @NonNull RoundedImageView itemImage,
      @NonNull RoundedImageView itemImage1, @NonNull RoundedImageView itemImage2,
      @NonNull RoundedImageView itemImage3, @NonNull RoundedImageView itemImage4,
      @NonNull RoundedImageView itemImage5, @NonNull RoundedImageView itemImage6,
      @NonNull RoundedImageView itemImage7, @NonNull TextView itemImageIng,
      @NonNull TextView itemImageIng1, @NonNull TextView itemImageIng2,
      @NonNull TextView itemImageIng3, @NonNull TextView itemImageIng4,
      @NonNull TextView itemImageIng5, @NonNull TextView itemImageIng6,
      @NonNull TextView itemImageIng7, @NonNull TextView itemName,
      @NonNull RecyclerView itemNewRecycler, @NonNull TextView itemNum,
      @NonNull RLinearLayout itemRelease, @NonNull TextView itemTitle,
      @NonNull LongPressLinearLayout llItemRootContent, @NonNull TextView tvDeveloperData) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.imageLayout1 = imageLayout1;
    this.imageLayout2 = imageLayout2;
    this.itemEdit = itemEdit;
    this.itemImage = itemImage;
    this.itemImage1 = itemImage1;
    this.itemImage2 = itemImage2;
    this.itemImage3 = itemImage3;
    this.itemImage4 = itemImage4;
    this.itemImage5 = itemImage5;
    this.itemImage6 = itemImage6;
    this.itemImage7 = itemImage7;
    this.itemImageIng = itemImageIng;
    this.itemImageIng1 = itemImageIng1;
    this.itemImageIng2 = itemImageIng2;
    this.itemImageIng3 = itemImageIng3;
    this.itemImageIng4 = itemImageIng4;
    this.itemImageIng5 = itemImageIng5;
    this.itemImageIng6 = itemImageIng6;
    this.itemImageIng7 = itemImageIng7;
    this.itemName = itemName;
    this.itemNewRecycler = itemNewRecycler;
    this.itemNum = itemNum;
    this.itemRelease = itemRelease;
    this.itemTitle = itemTitle;
    this.llItemRootContent = llItemRootContent;
    this.tvDeveloperData = tvDeveloperData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means layout_ attributes on the root are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attachToRoot stays false so
    // inflate returns the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_new_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this addView call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so both paths go through the same lookups.
    return bind(root);
  }

  @NonNull
  public static ItemNewListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception below can name the missing view.
    int id;
    // The labeled block lets each failed check skip the return with a single break. Because the
    // block ends in a return, the code after it runs only after a break.
    missingId: {
      id = R.id.image_layout;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when no descendant has the id.
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        // Leaves the block with id still holding R.id.image_layout, which the error path below
        // turns into a resource name.
        break missingId;
      }

      id = R.id.image_layout1;
      LinearLayout imageLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout1 == null) {
        break missingId;
      }

      id = R.id.image_layout2;
      LinearLayout imageLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout2 == null) {
        break missingId;
      }

      id = R.id.item_edit;
      RLinearLayout itemEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemEdit == null) {
        break missingId;
      }

      id = R.id.item_image;
      RoundedImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_image1;
      RoundedImageView itemImage1 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage1 == null) {
        break missingId;
      }

      id = R.id.item_image2;
      RoundedImageView itemImage2 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage2 == null) {
        break missingId;
      }

      id = R.id.item_image3;
      RoundedImageView itemImage3 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage3 == null) {
        break missingId;
      }

      id = R.id.item_image4;
      RoundedImageView itemImage4 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage4 == null) {
        break missingId;
      }

      id = R.id.item_image5;
      RoundedImageView itemImage5 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage5 == null) {
        break missingId;
      }

      id = R.id.item_image6;
      RoundedImageView itemImage6 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage6 == null) {
        break missingId;
      }

      id = R.id.item_image7;
      RoundedImageView itemImage7 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage7 == null) {
        break missingId;
      }

      id = R.id.item_image_ing;
      TextView itemImageIng = ViewBindings.findChildViewById(rootView, id);
      if (itemImageIng == null) {
        break missingId;
      }

      id = R.id.item_image_ing1;
      TextView itemImageIng1 = ViewBindings.findChildViewById(rootView, id);
      if (itemImageIng1 == null) {
        break missingId;
      }

      id = R.id.item_image_ing2;
      TextView itemImageIng2 = ViewBindings.findChildViewById(rootView, id);
      if (itemImageIng2 == null) {
        break missingId;
      }

      id = R.id.item_image_ing3;
      TextView itemImageIng3 = ViewBindings.findChildViewById(rootView, id);
      if (itemImageIng3 == null) {
        break missingId;
      }

      id = R.id.item_image_ing4;
      TextView itemImageIng4 = ViewBindings.findChildViewById(rootView, id);
      if (itemImageIng4 == null) {
        break missingId;
      }

      id = R.id.item_image_ing5;
      TextView itemImageIng5 = ViewBindings.findChildViewById(rootView, id);
      if (itemImageIng5 == null) {
        break missingId;
      }

      id = R.id.item_image_ing6;
      TextView itemImageIng6 = ViewBindings.findChildViewById(rootView, id);
      if (itemImageIng6 == null) {
        break missingId;
      }

      id = R.id.item_image_ing7;
      TextView itemImageIng7 = ViewBindings.findChildViewById(rootView, id);
      if (itemImageIng7 == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_new_recycler;
      RecyclerView itemNewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemNewRecycler == null) {
        break missingId;
      }

      id = R.id.item_num;
      TextView itemNum = ViewBindings.findChildViewById(rootView, id);
      if (itemNum == null) {
        break missingId;
      }

      id = R.id.item_release;
      RLinearLayout itemRelease = ViewBindings.findChildViewById(rootView, id);
      if (itemRelease == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.llItemRootContent;
      LongPressLinearLayout llItemRootContent = ViewBindings.findChildViewById(rootView, id);
      if (llItemRootContent == null) {
        break missingId;
      }

      id = R.id.tvDeveloperData;
      TextView tvDeveloperData = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloperData == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeed; the cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new ItemNewListBinding((LinearLayout) rootView, imageLayout, imageLayout1, imageLayout2,
          itemEdit, itemImage, itemImage1, itemImage2, itemImage3, itemImage4, itemImage5,
          itemImage6, itemImage7, itemImageIng, itemImageIng1, itemImageIng2, itemImageIng3,
          itemImageIng4, itemImageIng5, itemImageIng6, itemImageIng7, itemName, itemNewRecycler,
          itemNum, itemRelease, itemTitle, llItemRootContent, tvDeveloperData);
    }
    // Example: if every view up to item_release is found but item_title is missing, id equals
    // R.id.item_title and getResourceName returns the full name ending in id/item_title.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, rather than by returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
