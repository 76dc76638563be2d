/*
 * Holds the views of the header flow image layout: a card and a view pager inside a FrameLayout
 * root. inflate builds the tree without attaching it, adds it to the parent if asked, then calls
 * bind. bind looks up both children by id and wraps them with the root. A missing child makes bind
 * throw a NullPointerException that names the first id it could not find.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evbevio.android.R;

public final class HeaderFlowImageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardRecommend;

  @NonNull
  public final ViewPager vpRecommend;

  private HeaderFlowImageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardRecommend, @NonNull ViewPager vpRecommend) {
    this.rootView = rootView;
    this.cardRecommend = cardRecommend;
    this.vpRecommend = vpRecommend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFlowImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFlowImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own root for bind; attaching happens
    // afterwards through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_flow_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFlowImageLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Labeled block: each failed lookup breaks to the error path, and the return is reached only
    // when both views were found.
    missingId: {
      id = R.id.cardRecommend;
      CardView cardRecommend = ViewBindings.findChildViewById(rootView, id);
      if (cardRecommend == null) {
        break missingId;
      }

      id = R.id.vpRecommend;
      ViewPager vpRecommend = ViewBindings.findChildViewById(rootView, id);
      if (vpRecommend == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new HeaderFlowImageLayoutBinding((FrameLayout) rootView, cardRecommend, vpRecommend);
    }
    // Turns the numeric id into its resource name, such as the package:id/vpRecommend form, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
