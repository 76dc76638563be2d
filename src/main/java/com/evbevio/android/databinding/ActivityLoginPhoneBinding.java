/*
 * Holds typed references to the views of the activity_login_phone layout, so callers need not look
 * each one up by ID. An instance comes either from one of the inflate overloads or from passing an
 * already inflated root to bind, and both paths end in bind. bind resolves fourteen child views,
 * wraps the title_layout include in its own TitleLayoutBinding, and hands everything to the
 * private constructor. Instances share no state, and every reference is final once built.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.ruffian.library.widget.RTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the root field is
 * private while the child references are public.
 */
public final class ActivityLoginPhoneBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the given view to ConstraintLayout, so a root of any
     * other type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView loginContent;

    @NonNull
    public final RTextView loginGetCode;

    @NonNull
    public final ImageView loginImg;

    @NonNull
    public final TextView loginLeft;

    @NonNull
    public final TextView loginLine;

    @NonNull
    public final EditText loginPhone;

    @NonNull
    public final TextView loginPolicy;

    @NonNull
    public final TextView loginTitle;

    @NonNull
    public final TextView loginUser;

    @NonNull
    public final ImageView loginX;

    @NonNull
    public final ImageView loginYes;

    @NonNull
    public final TextView or;

    /**
     * Stored as the included layout's own binding rather than a bare View, so the include's
     * children are reached through titleLayout's fields.
     */
    @NonNull
    public final TitleLayoutBinding titleLayout;

    @NonNull
    public final LinearLayout userLayout;

    /**
     * Private, so bind is the only way in, and bind calls it only after every argument has been
     * found.
     */
    private ActivityLoginPhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView loginContent, @NonNull RTextView loginGetCode,
            @NonNull ImageView loginImg, @NonNull TextView loginLeft, @NonNull TextView loginLine,
            @NonNull EditText loginPhone, @NonNull TextView loginPolicy,
            @NonNull TextView loginTitle, @NonNull TextView loginUser, @NonNull ImageView loginX,
            @NonNull ImageView loginYes, @NonNull TextView or,
            @NonNull TitleLayoutBinding titleLayout, @NonNull LinearLayout userLayout) {
        this.rootView = rootView;
        this.loginContent = loginContent;
        this.loginGetCode = loginGetCode;
        this.loginImg = loginImg;
        this.loginLeft = loginLeft;
        this.loginLine = loginLine;
        this.loginPhone = loginPhone;
        this.loginPolicy = loginPolicy;
        this.loginTitle = loginTitle;
        this.loginUser = loginUser;
        this.loginX = loginX;
        this.loginYes = loginYes;
        this.or = or;
        this.titleLayout = titleLayout;
        this.userLayout = userLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false: with true, LayoutInflater would return the
        // parent instead of the layout's top view. The parent here only supplies layout params,
        // and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_login_phone, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginPhoneBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // Labelled block: any break skips the constructor call and lands after the block, with id
        // still holding the lookup that failed.
        missingId:
        {
            id = R.id.login_content;
            TextView loginContent = ViewBindings.findChildViewById(rootView, id);
            if (loginContent == null) {
                break missingId;
            }

            id = R.id.login_get_code;
            RTextView loginGetCode = ViewBindings.findChildViewById(rootView, id);
            if (loginGetCode == null) {
                break missingId;
            }

            id = R.id.login_img;
            ImageView loginImg = ViewBindings.findChildViewById(rootView, id);
            if (loginImg == null) {
                break missingId;
            }

            id = R.id.login_left;
            TextView loginLeft = ViewBindings.findChildViewById(rootView, id);
            if (loginLeft == null) {
                break missingId;
            }

            id = R.id.login_line;
            TextView loginLine = ViewBindings.findChildViewById(rootView, id);
            if (loginLine == null) {
                break missingId;
            }

            id = R.id.login_phone;
            EditText loginPhone = ViewBindings.findChildViewById(rootView, id);
            if (loginPhone == null) {
                break missingId;
            }

            id = R.id.login_policy;
            TextView loginPolicy = ViewBindings.findChildViewById(rootView, id);
            if (loginPolicy == null) {
                break missingId;
            }

            id = R.id.login_title;
            TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
            if (loginTitle == null) {
                break missingId;
            }

            id = R.id.login_user;
            TextView loginUser = ViewBindings.findChildViewById(rootView, id);
            if (loginUser == null) {
                break missingId;
            }

            id = R.id.login_x;
            ImageView loginX = ViewBindings.findChildViewById(rootView, id);
            if (loginX == null) {
                break missingId;
            }

            id = R.id.login_yes;
            ImageView loginYes = ViewBindings.findChildViewById(rootView, id);
            if (loginYes == null) {
                break missingId;
            }

            id = R.id.or;
            TextView or = ViewBindings.findChildViewById(rootView, id);
            if (or == null) {
                break missingId;
            }

            id = R.id.title_layout;
            // The include is found as a plain View and then bound by TitleLayoutBinding.bind; a
            // failure inside that nested bind is not caught here and propagates out of this
            // method.
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

            id = R.id.user_layout;
            LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
            if (userLayout == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root cast comes last, so a missing
            // child is reported before a wrong root type.
            return new ActivityLoginPhoneBinding((ConstraintLayout) rootView, loginContent,
                    loginGetCode, loginImg, loginLeft, loginLine, loginPhone, loginPolicy,
                    loginTitle, loginUser, loginX, loginYes, or, binding_titleLayout, userLayout);
        }
        // getResourceName turns the integer ID into its resource name, so a missing login_phone
        // view is reported by that name rather than by its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
