/*
 * Wraps the dialog_start layout in one object that holds typed references to its root FrameLayout
 * and twelve child views, so callers reach each view through a field instead of looking it up by
 * ID. Both inflate overloads build the view tree and pass it to bind, which can also take a tree
 * inflated elsewhere. bind looks up every child in a fixed order and builds the binding only when
 * all of them are found. The first missing one stops it with an exception that names its resource.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.ruffian.library.widget.RTextView;

/**
 * A view binding for the layout 'dialog_start.xml'.
 * This class contains direct references to the views of the layout.
 */
public final class DialogStartBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The dialog's custom edit field.
     */
    @NonNull
    public final EditText dialogCustomEdit;

    /**
     * Layout containing the custom edit field.
     */
    @NonNull
    public final LinearLayout dialogCustomEditLayout;

    /**
     * TextView for the custom edit field's maximum.
     */
    @NonNull
    public final TextView dialogCustomEditMax;

    /**
     * The dialog's "no" button.
     */
    @NonNull
    public final RTextView dialogCustomNo;

    /**
     * A TextView that displays the title of a dialog box.
     */
    @NonNull
    public final TextView dialogCustomTitle;

    /**
     * The dialog's "yes" button.
     */
    @NonNull
    public final TextView dialogCustomYes;

    /**
     * TextView for the login policy.
     */
    @NonNull
    public final TextView loginPolicy;

    /**
     * The login user TextView.
     */
    @NonNull
    public final TextView loginUser;

    /**
     * The "or" TextView.
     */
    @NonNull
    public final TextView or;

    /**
     * ScrollView holding the start content.
     */
    @NonNull
    public final ScrollView startContent;

    /**
     * TextView with the start content.
     */
    @NonNull
    public final TextView startContent1;

    /**
     * The user layout container.
     */
    @NonNull
    public final LinearLayout userLayout;

    /**
     * Private, so instances come only from bind, which passes references it has already checked
     * for null; every field is therefore non-null for the life of the binding. Many arguments
     * share the type TextView, so swapping two of them would still compile, and the order here
     * must match the call in bind.
     */
    private DialogStartBinding(@NonNull FrameLayout rootView, @NonNull EditText dialogCustomEdit,
                               @NonNull LinearLayout dialogCustomEditLayout,
                               @NonNull TextView dialogCustomEditMax, @NonNull RTextView dialogCustomNo,
                               @NonNull TextView dialogCustomTitle, @NonNull TextView dialogCustomYes,
                               @NonNull TextView loginPolicy, @NonNull TextView loginUser, @NonNull TextView or,
                               @NonNull ScrollView startContent, @NonNull TextView startContent1,
                               @NonNull LinearLayout userLayout) {
        this.rootView = rootView;
        this.dialogCustomEdit = dialogCustomEdit;
        this.dialogCustomEditLayout = dialogCustomEditLayout;
        this.dialogCustomEditMax = dialogCustomEditMax;
        this.dialogCustomNo = dialogCustomNo;
        this.dialogCustomTitle = dialogCustomTitle;
        this.dialogCustomYes = dialogCustomYes;
        this.loginPolicy = loginPolicy;
        this.loginUser = loginUser;
        this.or = or;
        this.startContent = startContent;
        this.startContent1 = startContent1;
        this.userLayout = userLayout;
    }

    /**
     * Narrows the ViewBinding return type from View to FrameLayout, so callers can use the root
     * without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Calls the three-argument form with null and false, so the root gets no layout params from a
     * parent and stays detached.
     */
    @NonNull
    public static DialogStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, addView
     * throws a NullPointerException.
     */
    @NonNull
    public static DialogStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the inflater returns the layout's own root rather
        // than parent, which is the view bind must cast to FrameLayout. A given parent still
        // supplies the root's layout params, and attaching is done separately below.
        View root = inflater.inflate(R.layout.dialog_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a new binding on each call and keeps no state between calls; rootView must be a
     * FrameLayout that holds children with the twelve IDs checked below.
     */
    @NonNull
    public static DialogStartBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the ID of the view that was not
        // found.
        int id;
        // The labeled block serves as an early exit: a failed lookup breaks to the throw after the
        // block and skips the return, while a full pass returns from inside it.
        missingId: {
            id = R.id.dialog_custom_edit;
            // The generic result is cast to the declared type, so a view of a different class
            // under this ID throws ClassCastException here instead of returning null.
            EditText dialogCustomEdit = ViewBindings.findChildViewById(rootView, id);
            if (dialogCustomEdit == null) {
                break missingId;
            }

            id = R.id.dialog_custom_edit_layout;
            LinearLayout dialogCustomEditLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogCustomEditLayout == null) {
                // Example: if dialog_custom_edit is found but this lookup returns null, id still
                // equals R.id.dialog_custom_edit_layout when the throw runs, so the message names
                // the layout, not the edit field.
                break missingId;
            }

            id = R.id.dialog_custom_edit_max;
            TextView dialogCustomEditMax = ViewBindings.findChildViewById(rootView, id);
            if (dialogCustomEditMax == null) {
                break missingId;
            }

            id = R.id.dialog_custom_no;
            RTextView dialogCustomNo = ViewBindings.findChildViewById(rootView, id);
            if (dialogCustomNo == null) {
                break missingId;
            }

            id = R.id.dialog_custom_title;
            TextView dialogCustomTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogCustomTitle == null) {
                break missingId;
            }

            id = R.id.dialog_custom_yes;
            TextView dialogCustomYes = ViewBindings.findChildViewById(rootView, id);
            if (dialogCustomYes == null) {
                break missingId;
            }

            id = R.id.login_policy;
            TextView loginPolicy = ViewBindings.findChildViewById(rootView, id);
            if (loginPolicy == null) {
                break missingId;
            }

            id = R.id.login_user;
            TextView loginUser = ViewBindings.findChildViewById(rootView, id);
            if (loginUser == null) {
                break missingId;
            }

            id = R.id.or;
            TextView or = ViewBindings.findChildViewById(rootView, id);
            if (or == null) {
                break missingId;
            }

            id = R.id.start_content;
            ScrollView startContent = ViewBindings.findChildViewById(rootView, id);
            if (startContent == null) {
                break missingId;
            }

            id = R.id.start_content1;
            TextView startContent1 = ViewBindings.findChildViewById(rootView, id);
            if (startContent1 == null) {
                break missingId;
            }

            id = R.id.user_layout;
            LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
            if (userLayout == null) {
                break missingId;
            }

            // The root is cast only after all twelve lookups succeed; a root of another type fails
            // here with ClassCastException, not with the missing-ID message.
            return new DialogStartBinding((FrameLayout) rootView, dialogCustomEdit,
                    dialogCustomEditLayout, dialogCustomEditMax, dialogCustomNo, dialogCustomTitle,
                    dialogCustomYes, loginPolicy, loginUser, or, startContent, startContent1,
                    userLayout);
        }
        // Turns the numeric ID into its package:type/entry name so the message can be read.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing ID is reported, even when several views are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
