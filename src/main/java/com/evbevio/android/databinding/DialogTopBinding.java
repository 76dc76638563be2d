/*
 * Wraps the dialog_top layout in an object holding its root LinearLayout and nine child views,
 * which include two RTextViews and two plain TextViews for yes options. The inflate overloads
 * build the tree and hand it to bind. bind resolves each child by ID in a fixed order and stops
 * with an exception at the first one it cannot find. The view references can only be obtained
 * through a complete, non-null set.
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
import com.ruffian.library.widget.RTextView;

/**
 * A view binding for the layout 'dialog_top.xml'.
 * This class contains direct references to the views of the layout.
 */
public final class DialogTopBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The back_bg TextView.
     */
    @NonNull
    public final TextView backBg;

    /**
     * The back_log TextView.
     */
    @NonNull
    public final TextView backLog;

    /**
     * Linearlayout representing the bottom section container of a layout.
     */
    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * An EditText used for custom user input within a dialog.
     */
    @NonNull
    public final EditText dialogCustomEdit;

    /**
     * A custom RTextView used in a dialog.
     */
    @NonNull
    public final RTextView dialogCustomJb;

    /**
     * The custom dialog's "no" option.
     */
    @NonNull
    public final RTextView dialogCustomNo;

    /**
     * A text view styled as a custom dialog's "yes" option.
     */
    @NonNull
    public final TextView dialogCustomYes;

    /**
     * A second "yes" TextView.
     */
    @NonNull
    public final TextView dialogCustomYes1;

    /**
     * A layout representing the top section of a custom dialog.
     */
    @NonNull
    public final LinearLayout topLayout;

    /**
     * Only bind calls this, after checking each argument for null. dialogCustomJb and
     * dialogCustomNo share a type, as do dialogCustomYes and dialogCustomYes1, so their order here
     * must match the call in bind.
     */
    private DialogTopBinding(@NonNull LinearLayout rootView, @NonNull TextView backBg,
                             @NonNull TextView backLog, @NonNull LinearLayout bottomLayout,
                             @NonNull EditText dialogCustomEdit, @NonNull RTextView dialogCustomJb,
                             @NonNull RTextView dialogCustomNo, @NonNull TextView dialogCustomYes,
                             @NonNull TextView dialogCustomYes1, @NonNull LinearLayout topLayout) {
        this.rootView = rootView;
        this.backBg = backBg;
        this.backLog = backLog;
        this.bottomLayout = bottomLayout;
        this.dialogCustomEdit = dialogCustomEdit;
        this.dialogCustomJb = dialogCustomJb;
        this.dialogCustomNo = dialogCustomNo;
        this.dialogCustomYes = dialogCustomYes;
        this.dialogCustomYes1 = dialogCustomYes1;
        this.topLayout = topLayout;
    }

    /**
     * Returns the LinearLayout type rather than View, so callers can use LinearLayout methods on
     * the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false: the view tree is returned detached, for the caller
     * to place.
     */
    @NonNull
    public static DialogTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because parent.addView is then called
     * directly.
     */
    @NonNull
    public static DialogTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout's root rather than
        // parent; attaching happens in the next step if requested.
        View root = inflater.inflate(R.layout.dialog_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws even though root has already been
        // added to parent.
        return bind(root);
    }

    /**
     * Accepts any tree whose root is a LinearLayout with children under the nine IDs below, and
     * builds a fresh binding on each call.
     */
    @NonNull
    public static DialogTopBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block and skips the return, reaching the throw with
        // id still set to the ID that was not found.
        missingId: {
            id = R.id.back_bg;
            TextView backBg = ViewBindings.findChildViewById(rootView, id);
            if (backBg == null) {
                break missingId;
            }

            id = R.id.back_log;
            TextView backLog = ViewBindings.findChildViewById(rootView, id);
            if (backLog == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.dialog_custom_edit;
            EditText dialogCustomEdit = ViewBindings.findChildViewById(rootView, id);
            if (dialogCustomEdit == null) {
                break missingId;
            }

            id = R.id.dialog_custom_jb;
            // Both this view and the one under dialog_custom_no must be RTextView instances; a
            // plain TextView under either ID fails the cast.
            RTextView dialogCustomJb = ViewBindings.findChildViewById(rootView, id);
            if (dialogCustomJb == null) {
                break missingId;
            }

            id = R.id.dialog_custom_no;
            RTextView dialogCustomNo = ViewBindings.findChildViewById(rootView, id);
            if (dialogCustomNo == null) {
                break missingId;
            }

            id = R.id.dialog_custom_yes;
            TextView dialogCustomYes = ViewBindings.findChildViewById(rootView, id);
            if (dialogCustomYes == null) {
                break missingId;
            }

            // Example: if every earlier lookup succeeds and this one returns null, the exception
            // names dialog_custom_yes1, not dialog_custom_yes.
            id = R.id.dialog_custom_yes1;
            TextView dialogCustomYes1 = ViewBindings.findChildViewById(rootView, id);
            if (dialogCustomYes1 == null) {
                break missingId;
            }

            id = R.id.top_layout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // The root cast comes only after all nine lookups succeed, so a wrong root type gives
            // a ClassCastException, not the missing-ID message.
            return new DialogTopBinding((LinearLayout) rootView, backBg, backLog, bottomLayout,
                    dialogCustomEdit, dialogCustomJb, dialogCustomNo, dialogCustomYes,
                    dialogCustomYes1, topLayout);
        }
        // Resolves the numeric ID to its resource name so the message is readable; only the first
        // missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
