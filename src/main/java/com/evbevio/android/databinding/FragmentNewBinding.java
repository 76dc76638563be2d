/*
 * Holds the views of the fragment_new layout: a root LinearLayout, four plain TextViews, a
 * RecyclerView, an RLinearLayout, a second LinearLayout, two RTextViews and one more TextView. The
 * inflate methods build the view tree from the layout and pass it to bind, and bind may also be
 * given a view that was inflated elsewhere. bind looks up the ten children one by one in a fixed
 * order and either returns a complete binding or throws on the first id it cannot find. Every
 * field is final and assigned once in the private constructor, so callers get a fixed set of
 * non-null views.
 */
package com.evbevio.android.databinding;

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

import com.evbevio.android.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class FragmentNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView newNull1;

    @NonNull
    public final TextView newNull2;

    @NonNull
    public final TextView newNull3;

    @NonNull
    public final TextView newNull4;

    @NonNull
    public final RecyclerView newRecycler;

    @NonNull
    public final RLinearLayout newShowLayout;

    /**
     * A LinearLayout inside the tree, separate from rootView, which is the tree's own root.
     */
    @NonNull
    public final LinearLayout nullLayout;

    @NonNull
    public final RTextView tvLeftPower;

    @NonNull
    public final TextView tvPromptDraft;

    @NonNull
    public final RTextView tvVipAccelerate;

    /**
     * Reached only from bind once all ten lookups have succeeded, so no argument can be null.
     */
    private FragmentNewBinding(@NonNull LinearLayout rootView, @NonNull TextView newNull1,
                               @NonNull TextView newNull2, @NonNull TextView newNull3,
                               @NonNull TextView newNull4, @NonNull RecyclerView newRecycler,
                               @NonNull RLinearLayout newShowLayout, @NonNull LinearLayout nullLayout,
                               @NonNull RTextView tvLeftPower, @NonNull TextView tvPromptDraft,
                               @NonNull RTextView tvVipAccelerate) {
        this.rootView = rootView;
        this.newNull1 = newNull1;
        this.newNull2 = newNull2;
        this.newNull3 = newNull3;
        this.newNull4 = newNull4;
        this.newRecycler = newRecycler;
        this.newShowLayout = newShowLayout;
        this.nullLayout = nullLayout;
        this.tvLeftPower = tvLeftPower;
        this.tvPromptDraft = tvPromptDraft;
        this.tvVipAccelerate = tvVipAccelerate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets default layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to shape the layout params; attachToParent is handled
        // separately below so the binding is built the same way in both cases.
        View root = inflater.inflate(R.layout.fragment_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The lookups below run in constructor-argument order. For example, if new_null_3 is
        // absent, the first two lookups succeed, the third returns null, and the break skips the
        // remaining seven with id holding R.id.new_null_3.
        missingId:
        {
            id = R.id.new_null_1;
            TextView newNull1 = ViewBindings.findChildViewById(rootView, id);
            if (newNull1 == null) {
                break missingId;
            }

            id = R.id.new_null_2;
            TextView newNull2 = ViewBindings.findChildViewById(rootView, id);
            if (newNull2 == null) {
                break missingId;
            }

            id = R.id.new_null_3;
            TextView newNull3 = ViewBindings.findChildViewById(rootView, id);
            if (newNull3 == null) {
                break missingId;
            }

            id = R.id.new_null_4;
            TextView newNull4 = ViewBindings.findChildViewById(rootView, id);
            if (newNull4 == null) {
                break missingId;
            }

            id = R.id.new_recycler;
            RecyclerView newRecycler = ViewBindings.findChildViewById(rootView, id);
            if (newRecycler == null) {
                break missingId;
            }

            id = R.id.new_show_layout;
            // findChildViewById is generic, so the cast to RLinearLayout happens at this
            // assignment, and a view of another class under this id throws ClassCastException
            // rather than returning null.
            RLinearLayout newShowLayout = ViewBindings.findChildViewById(rootView, id);
            if (newShowLayout == null) {
                break missingId;
            }

            id = R.id.null_layout;
            LinearLayout nullLayout = ViewBindings.findChildViewById(rootView, id);
            if (nullLayout == null) {
                break missingId;
            }

            id = R.id.tv_left_power;
            // As with newShowLayout, the view found under this id must be an RTextView, or the
            // assignment throws.
            RTextView tvLeftPower = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftPower == null) {
                break missingId;
            }

            id = R.id.tvPromptDraft;
            TextView tvPromptDraft = ViewBindings.findChildViewById(rootView, id);
            if (tvPromptDraft == null) {
                break missingId;
            }

            id = R.id.tv_vip_accelerate;
            RTextView tvVipAccelerate = ViewBindings.findChildViewById(rootView, id);
            if (tvVipAccelerate == null) {
                break missingId;
            }

            // Reached only when all ten views were found; the cast requires rootView to be a
            // LinearLayout.
            return new FragmentNewBinding((LinearLayout) rootView, newNull1, newNull2, newNull3,
                    newNull4, newRecycler, newShowLayout, nullLayout, tvLeftPower, tvPromptDraft,
                    tvVipAccelerate);
        }
        // id still holds the last id tried, so the message names exactly the view that stopped the
        // sequence.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
