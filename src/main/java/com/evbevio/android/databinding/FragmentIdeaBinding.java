/*
 * Gives typed access to the idea screen's views under a LinearLayout root: a search icon, a
 * TabLayout, a ViewPager for the content, and an error frame with a retry text. inflate builds the
 * layout without attaching it and then calls bind. bind looks up the five ids in a fixed order and
 * throws at the first one that is missing, naming it by its resource name.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evbevio.android.R;

public final class FragmentIdeaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIdeaSearch;

  @NonNull
  public final LinearLayout llErrorFrame;

  @NonNull
  public final TabLayout tlIdeaTabs;

  @NonNull
  public final TextView tvIdeaRetry;

  @NonNull
  public final ViewPager vpIdeaContent;

  private FragmentIdeaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIdeaSearch,
      @NonNull LinearLayout llErrorFrame, @NonNull TabLayout tlIdeaTabs,
      @NonNull TextView tvIdeaRetry, @NonNull ViewPager vpIdeaContent) {
    this.rootView = rootView;
    this.ivIdeaSearch = ivIdeaSearch;
    this.llErrorFrame = llErrorFrame;
    this.tlIdeaTabs = tlIdeaTabs;
    this.tvIdeaRetry = tvIdeaRetry;
    this.vpIdeaContent = vpIdeaContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. With attachToParent true it is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_idea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdeaBinding bind(@NonNull View rootView) {
    // id always holds the most recent id tried, so after a break it identifies the missing view.
    int id;
    // Every failed lookup breaks out of this labeled block, which skips construction and goes
    // straight to the exception.
    missingId: {
      id = R.id.ivIdeaSearch;
      ImageView ivIdeaSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivIdeaSearch == null) {
        break missingId;
      }

      id = R.id.llErrorFrame;
      LinearLayout llErrorFrame = ViewBindings.findChildViewById(rootView, id);
      if (llErrorFrame == null) {
        break missingId;
      }

      id = R.id.tlIdeaTabs;
      // The target type comes from the assignment. If the view with this id is not a TabLayout,
      // the lookup throws ClassCastException rather than returning null.
      TabLayout tlIdeaTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlIdeaTabs == null) {
        break missingId;
      }

      id = R.id.tvIdeaRetry;
      TextView tvIdeaRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvIdeaRetry == null) {
        break missingId;
      }

      id = R.id.vpIdeaContent;
      ViewPager vpIdeaContent = ViewBindings.findChildViewById(rootView, id);
      if (vpIdeaContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new FragmentIdeaBinding((LinearLayout) rootView, ivIdeaSearch, llErrorFrame,
          tlIdeaTabs, tvIdeaRetry, vpIdeaContent);
    }
    // For a missing view, the message is "Missing required view with ID: " followed by its full
    // resource name, such as the name of vpIdeaContent when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
