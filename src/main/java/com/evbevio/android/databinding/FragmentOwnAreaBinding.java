/*
 * Wraps the fragment_own_area layout: inflate builds the tree and bind collects seven views under
 * a LinearLayout root, namely two FilterButtons, an EmptyView, three RTextViews and a ViewPager2.
 * Lookups run in a fixed sequence, and the first absent id ends bind with a NullPointerException
 * naming that id, so later views are not checked. The constructor is private and runs only after
 * every lookup has succeeded, so no field is ever null.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evbevio.android.R;
import com.evbevio.xingliu.view.EmptyView;
import com.evbevio.xingliu.view.FilterButton;
import com.ruffian.library.widget.RTextView;

public final class FragmentOwnAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * dateFilterButton and sourceFilterButton share the FilterButton type and are told apart only by
   * their ids.
   */
  @NonNull
  public final FilterButton dateFilterButton;

  @NonNull
  public final EmptyView notLoginView;

  @NonNull
  public final FilterButton sourceFilterButton;

  /**
   * The three RTextView fields are separate views, each with its own id.
   */
  @NonNull
  public final RTextView tvFrameBtn;

  @NonNull
  public final RTextView tvProductBtn;

  @NonNull
  public final RTextView tvProjectBtn;

  /**
   * The pager is the final lookup, so a layout lacking several of these ids reports an earlier one
   * rather than the pager.
   */
  @NonNull
  public final ViewPager2 vpPager;

  private FragmentOwnAreaBinding(@NonNull LinearLayout rootView,
      @NonNull FilterButton dateFilterButton, @NonNull EmptyView notLoginView,
      @NonNull FilterButton sourceFilterButton, @NonNull RTextView tvFrameBtn,
      @NonNull RTextView tvProductBtn, @NonNull RTextView tvProjectBtn,
      @NonNull ViewPager2 vpPager) {
    this.rootView = rootView;
    this.dateFilterButton = dateFilterButton;
    this.notLoginView = notLoginView;
    this.sourceFilterButton = sourceFilterButton;
    this.tvFrameBtn = tvFrameBtn;
    this.tvProductBtn = tvProductBtn;
    this.tvProjectBtn = tvProjectBtn;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOwnAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is done below and fails at addView if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_own_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnAreaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dateFilterButton;
      // Each result is assigned to its declared widget type; a view with a matching id but a
      // different class fails the cast instead of yielding null.
      FilterButton dateFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterButton == null) {
        break missingId;
      }

      id = R.id.notLoginView;
      EmptyView notLoginView = ViewBindings.findChildViewById(rootView, id);
      if (notLoginView == null) {
        break missingId;
      }

      id = R.id.sourceFilterButton;
      FilterButton sourceFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (sourceFilterButton == null) {
        break missingId;
      }

      id = R.id.tvFrameBtn;
      RTextView tvFrameBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameBtn == null) {
        break missingId;
      }

      // For example, if only tvProductBtn is absent, the four lookups above succeed, id becomes
      // R.id.tvProductBtn and the break skips tvProjectBtn and vpPager.
      id = R.id.tvProductBtn;
      RTextView tvProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvProductBtn == null) {
        break missingId;
      }

      id = R.id.tvProjectBtn;
      RTextView tvProjectBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectBtn == null) {
        break missingId;
      }

      id = R.id.vpPager;
      ViewPager2 vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentOwnAreaBinding((LinearLayout) rootView, dateFilterButton, notLoginView,
          sourceFilterButton, tvFrameBtn, tvProductBtn, tvProjectBtn, vpPager);
    }
    // id keeps the first failed lookup, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
