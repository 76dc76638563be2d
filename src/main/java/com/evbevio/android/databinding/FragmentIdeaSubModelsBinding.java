/*
 * Wraps the fragment_idea_sub_models layout: inflate builds the tree and bind collects a notice
 * include, a RecyclerView and a SwipeRefreshLayout from under a LinearLayout root. Lookups run in
 * a fixed order, and the first view that cannot be found stops the process with a
 * NullPointerException naming its id. The notice include is exposed as its own NullLayoutBinding,
 * not as a plain view. The constructor is private and reachable only from bind, so a built
 * instance never holds a null field.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;

public final class FragmentIdeaSubModelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding of the included notice layout; its inner views are read through this object.
   */
  @NonNull
  public final NullLayoutBinding llIdeaSubModelNotice;

  @NonNull
  public final RecyclerView rvIdeaSubModelContent;

  @NonNull
  public final SwipeRefreshLayout srIdeaSubModelRefresh;

  private FragmentIdeaSubModelsBinding(@NonNull LinearLayout rootView,
      @NonNull NullLayoutBinding llIdeaSubModelNotice,
      @NonNull RecyclerView rvIdeaSubModelContent,
      @NonNull SwipeRefreshLayout srIdeaSubModelRefresh) {
    this.rootView = rootView;
    this.llIdeaSubModelNotice = llIdeaSubModelNotice;
    this.rvIdeaSubModelContent = rvIdeaSubModelContent;
    this.srIdeaSubModelRefresh = srIdeaSubModelRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdeaSubModelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdeaSubModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent, when present, only provides layout params; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_idea_sub_models, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdeaSubModelsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.llIdeaSubModelNotice;
      View llIdeaSubModelNotice = ViewBindings.findChildViewById(rootView, id);
      if (llIdeaSubModelNotice == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, so any failure inside it happens before
      // the list and refresh views are looked up.
      NullLayoutBinding binding_llIdeaSubModelNotice = NullLayoutBinding.bind(llIdeaSubModelNotice);

      id = R.id.rvIdeaSubModelContent;
      RecyclerView rvIdeaSubModelContent = ViewBindings.findChildViewById(rootView, id);
      if (rvIdeaSubModelContent == null) {
        break missingId;
      }

      id = R.id.srIdeaSubModelRefresh;
      // Each view is found by its own id under the root, so the result does not depend on how the
      // refresh layout and the list are nested in the XML.
      SwipeRefreshLayout srIdeaSubModelRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srIdeaSubModelRefresh == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentIdeaSubModelsBinding((LinearLayout) rootView, binding_llIdeaSubModelNotice,
          rvIdeaSubModelContent, srIdeaSubModelRefresh);
    }
    // For example, if only srIdeaSubModelRefresh is missing, the first two lookups succeed and id
    // still holds R.id.srIdeaSubModelRefresh, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
