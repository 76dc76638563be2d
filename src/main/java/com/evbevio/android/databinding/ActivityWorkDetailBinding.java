/*
 * Holds typed references to the views of the work-detail screen layout, so callers avoid repeated
 * id lookups. A caller either inflates the layout through one of the inflate overloads, which both
 * end in bind, or hands an already inflated root straight to bind. bind resolves each child id in
 * a fixed order and throws on the first one it cannot find, so a constructed instance has every
 * reference set. The title bar comes from an included layout and is wrapped in its own
 * TitleLayoutBinding rather than kept as a plain view.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.evbevio.xingliu.view.LibIndicatorView;
import com.evbevio.xingliu.view.viewer.PreviewAvailableViewPager;
import com.ruffian.library.widget.RLinearLayout;

public final class ActivityWorkDetailBinding implements ViewBinding {
  /**
   * The inflated layout root; every public field refers to a descendant of it that bind found by
   * id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnDrawSame;

  @NonNull
  public final LinearLayout btnForReference;

  @NonNull
  public final RLinearLayout btnToPublish;

  @NonNull
  public final TextView btnToPublishText;

  @NonNull
  public final FrameLayout flImageContent;

  @NonNull
  public final LibIndicatorView icView;

  @NonNull
  public final ImageView ivCoverImage;

  @NonNull
  public final ImageView ivDrawSame;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvModelTags;

  /**
   * Binding for the included title layout, built by TitleLayoutBinding.bind from the view that
   * carries R.id.titleBar.
   */
  @NonNull
  public final TitleLayoutBinding titleBar;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDrawSame;

  @NonNull
  public final TextView tvImageDescribe;

  @NonNull
  public final PreviewAvailableViewPager vpPreviewImage;

  private ActivityWorkDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnDrawSame, @NonNull LinearLayout btnForReference,
      @NonNull RLinearLayout btnToPublish, @NonNull TextView btnToPublishText,
      @NonNull FrameLayout flImageContent, @NonNull LibIndicatorView icView,
      @NonNull ImageView ivCoverImage, @NonNull ImageView ivDrawSame,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rvModelTags,
      @NonNull TitleLayoutBinding titleBar, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDrawSame, @NonNull TextView tvImageDescribe,
      @NonNull PreviewAvailableViewPager vpPreviewImage) {
    this.rootView = rootView;
    this.btnDrawSame = btnDrawSame;
    this.btnForReference = btnForReference;
    this.btnToPublish = btnToPublish;
    this.btnToPublishText = btnToPublishText;
    this.flImageContent = flImageContent;
    this.icView = icView;
    this.ivCoverImage = ivCoverImage;
    this.ivDrawSame = ivDrawSame;
    this.llBottom = llBottom;
    this.rvModelTags = rvModelTags;
    this.titleBar = titleBar;
    this.tvCreateTime = tvCreateTime;
    this.tvDrawSame = tvDrawSame;
    this.tvImageDescribe = tvImageDescribe;
    this.vpPreviewImage = vpPreviewImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attachment is
    // left false and done by hand below, so the returned root is the layout's own root and never
    // the parent.
    View root = inflater.inflate(R.layout.activity_work_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below; the block's last
    // statement returns, so control reaches the lines after it only through a break.
    missingId: {
      id = R.id.btnDrawSame;
      LinearLayout btnDrawSame = ViewBindings.findChildViewById(rootView, id);
      if (btnDrawSame == null) {
        break missingId;
      }

      id = R.id.btnForReference;
      LinearLayout btnForReference = ViewBindings.findChildViewById(rootView, id);
      if (btnForReference == null) {
        break missingId;
      }

      id = R.id.btnToPublish;
      RLinearLayout btnToPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnToPublish == null) {
        break missingId;
      }

      id = R.id.btnToPublishText;
      TextView btnToPublishText = ViewBindings.findChildViewById(rootView, id);
      if (btnToPublishText == null) {
        break missingId;
      }

      id = R.id.flImageContent;
      FrameLayout flImageContent = ViewBindings.findChildViewById(rootView, id);
      if (flImageContent == null) {
        break missingId;
      }

      id = R.id.icView;
      LibIndicatorView icView = ViewBindings.findChildViewById(rootView, id);
      if (icView == null) {
        break missingId;
      }

      id = R.id.ivCoverImage;
      ImageView ivCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverImage == null) {
        break missingId;
      }

      id = R.id.ivDrawSame;
      ImageView ivDrawSame = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawSame == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rvModelTags;
      RecyclerView rvModelTags = ViewBindings.findChildViewById(rootView, id);
      if (rvModelTags == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View because it only serves as the root handed to the included
      // layout's binding.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleLayoutBinding binding_titleBar = TitleLayoutBinding.bind(titleBar);

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvDrawSame;
      TextView tvDrawSame = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawSame == null) {
        break missingId;
      }

      id = R.id.tvImageDescribe;
      TextView tvImageDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvImageDescribe == null) {
        break missingId;
      }

      id = R.id.vpPreviewImage;
      PreviewAvailableViewPager vpPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (vpPreviewImage == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ActivityWorkDetailBinding((LinearLayout) rootView, btnDrawSame, btnForReference,
          btnToPublish, btnToPublishText, flImageContent, icView, ivCoverImage, ivDrawSame,
          llBottom, rvModelTags, binding_titleBar, tvCreateTime, tvDrawSame, tvImageDescribe,
          vpPreviewImage);
    }
    // Example: if tvCreateTime is absent, id still holds R.id.tvCreateTime, and getResourceName
    // returns a name of the form package:id/tvCreateTime, which is placed in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
