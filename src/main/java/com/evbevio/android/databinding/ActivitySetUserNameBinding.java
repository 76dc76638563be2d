/*
 * Binds the three required child views of the activity_set_user_name layout, under a LinearLayout
 * root, to typed fields. Either inflate overload reads the layout and passes its root to bind.
 * bind looks up each view by id and builds the holder only if all three are found; otherwise it
 * throws, naming the first missing id.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;

public final class ActivitySetUserNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editName;

  @NonNull
  public final TextView nameHint;

  @NonNull
  public final TextView nameSize;

  private ActivitySetUserNameBinding(@NonNull LinearLayout rootView, @NonNull EditText editName,
      @NonNull TextView nameHint, @NonNull TextView nameSize) {
    this.rootView = rootView;
    this.editName = editName;
    this.nameHint = nameHint;
    this.nameSize = nameSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params, while the
    // returned view stays the layout root that bind needs. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_set_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetUserNameBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    missingId: {
      id = R.id.edit_name;
      // The lookup searches below the root, not the root itself.
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.name_hint;
      TextView nameHint = ViewBindings.findChildViewById(rootView, id);
      if (nameHint == null) {
        break missingId;
      }

      id = R.id.name_size;
      TextView nameSize = ViewBindings.findChildViewById(rootView, id);
      if (nameSize == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root passed in is a LinearLayout.
      return new ActivitySetUserNameBinding((LinearLayout) rootView, editName, nameHint, nameSize);
    }
    // Example: if edit_name is found but name_hint is not, id still holds R.id.name_hint, so the
    // message names that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
