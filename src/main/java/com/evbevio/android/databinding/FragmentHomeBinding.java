/*
 * Exposes the views of the fragment_home layout, whose root is a CoordinatorLayout. inflate
 * produces the hierarchy, and bind resolves six required children by ID plus the root itself. The
 * root appears twice, as the private rootView returned by getRoot and as the public
 * coordinatorLayout field. Any of the six children missing stops bind with a NullPointerException
 * naming its ID.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evbevio.android.R;
import com.evbevio.xingliu.view.home.HomeCloseHeaderView;
import com.evbevio.xingliu.view.home.HomeOpenHeaderView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * The same object as rootView and getRoot(); it is taken from the root directly, not looked up,
   * so it has no missing-ID check.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final HomeCloseHeaderView homeCloseHeaderView;

  @NonNull
  public final HomeOpenHeaderView homeOpenHeaderView;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final TabLayout playCaseTabs;

  @NonNull
  public final ViewPager vpPlayCase;

  /**
   * Private so that instances come from bind, which passes only views it has already found.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull HomeCloseHeaderView homeCloseHeaderView,
      @NonNull HomeOpenHeaderView homeOpenHeaderView, @NonNull AppBarLayout mAppBarLayout,
      @NonNull TabLayout playCaseTabs, @NonNull ViewPager vpPlayCase) {
    this.rootView = rootView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.homeCloseHeaderView = homeCloseHeaderView;
    this.homeOpenHeaderView = homeOpenHeaderView;
    this.mAppBarLayout = mAppBarLayout;
    this.playCaseTabs = playCaseTabs;
    this.vpPlayCase = vpPlayCase;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params; attaching afterwards keeps the inflated root, not the
    // parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First lookup: if collapsingToolbarLayout is missing, id equals its ID and no cast of the
      // root has happened yet.
      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // The root view itself is the coordinator layout
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.homeCloseHeaderView;
      // The header views are looked up by ID like the other children, so each needs its matching
      // ID in the layout.
      HomeCloseHeaderView homeCloseHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (homeCloseHeaderView == null) {
        break missingId;
      }

      id = R.id.homeOpenHeaderView;
      HomeOpenHeaderView homeOpenHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (homeOpenHeaderView == null) {
        break missingId;
      }

      id = R.id.mAppBarLayout;
      AppBarLayout mAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mAppBarLayout == null) {
        break missingId;
      }

      id = R.id.playCaseTabs;
      TabLayout playCaseTabs = ViewBindings.findChildViewById(rootView, id);
      if (playCaseTabs == null) {
        break missingId;
      }

      id = R.id.vpPlayCase;
      ViewPager vpPlayCase = ViewBindings.findChildViewById(rootView, id);
      if (vpPlayCase == null) {
        break missingId;
      }

      // Casts the same root a second time. A root of another type fails at the earlier
      // coordinatorLayout cast, after collapsingToolbarLayout is found but before the header
      // lookups.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, collapsingToolbarLayout,
          coordinatorLayout, homeCloseHeaderView, homeOpenHeaderView, mAppBarLayout, playCaseTabs,
          vpPlayCase);
    }
    // After a break, id names the first of the six lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
