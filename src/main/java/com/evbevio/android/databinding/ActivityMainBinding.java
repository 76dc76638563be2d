/*
 * Gives typed access to the activity_main layout: a LinearLayout root holding a FrameLayout, two
 * ImageViews and five TextViews. inflate creates the view tree detached from any parent, attaches
 * it only when asked, and then calls bind. bind resolves the eight children and stops at the first
 * one that is absent; when all are present, it builds the binding through the private constructor,
 * and every reference is final from then on.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Root view, returned by getRoot; bind casts the given view to LinearLayout, so any other root
     * type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up under R.id.frame_layout; each field name here is the camelCase form of its ID, so
     * renaming an ID in the layout renames the field.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView ivAgentTabBeta;

    @NonNull
    public final ImageView ivAgentTabBetaUnSelect;

    @NonNull
    public final TextView mainAgent;

    @NonNull
    public final TextView mainHome;

    @NonNull
    public final TextView mainOne;

    @NonNull
    public final TextView mainTwo;

    @NonNull
    public final TextView mainUser;

    /**
     * Stores the eight children in the order bind found them; it checks nothing itself and relies
     * on bind to have rejected any null.
     */
    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
            @NonNull ImageView ivAgentTabBeta, @NonNull ImageView ivAgentTabBetaUnSelect,
            @NonNull TextView mainAgent, @NonNull TextView mainHome, @NonNull TextView mainOne,
            @NonNull TextView mainTwo, @NonNull TextView mainUser) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.ivAgentTabBeta = ivAgentTabBeta;
        this.ivAgentTabBetaUnSelect = ivAgentTabBetaUnSelect;
        this.mainAgent = mainAgent;
        this.mainHome = mainHome;
        this.mainOne = mainOne;
        this.mainTwo = mainTwo;
        this.mainUser = mainUser;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent and no attaching, so the root has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root; the parent,
        // if given, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // A true attachToParent needs a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // If both main_one and main_user are absent, the break at main_one fires first, so id
        // still holds R.id.main_one and only that name is reported.
        missingId:
        {
            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.ivAgentTabBeta;
            ImageView ivAgentTabBeta = ViewBindings.findChildViewById(rootView, id);
            if (ivAgentTabBeta == null) {
                break missingId;
            }

            id = R.id.ivAgentTabBetaUnSelect;
            ImageView ivAgentTabBetaUnSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivAgentTabBetaUnSelect == null) {
                break missingId;
            }

            id = R.id.main_agent;
            TextView mainAgent = ViewBindings.findChildViewById(rootView, id);
            if (mainAgent == null) {
                break missingId;
            }

            id = R.id.main_home;
            TextView mainHome = ViewBindings.findChildViewById(rootView, id);
            if (mainHome == null) {
                break missingId;
            }

            id = R.id.main_one;
            TextView mainOne = ViewBindings.findChildViewById(rootView, id);
            if (mainOne == null) {
                break missingId;
            }

            id = R.id.main_two;
            TextView mainTwo = ViewBindings.findChildViewById(rootView, id);
            if (mainTwo == null) {
                break missingId;
            }

            id = R.id.main_user;
            TextView mainUser = ViewBindings.findChildViewById(rootView, id);
            if (mainUser == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the LinearLayout cast happens after
            // the lookups, so a missing child is reported ahead of a wrong root type.
            return new ActivityMainBinding((LinearLayout) rootView, frameLayout, ivAgentTabBeta,
                    ivAgentTabBetaUnSelect, mainAgent, mainHome, mainOne, mainTwo, mainUser);
        }
        // Converts the failing ID to its resource name for the message; the number alone would not
        // show which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
