/*
 * Wraps the activity_login_traffic layout, whose binding exposes only its FrameLayout root and no
 * child views, so bind does no lookups and has no missing ID to report.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbevio.android.R;

public final class ActivityLoginTrafficBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ActivityLoginTrafficBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginTrafficBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginTrafficBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand so that root stays the layout's own view;
        // attachToParent with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_login_traffic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginTrafficBinding bind(@NonNull View rootView) {
        // With no children to look up, this explicit null check is the only validation; the cast
        // below then requires the root to be a FrameLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityLoginTrafficBinding((FrameLayout) rootView);
    }
}
