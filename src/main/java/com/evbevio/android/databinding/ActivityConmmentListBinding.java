/*
 * Wraps the activity_conmment_list layout in an object that holds its root LinearLayout, one
 * RecyclerView and one SwipeRefreshLayout. Callers either inflate the layout with one of the two
 * inflate methods or pass an already inflated view to bind. Both paths end in bind, which finds
 * each child by id and builds the instance. The fields are final and set once, so a binding always
 * refers to the views it was created with.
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

public final class ActivityConmmentListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerImages;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Private so that bind is the only way to create an instance, which means every field is
     * non-null once constructed.
     */
    private ActivityConmmentListBinding(@NonNull LinearLayout rootView,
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
    public static ActivityConmmentListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is not attached
        // to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConmmentListBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that match it;
        // attaching is done by hand below, which is why false is passed here.
        View root = inflater.inflate(R.layout.activity_conmment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConmmentListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Breaking out of this block means the view whose id was stored last is missing; the
        // success path returns from inside the block.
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

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new ActivityConmmentListBinding((LinearLayout) rootView, recyclerImages,
                    swipeRefreshLayout);
        }
        // If the swipeRefreshLayout lookup returns null, id still holds R.id.swipeRefreshLayout,
        // so that resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
