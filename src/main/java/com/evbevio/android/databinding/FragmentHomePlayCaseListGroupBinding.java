/*
 * Gives typed access to the single RecyclerView of the play-case list group layout, whose root is
 * a ConstraintLayout. inflate builds the layout without attaching it and then calls bind. bind
 * finds the list by id and fails with the view's resource name if it is absent.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;

public final class FragmentHomePlayCaseListGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPlayCaseList;

  private FragmentHomePlayCaseListGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPlayCaseList) {
    this.rootView = rootView;
    this.rvPlayCaseList = rvPlayCaseList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePlayCaseListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached and is not added to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePlayCaseListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_play_case_list_group, parent, false);
    // Attaching happens only after inflation, so a true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePlayCaseListGroupBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the error message can name it after a break.
    int id;
    missingId: {
      id = R.id.rvPlayCaseList;
      RecyclerView rvPlayCaseList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayCaseList == null) {
        break missingId;
      }

      // Casts rootView, which must be the layout's ConstraintLayout root, or a ClassCastException
      // is thrown.
      return new FragmentHomePlayCaseListGroupBinding((ConstraintLayout) rootView, rvPlayCaseList);
    }
    // A missing list gives the message "Missing required view with ID: " followed by the full
    // resource name of rvPlayCaseList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
