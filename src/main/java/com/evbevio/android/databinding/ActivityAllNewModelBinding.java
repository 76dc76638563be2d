/*
 * Wraps the views of R.layout.activity_all_new_model in typed final fields. inflate loads the
 * layout and bind checks, one by one, that frame_layout, search_del, search_layout, title_back,
 * title_root and title_tv are present. Only then does it build the object around a LinearLayout
 * root. If any one of them is absent, a NullPointerException names that view's resource. The
 * result holds direct references, so later calls on the fields do not search the tree again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;

/**
 * The private constructor makes bind the only way to get an instance, and bind checks each field
 * for null before calling it.
 */
public final class ActivityAllNewModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView searchDel;

  @NonNull
  public final TextView searchLayout;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final LinearLayout titleRoot;

  @NonNull
  public final TextView titleTv;

  private ActivityAllNewModelBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView searchDel,
      @NonNull TextView searchLayout, @NonNull ImageView titleBack,
      @NonNull LinearLayout titleRoot, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.searchDel = searchDel;
    this.searchLayout = searchLayout;
    this.titleBack = titleBack;
    this.titleRoot = titleRoot;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllNewModelBinding inflate(@NonNull LayoutInflater inflater) {
    // This gives an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllNewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens here rather than in the inflater call. With attachToParent true and a null
    // parent, addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_all_new_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllNewModelBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and each sets id first, so the first missing view decides
    // the error message.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.search_del;
      ImageView searchDel = ViewBindings.findChildViewById(rootView, id);
      if (searchDel == null) {
        break missingId;
      }

      id = R.id.search_layout;
      TextView searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_root;
      LinearLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityAllNewModelBinding((LinearLayout) rootView, frameLayout, searchDel,
          searchLayout, titleBack, titleRoot, titleTv);
    }
    // If search_del were the first missing view, id would still be R.id.search_del, and the
    // message would end in :id/search_del.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
