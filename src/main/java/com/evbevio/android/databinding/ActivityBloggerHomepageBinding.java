/*
 * Builds a typed holder for the blogger homepage layout, whose root is a LinearLayout. Callers
 * reach its twenty children through final fields instead of repeated lookups, and one of those
 * fields wraps the included title layout as a TitleLayoutBinding. Both inflate overloads end in
 * bind, which looks up every required child by id in a fixed order and then passes them all to the
 * private constructor. If any lookup fails, no instance is built and a NullPointerException names
 * the first id that was not found. The holder keeps no other state, and its fields are final.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.evbevio.xingliu.view.EmptyView;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivityBloggerHomepageBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * view it is given to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a raw view: bind finds the child under back_title_layout and wraps it with
   * TitleLayoutBinding.bind before storing it here.
   */
  @NonNull
  public final TitleLayoutBinding backTitleLayout;

  @NonNull
  public final RTextView btnCancelFollow;

  @NonNull
  public final RLinearLayout btnFollow;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final SwipeRefreshLayout srRefreshLayout;

  @NonNull
  public final TextView userFans;

  @NonNull
  public final LinearLayout userFansFrame;

  @NonNull
  public final TextView userFansSum;

  @NonNull
  public final TextView userFavorites;

  @NonNull
  public final LinearLayout userFavoritesFrame;

  @NonNull
  public final TextView userFavoritesSum;

  @NonNull
  public final TextView userFollow;

  @NonNull
  public final LinearLayout userFollowFrame;

  @NonNull
  public final TextView userFollowSum;

  @NonNull
  public final ImageView userHead;

  @NonNull
  public final RFrameLayout userHeadFrame;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ConstraintLayout userTopLayout;

  @NonNull
  public final ImageView vipTagImageView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityBloggerHomepageBinding(@NonNull LinearLayout rootView,
      @NonNull TitleLayoutBinding backTitleLayout, @NonNull RTextView btnCancelFollow,
      @NonNull RLinearLayout btnFollow, @NonNull EmptyView emptyView,
      @NonNull RecyclerView rvImages, @NonNull SwipeRefreshLayout srRefreshLayout,
      @NonNull TextView userFans, @NonNull LinearLayout userFansFrame,
      @NonNull TextView userFansSum, @NonNull TextView userFavorites,
      @NonNull LinearLayout userFavoritesFrame, @NonNull TextView userFavoritesSum,
      @NonNull TextView userFollow, @NonNull LinearLayout userFollowFrame,
      @NonNull TextView userFollowSum, @NonNull ImageView userHead,
      @NonNull RFrameLayout userHeadFrame, @NonNull TextView userName,
      @NonNull ConstraintLayout userTopLayout, @NonNull ImageView vipTagImageView) {
    this.rootView = rootView;
    this.backTitleLayout = backTitleLayout;
    this.btnCancelFollow = btnCancelFollow;
    this.btnFollow = btnFollow;
    this.emptyView = emptyView;
    this.rvImages = rvImages;
    this.srRefreshLayout = srRefreshLayout;
    this.userFans = userFans;
    this.userFansFrame = userFansFrame;
    this.userFansSum = userFansSum;
    this.userFavorites = userFavorites;
    this.userFavoritesFrame = userFavoritesFrame;
    this.userFavoritesSum = userFavoritesSum;
    this.userFollow = userFollow;
    this.userFollowFrame = userFollowFrame;
    this.userFollowSum = userFollowSum;
    this.userHead = userHead;
    this.userHeadFrame = userHeadFrame;
    this.userName = userName;
    this.userTopLayout = userTopLayout;
    this.vipTagImageView = vipTagImageView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityBloggerHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloggerHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false: the parent still supplies layout params, but
    // inflate then returns the layout's own root, which is the view bind needs. With true it would
    // return the parent, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.activity_blogger_homepage, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloggerHomepageBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break out of the labeled block, it still holds
    // the id of the view that was not found.
    int id;
    // Any lookup that returns null breaks out of this block to the error path below; reaching the
    // return means all twenty children exist. Example: if every view up to userFansFrame is found
    // but userFansSum is missing, id equals R.id.userFansSum at the break and the exception names
    // that id.
    missingId: {
      id = R.id.back_title_layout;
      View backTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (backTitleLayout == null) {
        break missingId;
      }
      // The included layout is located as a plain View and then wrapped; TitleLayoutBinding.bind
      // does its own lookups inside that subtree.
      TitleLayoutBinding binding_backTitleLayout = TitleLayoutBinding.bind(backTitleLayout);

      id = R.id.btnCancelFollow;
      RTextView btnCancelFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelFollow == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      RLinearLayout btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.srRefreshLayout;
      SwipeRefreshLayout srRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srRefreshLayout == null) {
        break missingId;
      }

      id = R.id.userFans;
      TextView userFans = ViewBindings.findChildViewById(rootView, id);
      if (userFans == null) {
        break missingId;
      }

      id = R.id.userFansFrame;
      LinearLayout userFansFrame = ViewBindings.findChildViewById(rootView, id);
      if (userFansFrame == null) {
        break missingId;
      }

      id = R.id.userFansSum;
      TextView userFansSum = ViewBindings.findChildViewById(rootView, id);
      if (userFansSum == null) {
        break missingId;
      }

      id = R.id.userFavorites;
      TextView userFavorites = ViewBindings.findChildViewById(rootView, id);
      if (userFavorites == null) {
        break missingId;
      }

      id = R.id.userFavoritesFrame;
      LinearLayout userFavoritesFrame = ViewBindings.findChildViewById(rootView, id);
      if (userFavoritesFrame == null) {
        break missingId;
      }

      id = R.id.userFavoritesSum;
      TextView userFavoritesSum = ViewBindings.findChildViewById(rootView, id);
      if (userFavoritesSum == null) {
        break missingId;
      }

      id = R.id.userFollow;
      TextView userFollow = ViewBindings.findChildViewById(rootView, id);
      if (userFollow == null) {
        break missingId;
      }

      id = R.id.userFollowFrame;
      LinearLayout userFollowFrame = ViewBindings.findChildViewById(rootView, id);
      if (userFollowFrame == null) {
        break missingId;
      }

      id = R.id.userFollowSum;
      TextView userFollowSum = ViewBindings.findChildViewById(rootView, id);
      if (userFollowSum == null) {
        break missingId;
      }

      id = R.id.userHead;
      ImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.userHeadFrame;
      RFrameLayout userHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (userHeadFrame == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userTopLayout;
      ConstraintLayout userTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (userTopLayout == null) {
        break missingId;
      }

      id = R.id.vipTagImageView;
      ImageView vipTagImageView = ViewBindings.findChildViewById(rootView, id);
      if (vipTagImageView == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; any other root type fails
      // here with ClassCastException, after all the lookups have succeeded.
      return new ActivityBloggerHomepageBinding((LinearLayout) rootView, binding_backTitleLayout,
          btnCancelFollow, btnFollow, emptyView, rvImages, srRefreshLayout, userFans,
          userFansFrame, userFansSum, userFavorites, userFavoritesFrame, userFavoritesSum,
          userFollow, userFollowFrame, userFollowSum, userHead, userHeadFrame, userName,
          userTopLayout, vipTagImageView);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
