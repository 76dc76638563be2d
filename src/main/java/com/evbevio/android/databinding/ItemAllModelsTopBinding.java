/*
 * Wraps a row layout whose root is itself a TextView, so the root and the one exposed field are
 * the same object. Both inflate overloads end in bind, which needs no id lookup.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbevio.android.R;

public final class ItemAllModelsTopBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemMoreRightTop;

  private ItemAllModelsTopBinding(@NonNull TextView rootView, @NonNull TextView itemMoreRightTop) {
    this.rootView = rootView;
    this.itemMoreRightTop = itemMoreRightTop;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllModelsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllModelsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_all_models_top, parent, false);
    // Attaching by hand after an unattached inflate keeps root as the inflated TextView; parent
    // must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllModelsTopBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null succeeds and would leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts the root itself; a root of any other view type throws ClassCastException.
    TextView itemMoreRightTop = (TextView) rootView;

    return new ItemAllModelsTopBinding((TextView) rootView, itemMoreRightTop);
  }
}
