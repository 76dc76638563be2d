/*
 * Binds the six required child views of the activity_share layout, under a RelativeLayout root, to
 * typed fields, one of them a RoundedImageView from a third-party library. Both inflate overloads
 * read the layout and pass its root to bind. bind checks the views in a fixed order and either
 * returns the filled holder or throws for the first id it cannot find.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView shareContent;

  /**
   * The view with id share_img must be a RoundedImageView or a subclass; otherwise the assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundedImageView shareImg;

  @NonNull
  public final ImageView shareJump;

  @NonNull
  public final ImageView userHead;

  @NonNull
  public final TextView userName;

  private ActivityShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView shareContent, @NonNull RoundedImageView shareImg,
      @NonNull ImageView shareJump, @NonNull ImageView userHead, @NonNull TextView userName) {
    this.rootView = rootView;
    this.back = back;
    this.shareContent = shareContent;
    this.shareImg = shareImg;
    this.shareJump = shareJump;
    this.userHead = userHead;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root rather than the parent,
    // while the parent still supplies layout params. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    missingId: {
      id = R.id.back;
      // The lookup order decides which id is reported when several views are missing: back is
      // checked first and user_name last.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.share_content;
      TextView shareContent = ViewBindings.findChildViewById(rootView, id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.share_img;
      RoundedImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.share_jump;
      ImageView shareJump = ViewBindings.findChildViewById(rootView, id);
      if (shareJump == null) {
        break missingId;
      }

      id = R.id.user_head;
      ImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, and the cast needs the root to be a
      // RelativeLayout.
      return new ActivityShareBinding((RelativeLayout) rootView, back, shareContent, shareImg,
          shareJump, userHead, userName);
    }
    // id holds the last id tried, which is the missing one, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
