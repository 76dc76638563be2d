/*
 * Declares the typed fields of the activity_model_version_detail layout on top of the data-binding
 * runtime rather than plain view binding. Every factory method here ends in ViewDataBinding: the
 * inflate overloads call inflateInternal with this layout ID, and bind calls the runtime's bind,
 * with each result typed as this class. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the ones that take a component are deprecated.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RTextView;

/**
 * Abstract with a protected constructor, so callers obtain instances through the factory methods
 * below; getRoot comes from ViewDataBinding.
 */
public abstract class ActivityModelVersionDetailBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView ivModelVersionCover;

    @NonNull
    public final TextView modelNum;

    @NonNull
    public final RTextView modelType;

    /**
     * Nested binding for the included title layout, so its children are reached through this
     * field's own references.
     */
    @NonNull
    public final TitleLayoutBinding titleLayout;

    @NonNull
    public final TextView tvModelDesc;

    @NonNull
    public final TextView tvModelName;

    @NonNull
    public final TextView tvModelVersionName;

    /**
     * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged; the view
     * fields are assigned only after super returns.
     */
    protected ActivityModelVersionDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RoundedImageView ivModelVersionCover, TextView modelNum,
            RTextView modelType, TitleLayoutBinding titleLayout, TextView tvModelDesc,
            TextView tvModelName, TextView tvModelVersionName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivModelVersionCover = ivModelVersionCover;
        this.modelNum = modelNum;
        this.modelType = modelType;
        this.titleLayout = titleLayout;
        this.tvModelDesc = tvModelDesc;
        this.tvModelName = tvModelName;
        this.tvModelVersionName = tvModelVersionName;
    }

    @NonNull
    public static ActivityModelVersionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplies the default binding component and defers to the deprecated four-argument form.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityModelVersionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Unlike the view-binding classes, attaching is not done by hand here; attachToParent is
        // handed to the runtime together with the layout ID.
        return ViewDataBinding.<ActivityModelVersionDetailBinding>inflateInternal(inflater, R.layout.activity_model_version_detail, parent, attachToParent, component);
    }

    @NonNull
    public static ActivityModelVersionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityModelVersionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, using the given component.
        return ViewDataBinding.<ActivityModelVersionDetailBinding>inflateInternal(inflater, R.layout.activity_model_version_detail, null, false, component);
    }

    @NonNull
    public static ActivityModelVersionDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityModelVersionDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Asks the runtime to bind view as this layout's root and casts the result to this type.
        return (ActivityModelVersionDetailBinding) bind(component, view, R.layout.activity_model_version_detail);
    }
}
