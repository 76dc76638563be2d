/*
 * Binds the activity_return_img_list layout to an object holding its root LinearLayout, a
 * RecyclerView and a SwipeRefreshLayout. Either inflate method creates the view tree and then
 * hands it to bind, and bind can also be called directly on an existing view. bind finds the two
 * children by id in a fixed order and stops at the first one that is missing. The views are stored
 * in final fields, so the binding stays tied to one view tree.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;

public final class ActivityReturnImgListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerImages;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Only bind calls this, after both lookups have succeeded, so the non-null annotations hold.
     */
    private ActivityReturnImgListBinding(@NonNull LinearLayout rootView,
                                         @NonNull RecyclerView recyclerImages,
                                         @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.recyclerImages = recyclerImages;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReturnImgListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment, so no container-specific layout
        // params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReturnImgListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent lets the inflater create fitting layout params, while the false flag
        // leaves attaching to the addView call below.
        View root = inflater.inflate(R.layout.activity_return_img_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReturnImgListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each failed lookup jumps past the return to the code after this block, with id still set
        // to the view that was not found.
        missingId:
        {
            id = R.id.recycler_images;
            RecyclerView recyclerImages = ViewBindings.findChildViewById(rootView, id);
            if (recyclerImages == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // A rootView that is not a LinearLayout causes a ClassCastException here.
            return new ActivityReturnImgListBinding((LinearLayout) rootView, recyclerImages,
                    swipeRefreshLayout);
        }
        // Turns the numeric id into its resource name; for example, a missing recycler view is
        // reported as the name of R.id.recycler_images.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
