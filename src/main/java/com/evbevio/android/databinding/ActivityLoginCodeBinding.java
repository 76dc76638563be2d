/*
 * Holds typed references to the views of the activity_login_code layout under a ConstraintLayout
 * root. They are six TextViews with ids code_0 to code_5, an EditText, three more TextViews, an
 * RTextView and an included title layout wrapped as TitleLayoutBinding. inflate inflates without
 * attaching, optionally adds the root to a parent, and hands it to bind. bind resolves every id in
 * order, binds the include through TitleLayoutBinding.bind, and throws NullPointerException naming
 * the first id that is missing.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityLoginCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * code0 to code5 are six separate fields, one per id code_0 to code_5, with no array, so code
   * that walks them must name each field.
   */
  @NonNull
  public final TextView code0;

  @NonNull
  public final TextView code1;

  @NonNull
  public final TextView code2;

  @NonNull
  public final TextView code3;

  @NonNull
  public final TextView code4;

  @NonNull
  public final TextView code5;

  @NonNull
  public final EditText loginCode;

  @NonNull
  public final TextView loginContent;

  @NonNull
  public final RTextView loginGetCode;

  @NonNull
  public final TextView loginTime;

  @NonNull
  public final TextView loginTitle;

  /**
   * A nested binding rather than a view; bind wraps the child found under id title_layout with
   * TitleLayoutBinding.bind.
   */
  @NonNull
  public final TitleLayoutBinding titleLayout;

  /**
   * Private, reached only from bind once every view is known to be non-null.
   */
  private ActivityLoginCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView code0,
      @NonNull TextView code1, @NonNull TextView code2, @NonNull TextView code3,
      @NonNull TextView code4, @NonNull TextView code5, @NonNull EditText loginCode,
      @NonNull TextView loginContent, @NonNull RTextView loginGetCode, @NonNull TextView loginTime,
      @NonNull TextView loginTitle, @NonNull TitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.code0 = code0;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.code5 = code5;
    this.loginCode = loginCode;
    this.loginContent = loginContent;
    this.loginGetCode = loginGetCode;
    this.loginTime = loginTime;
    this.loginTitle = loginTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must put getRoot() into a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout root; attaching, when asked,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCodeBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the exception names the view that was absent.
    int id;
    missingId: {
      // The six code views are checked first, so if code_3 and login_code were both missing the
      // message would name code_3.
      id = R.id.code_0;
      TextView code0 = ViewBindings.findChildViewById(rootView, id);
      if (code0 == null) {
        break missingId;
      }

      id = R.id.code_1;
      TextView code1 = ViewBindings.findChildViewById(rootView, id);
      if (code1 == null) {
        break missingId;
      }

      id = R.id.code_2;
      TextView code2 = ViewBindings.findChildViewById(rootView, id);
      if (code2 == null) {
        break missingId;
      }

      id = R.id.code_3;
      TextView code3 = ViewBindings.findChildViewById(rootView, id);
      if (code3 == null) {
        break missingId;
      }

      id = R.id.code_4;
      TextView code4 = ViewBindings.findChildViewById(rootView, id);
      if (code4 == null) {
        break missingId;
      }

      id = R.id.code_5;
      TextView code5 = ViewBindings.findChildViewById(rootView, id);
      if (code5 == null) {
        break missingId;
      }

      id = R.id.login_code;
      EditText loginCode = ViewBindings.findChildViewById(rootView, id);
      if (loginCode == null) {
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

      id = R.id.login_time;
      TextView loginTime = ViewBindings.findChildViewById(rootView, id);
      if (loginTime == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // The include is looked up as a plain View and then wrapped, since the binding object itself
      // is not part of the view hierarchy.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      // The cast requires a ConstraintLayout root, matching getRoot's return type.
      return new ActivityLoginCodeBinding((ConstraintLayout) rootView, code0, code1, code2, code3,
          code4, code5, loginCode, loginContent, loginGetCode, loginTime, loginTitle,
          binding_titleLayout);
    }
    // Reached only after a break, when id still holds the missing view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
