/*
 * Holds typed references to thirteen views and one included title binding of the
 * activity_image_detail layout, rooted at a LinearLayout. The inflate overloads inflate that
 * layout without attaching, add it to the parent only on request, and pass the root to bind. bind
 * looks up each id in a fixed order inside a labelled block. The first null lookup breaks out to a
 * NullPointerException that names that resource, and the private constructor is called only when
 * every lookup succeeds.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evbevio.android.R;
import com.evbevio.xingliu.view.viewer.PreviewAvailableImageView;
import com.ruffian.library.widget.RTextView;

public final class ActivityImageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llCollectBtn;

  @NonNull
  public final LinearLayout llCommentBtn;

  @NonNull
  public final PreviewAvailableImageView originalImage;

  /**
   * A nested binding, not a view: its root is the child with id titleLayout, and its own children
   * are resolved by LibTitleLayoutBinding.bind.
   */
  @NonNull
  public final LibTitleLayoutBinding titleLayout;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final RTextView tvDrawSameStyle;

  @NonNull
  public final TextView tvImageDescribe;

  @NonNull
  public final RTextView tvImageReference;

  @NonNull
  public final TextView tvImageTitle;

  @NonNull
  public final ViewPager2 vpInfos;

  /**
   * Private, so instances exist only through bind, after every lookup has returned a non-null
   * view.
   */
  private ActivityImageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout collectLayout, @NonNull ImageView ivCollect, @NonNull ImageView ivImage,
      @NonNull LinearLayout llCollectBtn, @NonNull LinearLayout llCommentBtn,
      @NonNull PreviewAvailableImageView originalImage, @NonNull LibTitleLayoutBinding titleLayout,
      @NonNull TabLayout tlTabs, @NonNull TextView tvCollect, @NonNull RTextView tvDrawSameStyle,
      @NonNull TextView tvImageDescribe, @NonNull RTextView tvImageReference,
      @NonNull TextView tvImageTitle, @NonNull ViewPager2 vpInfos) {
    this.rootView = rootView;
    this.collectLayout = collectLayout;
    this.ivCollect = ivCollect;
    this.ivImage = ivImage;
    this.llCollectBtn = llCollectBtn;
    this.llCommentBtn = llCommentBtn;
    this.originalImage = originalImage;
    this.titleLayout = titleLayout;
    this.tlTabs = tlTabs;
    this.tvCollect = tvCollect;
    this.tvDrawSameStyle = tvDrawSameStyle;
    this.tvImageDescribe = tvImageDescribe;
    this.tvImageReference = tvImageReference;
    this.tvImageTitle = tvImageTitle;
    this.vpInfos = vpInfos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must place getRoot() in a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still supplies layout parameters during inflation even though attaching is
    // false.
    View root = inflater.inflate(R.layout.activity_image_detail, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure message after a break refers to the id that came
    // back null.
    int id;
    // Order matters only for errors: if ivImage and vpInfos were both absent, the message would
    // name ivImage, the earlier lookup.
    missingId: {
      id = R.id.collectLayout;
      LinearLayout collectLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llCollectBtn;
      LinearLayout llCollectBtn = ViewBindings.findChildViewById(rootView, id);
      if (llCollectBtn == null) {
        break missingId;
      }

      id = R.id.llCommentBtn;
      LinearLayout llCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (llCommentBtn == null) {
        break missingId;
      }

      id = R.id.originalImage;
      PreviewAvailableImageView originalImage = ViewBindings.findChildViewById(rootView, id);
      if (originalImage == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // The include is found as a plain View and wrapped in its binding just below, so the field
      // holds the binding rather than the view.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      LibTitleLayoutBinding binding_titleLayout = LibTitleLayoutBinding.bind(titleLayout);

      id = R.id.tlTabs;
      TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvDrawSameStyle;
      RTextView tvDrawSameStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawSameStyle == null) {
        break missingId;
      }

      id = R.id.tvImageDescribe;
      TextView tvImageDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvImageDescribe == null) {
        break missingId;
      }

      id = R.id.tvImageReference;
      RTextView tvImageReference = ViewBindings.findChildViewById(rootView, id);
      if (tvImageReference == null) {
        break missingId;
      }

      id = R.id.tvImageTitle;
      TextView tvImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTitle == null) {
        break missingId;
      }

      id = R.id.vpInfos;
      ViewPager2 vpInfos = ViewBindings.findChildViewById(rootView, id);
      if (vpInfos == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, matching the rootView field and
      // getRoot's return type.
      return new ActivityImageDetailBinding((LinearLayout) rootView, collectLayout, ivCollect,
          ivImage, llCollectBtn, llCommentBtn, originalImage, binding_titleLayout, tlTabs,
          tvCollect, tvDrawSameStyle, tvImageDescribe, tvImageReference, tvImageTitle, vpInfos);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the id
    // even across modules.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
