/*
 * Wraps the dialog_vip layout in an object holding its root LinearLayout and seven child views: a
 * content text, an edit field with its layout and max label, a title, and yes and no texts. Both
 * inflate overloads build the tree and pass it to bind, which checks each child in turn. A binding
 * exists only when all seven are found, and any missing view ends bind with an exception naming
 * it.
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

/**
 * A view binding for the layout 'dialog_vip.xml'.
 * This class contains direct references to the views of the layout.
 */
public final class DialogVipBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A TextView displaying the main content of the dialog.
     */
    @NonNull
    public final TextView dialogCustomContent;

    /**
     * An EditText field for custom user input within the dialog.
     */
    @NonNull
    public final EditText dialogCustomEdit;

    /**
     * Layout containing the custom edit field for user input.
     */
    @NonNull
    public final LinearLayout dialogCustomEditLayout;

    /**
     * TextView for the custom edit field's maximum.
     */
    @NonNull
    public final TextView dialogCustomEditMax;

    /**
     * A TextView for "No" option
     */
    @NonNull
    public final TextView dialogCustomNo;

    /**
     * Textview for the dialog's title.
     */
    @NonNull
    public final TextView dialogCustomTitle;

    /**
     * A TextView displaying the "yes" option within a dialog.
     */
    @NonNull
    public final TextView dialogCustomYes;

    /**
     * Reached only from bind, after every argument has been checked for null. Five arguments are
     * TextView, so a swapped pair would compile without error, and the order must match the call
     * in bind.
     */
    private DialogVipBinding(@NonNull LinearLayout rootView,
                             @NonNull TextView dialogCustomContent,
                             @NonNull EditText dialogCustomEdit,
                             @NonNull LinearLayout dialogCustomEditLayout,
                             @NonNull TextView dialogCustomEditMax, @NonNull TextView dialogCustomNo,
                             @NonNull TextView dialogCustomTitle, @NonNull TextView dialogCustomYes) {
        this.rootView = rootView;
        this.dialogCustomContent = dialogCustomContent;
        this.dialogCustomEdit = dialogCustomEdit;
        this.dialogCustomEditLayout = dialogCustomEditLayout;
        this.dialogCustomEditMax = dialogCustomEditMax;
        this.dialogCustomNo = dialogCustomNo;
        this.dialogCustomTitle = dialogCustomTitle;
        this.dialogCustomYes = dialogCustomYes;
    }

    /**
     * Returns the root typed as LinearLayout, as the ViewBinding contract allows.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the returned tree is detached and takes no layout params
     * from a parent.
     */
    @NonNull
    public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true requires a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout's own root, which bind later casts
        // to LinearLayout; with true it would return parent.
        View root = inflater.inflate(R.layout.dialog_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Creates a new binding on each call from any tree whose root is a LinearLayout with the seven
     * IDs below.
     */
    @NonNull
    public static DialogVipBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block, skipping the return, and the throw after
        // the block reads id to name the view.
        missingId: {
            id = R.id.dialog_custom_content;
            TextView dialogCustomContent = ViewBindings.findChildViewById(rootView, id);
            if (dialogCustomContent == null) {
                break missingId;
            }

            id = R.id.dialog_custom_edit;
            EditText dialogCustomEdit = ViewBindings.findChildViewById(rootView, id);
            if (dialogCustomEdit == null) {
                break missingId;
            }

            id = R.id.dialog_custom_edit_layout;
            LinearLayout dialogCustomEditLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogCustomEditLayout == null) {
                break missingId;
            }

            id = R.id.dialog_custom_edit_max;
            TextView dialogCustomEditMax = ViewBindings.findChildViewById(rootView, id);
            if (dialogCustomEditMax == null) {
                break missingId;
            }

            id = R.id.dialog_custom_no;
            // Here dialog_custom_no is a plain TextView, unlike the RTextView bound under the same
            // ID in DialogStartBinding, so the two layouts can put different classes under this
            // ID.
            TextView dialogCustomNo = ViewBindings.findChildViewById(rootView, id);
            if (dialogCustomNo == null) {
                break missingId;
            }

            id = R.id.dialog_custom_title;
            // Example: if the first five lookups succeed and this one returns null, the exception
            // names dialog_custom_title.
            TextView dialogCustomTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogCustomTitle == null) {
                break missingId;
            }

            id = R.id.dialog_custom_yes;
            TextView dialogCustomYes = ViewBindings.findChildViewById(rootView, id);
            if (dialogCustomYes == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after every lookup succeeds; a root of another
            // type throws ClassCastException here.
            return new DialogVipBinding((LinearLayout) rootView, dialogCustomContent, dialogCustomEdit,
                    dialogCustomEditLayout, dialogCustomEditMax, dialogCustomNo, dialogCustomTitle,
                    dialogCustomYes);
        }
        // Converts the numeric ID to its resource name for the message; only the first missing
        // view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
