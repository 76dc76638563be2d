/*
 * Inflates or wraps the option bubble dialog layout and exposes its single option list. Both
 * inflate overloads inflate the layout detached, attach it on request, and pass the root to bind.
 * bind either returns the holder or throws, naming the missing list id.
 */
package com.evbevio.xingliu.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evbevio.xingliu.base.R;

/**
 * Holds the views of base_dialog_option_bubble under a LinearLayout root. Every field is non-null because bind
 * throws if any listed id is absent.
 */
public final class BaseDialogOptionBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOptions;

  private BaseDialogOptionBubbleBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvOptions) {
    this.rootView = rootView;
    this.rvOptions = rvOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogOptionBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogOptionBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps bind working on the layout root. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.base_dialog_option_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogOptionBubbleBinding bind(@NonNull View rootView) {
    // Even with one lookup, id is kept in a variable so that the throw after the labeled block can
    // report the missing resource name.
    int id;
    missingId: {
      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and fails with ClassCastException otherwise.
      return new BaseDialogOptionBubbleBinding((LinearLayout) rootView, rvOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
