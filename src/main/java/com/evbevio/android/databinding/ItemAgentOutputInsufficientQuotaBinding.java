/*
 * Declares the binding for the insufficient quota item layout: a button card, two text views, one
 * bindable entity, and static helpers that inflate or bind the layout. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component, and the overloads that
 * take one are deprecated. The entity setter is abstract, so a subclass decides how the entity
 * reaches the views.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentInsufficientQuotaEntity;

public abstract class ItemAgentOutputInsufficientQuotaBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView agentInsufficientQuotaBtn;
    @NonNull
    public final android.widget.TextView agentInsufficientQuotaDesc;
    @NonNull
    public final android.widget.TextView agentInsufficientQuotaTitle;
    /**
     * Returned by the getter; a subclass's setter is expected to assign it.
     */
    @Bindable
    protected AgentInsufficientQuotaEntity mAgentInsufficientQuotaEntity;

    /**
     * The view references are handed in by a subclass after it maps the layout's views;
     * _localFieldCount sizes the observation slots.
     */
    protected ItemAgentOutputInsufficientQuotaBinding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.cardview.widget.CardView agentInsufficientQuotaBtn,
        android.widget.TextView agentInsufficientQuotaDesc,
        android.widget.TextView agentInsufficientQuotaTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agentInsufficientQuotaBtn = agentInsufficientQuotaBtn;
        this.agentInsufficientQuotaDesc = agentInsufficientQuotaDesc;
        this.agentInsufficientQuotaTitle = agentInsufficientQuotaTitle;
    }

    public abstract void setAgentInsufficientQuotaEntity(
        @Nullable AgentInsufficientQuotaEntity agentInsufficientQuotaEntity);

    @Nullable
    public AgentInsufficientQuotaEntity getAgentInsufficientQuotaEntity() {
        return mAgentInsufficientQuotaEntity;
    }

    /**
     * With attachToRoot true, the inflated view is added to root; root may be null.
     */
    @NonNull
    public static ItemAgentOutputInsufficientQuotaBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAgentOutputInsufficientQuotaBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<ItemAgentOutputInsufficientQuotaBinding>inflateInternal(inflater,
            R.layout.item_agent_output_insufficient_quota, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAgentOutputInsufficientQuotaBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAgentOutputInsufficientQuotaBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is not attached to any parent, since root is null and attachToRoot is false.
        return ViewDataBinding.<ItemAgentOutputInsufficientQuotaBinding>inflateInternal(inflater,
            R.layout.item_agent_output_insufficient_quota, null, false, component);
    }

    @NonNull
    public static ItemAgentOutputInsufficientQuotaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAgentOutputInsufficientQuotaBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds a view that is already inflated from this layout, instead of inflating a new one.
        return (ItemAgentOutputInsufficientQuotaBinding)bind(component, view, R.layout.item_agent_output_insufficient_quota);
    }
}
