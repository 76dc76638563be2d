/*
 * Holds typed references to the twelve views of the activity_login layout under a ConstraintLayout
 * root: image views, text views, plain LinearLayouts and one RLinearLayout. inflate always
 * inflates without attaching and then optionally adds the root to the parent, so the same bind
 * path serves both cases. bind resolves each id in the same order as the fields and builds the
 * binding only when every view exists. Otherwise it throws NullPointerException with the resource
 * name of the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.ruffian.library.widget.RLinearLayout;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoginByQQ;

  @NonNull
  public final ImageView ivLoginByWx;

  @NonNull
  public final LinearLayout llOtherLogin;

  @NonNull
  public final LinearLayout llOtherLoginTitle;

  /**
   * The field name is camel case, but bind looks it up by the snake case id login_by_phone;
   * renaming the id in the layout changes the R.id constant that bind must use.
   */
  @NonNull
  public final RLinearLayout loginByPhone;

  @NonNull
  public final ImageView loginIcon;

  @NonNull
  public final TextView loginPolicy;

  @NonNull
  public final TextView loginUser;

  @NonNull
  public final ImageView loginYes;

  @NonNull
  public final TextView or;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * Private: bind is the only caller, and it passes views already checked to be non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLoginByQQ,
      @NonNull ImageView ivLoginByWx, @NonNull LinearLayout llOtherLogin,
      @NonNull LinearLayout llOtherLoginTitle, @NonNull RLinearLayout loginByPhone,
      @NonNull ImageView loginIcon, @NonNull TextView loginPolicy, @NonNull TextView loginUser,
      @NonNull ImageView loginYes, @NonNull TextView or, @NonNull ImageView titleBack,
      @NonNull LinearLayout userLayout) {
    this.rootView = rootView;
    this.ivLoginByQQ = ivLoginByQQ;
    this.ivLoginByWx = ivLoginByWx;
    this.llOtherLogin = llOtherLogin;
    this.llOtherLoginTitle = llOtherLoginTitle;
    this.loginByPhone = loginByPhone;
    this.loginIcon = loginIcon;
    this.loginPolicy = loginPolicy;
    this.loginUser = loginUser;
    this.loginYes = loginYes;
    this.or = or;
    this.titleBack = titleBack;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters from a container and no attaching; the caller adds
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after any break the thrown message names that exact view.
    int id;
    // Each failed lookup breaks out of this labelled block; finishing all twelve lookups returns
    // from inside it, so the lines after the block run only on a miss.
    missingId: {
      id = R.id.ivLoginByQQ;
      ImageView ivLoginByQQ = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginByQQ == null) {
        break missingId;
      }

      id = R.id.ivLoginByWx;
      ImageView ivLoginByWx = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginByWx == null) {
        break missingId;
      }

      id = R.id.llOtherLogin;
      LinearLayout llOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (llOtherLogin == null) {
        break missingId;
      }

      id = R.id.llOtherLoginTitle;
      LinearLayout llOtherLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (llOtherLoginTitle == null) {
        break missingId;
      }

      id = R.id.login_by_phone;
      RLinearLayout loginByPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginByPhone == null) {
        break missingId;
      }

      id = R.id.login_icon;
      ImageView loginIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginIcon == null) {
        break missingId;
      }

      id = R.id.login_policy;
      TextView loginPolicy = ViewBindings.findChildViewById(rootView, id);
      if (loginPolicy == null) {
        break missingId;
      }

      id = R.id.login_user;
      TextView loginUser = ViewBindings.findChildViewById(rootView, id);
      if (loginUser == null) {
        break missingId;
      }

      id = R.id.login_yes;
      ImageView loginYes = ViewBindings.findChildViewById(rootView, id);
      if (loginYes == null) {
        break missingId;
      }

      id = R.id.or;
      TextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root is another type throws
      // ClassCastException here.
      return new ActivityLoginBinding((ConstraintLayout) rootView, ivLoginByQQ, ivLoginByWx,
          llOtherLogin, llOtherLoginTitle, loginByPhone, loginIcon, loginPolicy, loginUser, loginYes,
          or, titleBack, userLayout);
    }
    // Only reached on a break; the message joins a fixed prefix with the resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
