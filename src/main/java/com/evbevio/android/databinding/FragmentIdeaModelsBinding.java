/*
 * Wraps the fragment_idea_models layout in typed view references: inflate builds the tree and
 * hands it to bind, which looks up a notice include, a TabLayout and a ViewPager2 under a
 * LinearLayout root and throws if any of them is absent. The included notice is bound through
 * NullLayoutBinding, so its inner views are reached via llIdeaModelNotice. The constructor is
 * private and called only from bind, so every field is non-null once an instance exists.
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

import com.google.android.material.tabs.TabLayout;
import com.evbevio.android.R;

public final class FragmentIdeaModelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included notice layout rather than a raw view; bind creates it with
   * NullLayoutBinding.bind.
   */
  @NonNull
  public final NullLayoutBinding llIdeaModelNotice;

  @NonNull
  public final TabLayout tlIdeaModelTabs;

  @NonNull
  public final ViewPager2 vpIdeaModelContent;

  private FragmentIdeaModelsBinding(@NonNull LinearLayout rootView,
      @NonNull NullLayoutBinding llIdeaModelNotice, @NonNull TabLayout tlIdeaModelTabs,
      @NonNull ViewPager2 vpIdeaModelContent) {
    this.rootView = rootView;
    this.llIdeaModelNotice = llIdeaModelNotice;
    this.tlIdeaModelTabs = tlIdeaModelTabs;
    this.vpIdeaModelContent = vpIdeaModelContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdeaModelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdeaModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and attachment is done separately
    // just below; with attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_idea_models, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdeaModelsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.llIdeaModelNotice;
      View llIdeaModelNotice = ViewBindings.findChildViewById(rootView, id);
      if (llIdeaModelNotice == null) {
        break missingId;
      }
      // The include is bound before the tabs and pager are looked up, so an error from the nested
      // bind surfaces before those two views are checked.
      NullLayoutBinding binding_llIdeaModelNotice = NullLayoutBinding.bind(llIdeaModelNotice);

      id = R.id.tlIdeaModelTabs;
      TabLayout tlIdeaModelTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlIdeaModelTabs == null) {
        break missingId;
      }

      id = R.id.vpIdeaModelContent;
      ViewPager2 vpIdeaModelContent = ViewBindings.findChildViewById(rootView, id);
      if (vpIdeaModelContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentIdeaModelsBinding((LinearLayout) rootView, binding_llIdeaModelNotice,
          tlIdeaModelTabs, vpIdeaModelContent);
    }
    // Reached only through a break, with id still holding the first lookup that failed; for
    // example, a missing pager gives a message ending in the resource name of vpIdeaModelContent
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
