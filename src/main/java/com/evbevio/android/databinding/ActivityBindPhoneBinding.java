/*
 * Wraps the views of R.layout.activity_bind_phone in typed final fields, including the EditText
 * loginPhone and the RTextView loginGetCode. bind searches for fifteen child views in a fixed
 * order. For title_layout, it wraps the found view in a nested TitleLayoutBinding instead of
 * storing the view itself. When every lookup succeeds, all the results and the root, cast to
 * ConstraintLayout, go to the private constructor. The first lookup that fails stops the search
 * and raises a NullPointerException naming that id. The inflate overloads only inflate the layout
 * and delegate to bind, so every instance has passed these checks.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.ruffian.library.widget.RTextView;

/**
 * Only bind can build this object, so a caller never sees a field that is null.
 */
public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bindByPhoneError;

  @NonNull
  public final TextView loginContent;

  @NonNull
  public final RTextView loginGetCode;

  @NonNull
  public final ImageView loginImg;

  @NonNull
  public final TextView loginLeft;

  @NonNull
  public final TextView loginLine;

  @NonNull
  public final EditText loginPhone;

  @NonNull
  public final TextView loginPolicy;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final TextView loginUser;

  @NonNull
  public final ImageView loginX;

  @NonNull
  public final ImageView loginYes;

  @NonNull
  public final TextView or;

  /**
   * This field gives access to the included title layout's own fields through a
   * TitleLayoutBinding, not through a raw View.
   */
  @NonNull
  public final TitleLayoutBinding titleLayout;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * The arguments are stored as given, and their order must match the call in bind, because
   * several parameters share the type TextView or ImageView.
   */
  private ActivityBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bindByPhoneError, @NonNull TextView loginContent,
      @NonNull RTextView loginGetCode, @NonNull ImageView loginImg, @NonNull TextView loginLeft,
      @NonNull TextView loginLine, @NonNull EditText loginPhone, @NonNull TextView loginPolicy,
      @NonNull TextView loginTitle, @NonNull TextView loginUser, @NonNull ImageView loginX,
      @NonNull ImageView loginYes, @NonNull TextView or, @NonNull TitleLayoutBinding titleLayout,
      @NonNull LinearLayout userLayout) {
    this.rootView = rootView;
    this.bindByPhoneError = bindByPhoneError;
    this.loginContent = loginContent;
    this.loginGetCode = loginGetCode;
    this.loginImg = loginImg;
    this.loginLeft = loginLeft;
    this.loginLine = loginLine;
    this.loginPhone = loginPhone;
    this.loginPolicy = loginPolicy;
    this.loginTitle = loginTitle;
    this.loginUser = loginUser;
    this.loginX = loginX;
    this.loginYes = loginYes;
    this.or = or;
    this.titleLayout = titleLayout;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // The view stays detached, and since there is no parent, no layout params are applied at
    // inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. The optional attach below needs a non-null parent, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps to the throw after this block with id still holding the id whose view was
    // not found.
    missingId: {
      id = R.id.bind_by_phone_error;
      TextView bindByPhoneError = ViewBindings.findChildViewById(rootView, id);
      if (bindByPhoneError == null) {
        break missingId;
      }

      id = R.id.login_content;
      TextView loginContent = ViewBindings.findChildViewById(rootView, id);
      if (loginContent == null) {
        break missingId;
      }

      id = R.id.login_get_code;
      RTextView loginGetCode = ViewBindings.findChildViewById(rootView, id);
      if (loginGetCode == null) {
        break missingId;
      }

      id = R.id.login_img;
      ImageView loginImg = ViewBindings.findChildViewById(rootView, id);
      if (loginImg == null) {
        break missingId;
      }

      id = R.id.login_left;
      TextView loginLeft = ViewBindings.findChildViewById(rootView, id);
      if (loginLeft == null) {
        break missingId;
      }

      id = R.id.login_line;
      TextView loginLine = ViewBindings.findChildViewById(rootView, id);
      if (loginLine == null) {
        break missingId;
      }

      id = R.id.login_phone;
      EditText loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.login_policy;
      TextView loginPolicy = ViewBindings.findChildViewById(rootView, id);
      if (loginPolicy == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.login_user;
      TextView loginUser = ViewBindings.findChildViewById(rootView, id);
      if (loginUser == null) {
        break missingId;
      }

      id = R.id.login_x;
      ImageView loginX = ViewBindings.findChildViewById(rootView, id);
      if (loginX == null) {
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

      id = R.id.title_layout;
      // The included layout is looked up as a plain View, since only TitleLayoutBinding.bind needs
      // to know its inner structure.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // This runs before user_layout is checked. If user_layout is then missing, this nested
      // binding is dropped and the throw below still happens.
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      id = R.id.user_layout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityBindPhoneBinding((ConstraintLayout) rootView, bindByPhoneError,
          loginContent, loginGetCode, loginImg, loginLeft, loginLine, loginPhone, loginPolicy,
          loginTitle, loginUser, loginX, loginYes, or, binding_titleLayout, userLayout);
    }
    // For example, a missing or view gives com.evbevio.android:id/or.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
