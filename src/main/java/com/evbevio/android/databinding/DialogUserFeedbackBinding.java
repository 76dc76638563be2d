package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;

/**
 * A view binding for the layout 'dialog_user_feedback.xml'.
 * This class contains direct references to the views of the layout.
 */
public final class DialogUserFeedbackBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A view element representing an icon for indicating a "bad" state.
     */
    @NonNull
    public final View ivBad;

    /**
     * An ImageView used to represent a close button or icon.
     */
    @NonNull
    public final ImageView ivClose;

    /**
     * A view element representing the "good" feedback icon.
     */
    @NonNull
    public final View ivGood;

    /**
     * A Linearlayout containing feedback elements for a "bad" response.
     */
    @NonNull
    public final LinearLayout llFeedbackBad;

    /**
     * A LinearLayout containing feedback elements for a "good" response.
     */
    @NonNull
    public final LinearLayout llFeedbackGood;

    /**
     * A TextView for the "bad" feedback label.
     */
    @NonNull
    public final TextView tvBad;

    /**
     * A TextView displaying a "good" feedback message or label.
     */
    @NonNull
    public final TextView tvGood;

    /**
     * A TextView displaying a title element on a user interface.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Called only from bind() once all eight views were found, so no field is ever null.
     */
    private DialogUserFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull View ivBad,
                                      @NonNull ImageView ivClose, @NonNull View ivGood,
                                      @NonNull LinearLayout llFeedbackBad,
                                      @NonNull LinearLayout llFeedbackGood, @NonNull TextView tvBad,
                                      @NonNull TextView tvGood, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBad = ivBad;
        this.ivClose = ivClose;
        this.ivGood = ivGood;
        this.llFeedbackBad = llFeedbackBad;
        this.llFeedbackGood = llFeedbackGood;
        this.tvBad = tvBad;
        this.tvGood = tvGood;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent. The caller decides where the ConstraintLayout root goes.
     */
    @NonNull
    public static DialogUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, and parent only provides layout parameters. Attaching is
        // left to addView so it happens at most once.
        View root = inflater.inflate(R.layout.dialog_user_feedback, parent, false);
        // parent must not be null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUserFeedbackBinding bind(@NonNull View rootView) {
        // id tracks the most recent lookup, so the exception can name the view that broke out of
        // the block.
        int id;
        missingId: {
            // ivBad and ivGood are typed as View, so any view class with these IDs is accepted.
            // ivClose must be an ImageView.
            id = R.id.ivBad;
            View ivBad = ViewBindings.findChildViewById(rootView, id);
            if (ivBad == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivGood;
            View ivGood = ViewBindings.findChildViewById(rootView, id);
            if (ivGood == null) {
                break missingId;
            }

            // Each missing view ends the block at once, and later IDs are not checked. The order
            // decides which ID is reported.
            id = R.id.llFeedbackBad;
            LinearLayout llFeedbackBad = ViewBindings.findChildViewById(rootView, id);
            if (llFeedbackBad == null) {
                break missingId;
            }

            id = R.id.llFeedbackGood;
            LinearLayout llFeedbackGood = ViewBindings.findChildViewById(rootView, id);
            if (llFeedbackGood == null) {
                break missingId;
            }

            id = R.id.tvBad;
            TextView tvBad = ViewBindings.findChildViewById(rootView, id);
            if (tvBad == null) {
                break missingId;
            }

            id = R.id.tvGood;
            TextView tvGood = ViewBindings.findChildViewById(rootView, id);
            if (tvGood == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root passed to bind() must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new DialogUserFeedbackBinding((ConstraintLayout) rootView, ivBad, ivClose, ivGood,
                    llFeedbackBad, llFeedbackGood, tvBad, tvGood, tvTitle);
        }
        // Only reached after a break. The resource name of id turns the failure into a message
        // that names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
