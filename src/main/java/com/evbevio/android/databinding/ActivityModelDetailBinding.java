/*
 * Typed references to the twenty child views of the activity_model_detail layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind. bind walks the IDs in a fixed order, wraps
 * the titleTools include in a LibTitleLayoutBinding, and builds the binding only when every lookup
 * succeeds; otherwise it throws, naming the first absent ID. The result holds nothing but these
 * final references, so no lookup is repeated after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evbevio.android.R;
import com.evbevio.xingliu.view.LibIndicatorView;
import com.evbevio.xingliu.view.viewer.PreviewAvailableViewPager;
import com.ruffian.library.widget.RTextView;

public final class ActivityModelDetailBinding implements ViewBinding {
    /**
     * Root view returned by getRoot; bind casts the given view to ConstraintLayout, so a
     * differently typed root fails with ClassCastException after the lookups.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bottomTools;

    @NonNull
    public final LinearLayout imageJumpLayout;

    /**
     * The layout mixes snake_case IDs such as image_jump_text with camelCase ones such as
     * imageJumpLayout. Both map to camelCase fields, so renaming either kind of ID in the layout
     * renames the field and breaks callers.
     */
    @NonNull
    public final TextView imageJumpText;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final LibIndicatorView libIndicatorView;

    @NonNull
    public final LinearLayout llCollectBtn;

    @NonNull
    public final LinearLayout llCommentBtn;

    @NonNull
    public final LinearLayout llJumpModelDescDetail;

    /**
     * Keeps its leading m because the field name comes straight from the ID mAppBarLayout.
     */
    @NonNull
    public final AppBarLayout mAppBarLayout;

    @NonNull
    public final TextView modelDesc;

    @NonNull
    public final TextView modelRunCount;

    @NonNull
    public final TextView modelTitle;

    @NonNull
    public final RTextView modelType;

    @NonNull
    public final RecyclerView rvModelVersionTabs;

    /**
     * Held as the include's own binding, so its children are reached through titleTools' fields
     * rather than through a raw View.
     */
    @NonNull
    public final LibTitleLayoutBinding titleTools;

    @NonNull
    public final TabLayout tlTabs;

    @NonNull
    public final TextView vipCount;

    @NonNull
    public final ViewPager2 vpCommunity;

    /**
     * Declared with its concrete class, so bind's lookup must find exactly this type under
     * R.id.vpImageList; a view of another class there fails the generic assignment at runtime with
     * ClassCastException.
     */
    @NonNull
    public final PreviewAvailableViewPager vpImageList;

    /**
     * Takes the twenty children in the same order bind finds them; it only stores them and
     * performs no checks of its own.
     */
    private ActivityModelDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout bottomTools, @NonNull LinearLayout imageJumpLayout,
            @NonNull TextView imageJumpText, @NonNull ImageView ivCollect,
            @NonNull ImageView ivCover, @NonNull LibIndicatorView libIndicatorView,
            @NonNull LinearLayout llCollectBtn, @NonNull LinearLayout llCommentBtn,
            @NonNull LinearLayout llJumpModelDescDetail, @NonNull AppBarLayout mAppBarLayout,
            @NonNull TextView modelDesc, @NonNull TextView modelRunCount,
            @NonNull TextView modelTitle, @NonNull RTextView modelType,
            @NonNull RecyclerView rvModelVersionTabs, @NonNull LibTitleLayoutBinding titleTools,
            @NonNull TabLayout tlTabs, @NonNull TextView vipCount, @NonNull ViewPager2 vpCommunity,
            @NonNull PreviewAvailableViewPager vpImageList) {
        this.rootView = rootView;
        this.bottomTools = bottomTools;
        this.imageJumpLayout = imageJumpLayout;
        this.imageJumpText = imageJumpText;
        this.ivCollect = ivCollect;
        this.ivCover = ivCover;
        this.libIndicatorView = libIndicatorView;
        this.llCollectBtn = llCollectBtn;
        this.llCommentBtn = llCommentBtn;
        this.llJumpModelDescDetail = llJumpModelDescDetail;
        this.mAppBarLayout = mAppBarLayout;
        this.modelDesc = modelDesc;
        this.modelRunCount = modelRunCount;
        this.modelTitle = modelTitle;
        this.modelType = modelType;
        this.rvModelVersionTabs = rvModelVersionTabs;
        this.titleTools = titleTools;
        this.tlTabs = tlTabs;
        this.vipCount = vipCount;
        this.vpCommunity = vpCommunity;
        this.vpImageList = vpImageList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModelDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModelDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout's own root, not the
        // parent; the parent only lends layout params.
        View root = inflater.inflate(R.layout.activity_model_detail, parent, false);
        // Attaching needs a non-null parent; a null parent with attachToParent true makes addView
        // throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModelDetailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // Labelled block: a break leaves id set to the failed lookup. For example, if
        // imageJumpLayout and vipCount are both missing, the break at imageJumpLayout fires first,
        // and only that name reaches the exception.
        missingId:
        {
            id = R.id.bottomTools;
            FrameLayout bottomTools = ViewBindings.findChildViewById(rootView, id);
            if (bottomTools == null) {
                break missingId;
            }

            id = R.id.imageJumpLayout;
            LinearLayout imageJumpLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageJumpLayout == null) {
                break missingId;
            }

            id = R.id.image_jump_text;
            TextView imageJumpText = ViewBindings.findChildViewById(rootView, id);
            if (imageJumpText == null) {
                break missingId;
            }

            id = R.id.ivCollect;
            ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
            if (ivCollect == null) {
                break missingId;
            }

            id = R.id.ivCover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.libIndicatorView;
            LibIndicatorView libIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (libIndicatorView == null) {
                break missingId;
            }

            id = R.id.llCollectBtn;
            LinearLayout llCollectBtn = ViewBindings.findChildViewById(rootView, id);
            if (llCollectBtn == null) {
                break missingId;
            }

            id = R.id.llCommentBtn;
            LinearLayout llCommentBtn = ViewBindings.findChildViewById(rootView, id);
            if (llCommentBtn == null) {
                break missingId;
            }

            id = R.id.llJumpModelDescDetail;
            LinearLayout llJumpModelDescDetail = ViewBindings.findChildViewById(rootView, id);
            if (llJumpModelDescDetail == null) {
                break missingId;
            }

            id = R.id.mAppBarLayout;
            AppBarLayout mAppBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (mAppBarLayout == null) {
                break missingId;
            }

            id = R.id.modelDesc;
            TextView modelDesc = ViewBindings.findChildViewById(rootView, id);
            if (modelDesc == null) {
                break missingId;
            }

            id = R.id.modelRunCount;
            TextView modelRunCount = ViewBindings.findChildViewById(rootView, id);
            if (modelRunCount == null) {
                break missingId;
            }

            id = R.id.model_title;
            TextView modelTitle = ViewBindings.findChildViewById(rootView, id);
            if (modelTitle == null) {
                break missingId;
            }

            id = R.id.model_type;
            RTextView modelType = ViewBindings.findChildViewById(rootView, id);
            if (modelType == null) {
                break missingId;
            }

            id = R.id.rvModelVersionTabs;
            RecyclerView rvModelVersionTabs = ViewBindings.findChildViewById(rootView, id);
            if (rvModelVersionTabs == null) {
                break missingId;
            }

            id = R.id.titleTools;
            // Found as a plain View because it is an include; the typed wrapper is built on the
            // next step.
            View titleTools = ViewBindings.findChildViewById(rootView, id);
            if (titleTools == null) {
                break missingId;
            }
            // LibTitleLayoutBinding.bind validates the include's own children; any exception it
            // throws is not caught here and escapes from this bind.
            LibTitleLayoutBinding binding_titleTools = LibTitleLayoutBinding.bind(titleTools);

            id = R.id.tlTabs;
            TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
            if (tlTabs == null) {
                break missingId;
            }

            id = R.id.vip_count;
            TextView vipCount = ViewBindings.findChildViewById(rootView, id);
            if (vipCount == null) {
                break missingId;
            }

            id = R.id.vpCommunity;
            ViewPager2 vpCommunity = ViewBindings.findChildViewById(rootView, id);
            if (vpCommunity == null) {
                break missingId;
            }

            id = R.id.vpImageList;
            PreviewAvailableViewPager vpImageList = ViewBindings.findChildViewById(rootView, id);
            if (vpImageList == null) {
                break missingId;
            }

            // Reached only after all twenty lookups succeed; the root cast comes last.
            return new ActivityModelDetailBinding((ConstraintLayout) rootView, bottomTools,
                    imageJumpLayout, imageJumpText, ivCollect, ivCover, libIndicatorView,
                    llCollectBtn, llCommentBtn, llJumpModelDescDetail, mAppBarLayout, modelDesc,
                    modelRunCount, modelTitle, modelType, rvModelVersionTabs, binding_titleTools,
                    tlTabs, vipCount, vpCommunity, vpImageList);
        }
        // getResourceName turns the numeric ID into a readable resource name for the message, so
        // the report names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
