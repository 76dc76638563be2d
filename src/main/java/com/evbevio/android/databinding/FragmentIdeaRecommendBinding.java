/*
 * Binds fragment_idea_recommend, whose root view is itself a RecyclerView, so bind does no child
 * lookup and only null-checks and casts the view it is given.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbevio.android.R;

public final class FragmentIdeaRecommendBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the same object as rootView, because the list is the layout's root.
   */
  @NonNull
  public final RecyclerView rvIdeaSubRecommendContent;

  private FragmentIdeaRecommendBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvIdeaSubRecommendContent) {
    this.rootView = rootView;
    this.rvIdeaSubRecommendContent = rvIdeaSubRecommendContent;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdeaRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdeaRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_idea_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdeaRecommendBinding bind(@NonNull View rootView) {
    // With no id lookup there is nothing else to fail on a null root, so this check reports it
    // using the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    RecyclerView rvIdeaSubRecommendContent = (RecyclerView) rootView;

    return new FragmentIdeaRecommendBinding((RecyclerView) rootView, rvIdeaSubRecommendContent);
  }
}
