/*
 * Gives typed access to the play-case page: its RecyclerView, the empty, error and loading state
 * views, the retry text, and the NestedScrollView that holds the states. All of them sit under a
 * root ConstraintLayout. inflate builds the layout and then defers to bind. bind looks up each id
 * in a fixed order and stops at the first one that is absent, reporting it by resource name.
 * Instances hold only final references, set once in the private constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;

public final class FragmentHomePlayCaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout errorPage;

  @NonNull
  public final ImageView loadingPage;

  @NonNull
  public final NestedScrollView nsPageState;

  @NonNull
  public final RecyclerView rvPlayCase;

  @NonNull
  public final TextView tvRetry;

  private FragmentHomePlayCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull LinearLayout errorPage,
      @NonNull ImageView loadingPage, @NonNull NestedScrollView nsPageState,
      @NonNull RecyclerView rvPlayCase, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorPage = errorPage;
    this.loadingPage = loadingPage;
    this.nsPageState = nsPageState;
    this.rvPlayCase = rvPlayCase;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePlayCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePlayCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the root by hand. Passing attachToParent as
    // true therefore needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_home_play_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePlayCaseBinding bind(@NonNull View rootView) {
    // After any break, id still holds the last id tried, which names the view that could not be
    // found.
    int id;
    // The labeled block works as an early exit: each failed lookup jumps past the constructor call
    // to the error code after the block.
    missingId: {
      id = R.id.emptyView;
      // The lookup searches the views below rootView, not rootView itself.
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorPage;
      LinearLayout errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.loadingPage;
      ImageView loadingPage = ViewBindings.findChildViewById(rootView, id);
      if (loadingPage == null) {
        break missingId;
      }

      id = R.id.nsPageState;
      NestedScrollView nsPageState = ViewBindings.findChildViewById(rootView, id);
      if (nsPageState == null) {
        break missingId;
      }

      id = R.id.rvPlayCase;
      RecyclerView rvPlayCase = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayCase == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new FragmentHomePlayCaseBinding((ConstraintLayout) rootView, emptyView, errorPage,
          loadingPage, nsPageState, rvPlayCase, tvRetry);
    }
    // If the id has no resource name, getResourceName throws Resources.NotFoundException instead
    // of reaching the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "com.evbevio.android:id/tvRetry" when
    // tvRetry is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
