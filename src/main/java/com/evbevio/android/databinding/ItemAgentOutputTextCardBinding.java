/*
 * Declares the binding API for the item_agent_output_text_card layout. It has an included
 * card-title binding and four bindable variables (a base entity, a card, a markdown source and a
 * links source), which an implementing class stores and binds through the abstract setters. Static
 * inflate and bind methods create or attach an instance for that layout, using DataBindingUtil's
 * default component unless one is given.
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
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentOutputBaseEntity;
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentLinks;
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputCard;
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputMarkdown;

public abstract class ItemAgentOutputTextCardBinding extends ViewDataBinding {
    /**
     * Child binding for the included title layout; it is passed in by the constructor and fixed
     * for this binding's lifetime.
     */
    @NonNull
    public final ItemAgentOutputCardTitleBinding agentOutputCardTitle;

    /**
     * The getters below return these fields directly, so they reflect whatever an implementation's
     * setter last stored.
     */
    @Bindable
    protected AgentOutputBaseEntity mAgentOutputBaseEntity;

    @Bindable
    protected IAgentOutputCard mAgentOutputCard;

    @Bindable
    protected IAgentOutputMarkdown mAgentOutputMarkdown;

    @Bindable
    protected IAgentLinks mAgentLinksCard;

    /**
     * _localFieldCount is the number of observable slots the implementation will register for
     * change tracking.
     */
    protected ItemAgentOutputTextCardBinding(Object _bindingComponent, View _root,
         int _localFieldCount
            , ItemAgentOutputCardTitleBinding agentOutputCardTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agentOutputCardTitle = agentOutputCardTitle;
    }

    /**
     * Abstract: each implementation decides how the value is stored and which views rebind when it
     * changes.
     */
    public abstract void setAgentOutputBaseEntity(@Nullable AgentOutputBaseEntity agentOutputBaseEntity);

    @Nullable
    public AgentOutputBaseEntity getAgentOutputBaseEntity() {
        return mAgentOutputBaseEntity;
    }

    public abstract void setAgentOutputCard(@Nullable IAgentOutputCard agentOutputCard);

    @Nullable
    public IAgentOutputCard getAgentOutputCard() {
        return mAgentOutputCard;
    }

    public abstract void setAgentOutputMarkdown(@Nullable IAgentOutputMarkdown agentOutputMarkdown);

    @Nullable
    public IAgentOutputMarkdown getAgentOutputMarkdown() {
        return mAgentOutputMarkdown;
    }

    public abstract void setAgentLinksCard(@Nullable IAgentLinks agentLinksCard);

    @Nullable
    public IAgentLinks getAgentLinksCard() {
        return mAgentLinksCard;
    }

    @NonNull
    public static ItemAgentOutputTextCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAgentOutputTextCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_agent_output_text_card and returns its binding typed as this class.
        return ViewDataBinding.<ItemAgentOutputTextCardBinding>inflateInternal(inflater, R.layout.item_agent_output_text_card, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAgentOutputTextCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAgentOutputTextCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the view is created detached, without parent layout
        // parameters.
        return ViewDataBinding.<ItemAgentOutputTextCardBinding>inflateInternal(inflater, R.layout.item_agent_output_text_card, null, false, component);
    }
    @NonNull
    public static ItemAgentOutputTextCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAgentOutputTextCardBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAgentOutputTextCardBinding)bind(component, view, R.layout.item_agent_output_text_card);
    }
}
