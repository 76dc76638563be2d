/*
 * Inflates or wraps the bottom option dialog layout and exposes its cancel text and its option
 * list. The inflate overloads inflate the layout detached, optionally add it to the parent, and
 * pass the root to bind. bind then checks the children in a fixed order and either returns the
 * holder or throws with the resource name of the first id it could not find.
 */
package com.evbevio.xingliu.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evbevio.xingliu.base.R;

/**
 * Holds the views of base_dialog_bottom_option_dialog under a LinearLayout root. Every field is non-null because bind
 * throws if any listed id is absent.
 */
public final class BaseDialogBottomOptionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final RecyclerView rvOptions;

  private BaseDialogBottomOptionDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull RecyclerView rvOptions) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.rvOptions = rvOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogBottomOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogBottomOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned root as the layout itself, which is
    // what bind needs. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.base_dialog_bottom_option_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogBottomOptionDialogBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so a break leaves it pointing at the missing view. If
    // btnCancel and rvOptions are both absent, only btnCancel is reported, because it is checked
    // first.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      // The LinearLayout cast requires the bound view to be this layout's root, not a child or a
      // different layout.
      return new BaseDialogBottomOptionDialogBinding((LinearLayout) rootView, btnCancel, rvOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
