/*
 * Holds the views of the agent card image item: a CardView and an ImageView under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind finds each child by id in turn
 * and throws a NullPointerException naming the first id it misses. A binding is returned only when
 * both children exist.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;

public final class ItemAgentCardGeneratorImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView imageContent;

  @NonNull
  public final ImageView iv;

  private ItemAgentCardGeneratorImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView imageContent, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.imageContent = imageContent;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentCardGeneratorImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentCardGeneratorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the layout root itself; if attachToParent is true,
    // parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.item_agent_card_generator_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentCardGeneratorImageBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error path reports the right id.
    int id;
    missingId: {
      id = R.id.imageContent;
      CardView imageContent = ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
        // Leaves the labeled block at once; the ImageView lookup is skipped.
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Casting assumes a ConstraintLayout root; another root type throws ClassCastException.
      return new ItemAgentCardGeneratorImageBinding((ConstraintLayout) rootView, imageContent, iv);
    }
    // Resolves the id to its resource name to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
