/*
 * Wraps the fragment_image_detail_generation layout: inflate builds the tree and bind finds a
 * RecyclerView and a TextView under a NestedScrollView root. It throws a NullPointerException
 * naming the first id that is missing, checking the list before the prompt text. The constructor
 * is private and called only once both lookups succeed, so the fields are never null.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;

public final class FragmentImageDetailGenerationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A RecyclerView placed under the scroll-view root.
   */
  @NonNull
  public final RecyclerView rvGenerateModelList;

  @NonNull
  public final TextView tvGeneratePrompt;

  private FragmentImageDetailGenerationBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvGenerateModelList, @NonNull TextView tvGeneratePrompt) {
    this.rootView = rootView;
    this.rvGenerateModelList = rvGenerateModelList;
    this.tvGeneratePrompt = tvGeneratePrompt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageDetailGenerationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageDetailGenerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attachment is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_image_detail_generation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageDetailGenerationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvGenerateModelList;
      RecyclerView rvGenerateModelList = ViewBindings.findChildViewById(rootView, id);
      if (rvGenerateModelList == null) {
        break missingId;
      }

      id = R.id.tvGeneratePrompt;
      // Checked after the list, so when both views are missing the message names
      // rvGenerateModelList.
      TextView tvGeneratePrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneratePrompt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other type throws
      // ClassCastException.
      return new FragmentImageDetailGenerationBinding((NestedScrollView) rootView,
          rvGenerateModelList, tvGeneratePrompt);
    }
    // Reached only by break; id names the lookup that failed, and its resource name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
