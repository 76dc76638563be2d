/*
 * Wraps the views of R.layout.activity_about in typed final fields. Both inflate overloads inflate
 * that layout and pass the result to bind. bind looks up six child views by id in a fixed order
 * and gives them, with the root, to the private constructor. If any lookup fails, bind throws
 * instead of returning a partly filled object. The views are stored once and never replaced, so
 * one instance belongs to one inflated tree.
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
import com.ruffian.library.widget.RLinearLayout;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null once an object exists.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RLinearLayout aboutAbout;

  @NonNull
  public final RLinearLayout aboutGo;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView loginPolicy;

  @NonNull
  public final TextView loginUser;

  @NonNull
  public final TextView version;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull RLinearLayout aboutAbout,
      @NonNull RLinearLayout aboutGo, @NonNull ImageView ivLogo, @NonNull TextView loginPolicy,
      @NonNull TextView loginUser, @NonNull TextView version) {
    this.rootView = rootView;
    this.aboutAbout = aboutAbout;
    this.aboutGo = aboutGo;
    this.ivLogo = ivLogo;
    this.loginPolicy = loginPolicy;
    this.loginUser = loginUser;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view is built without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand afterwards. This
    // means attachToParent set to true needs a non-null parent, or addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching for it. A break skips the return, so when the code
    // reaches the throw below, id holds the first id that could not be found.
    missingId: {
      id = R.id.about_about;
      RLinearLayout aboutAbout = ViewBindings.findChildViewById(rootView, id);
      if (aboutAbout == null) {
        break missingId;
      }

      id = R.id.about_go;
      RLinearLayout aboutGo = ViewBindings.findChildViewById(rootView, id);
      if (aboutGo == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, and any other root type throws
      // ClassCastException here.
      return new ActivityAboutBinding((LinearLayout) rootView, aboutAbout, aboutGo, ivLogo,
          loginPolicy, loginUser, version);
    }
    // Yields a name of the form package:id/entry, for example com.evbevio.android:id/version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
