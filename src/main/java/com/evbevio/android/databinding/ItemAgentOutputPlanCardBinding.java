/*
 * Declares the typed binding for the item_agent_output_plan_card layout. It exposes the plan view,
 * an included card-title binding and a FrameLayout container as public final fields. It holds one
 * bindable AgentPlanEntity whose setter is left to a subclass. The static inflate and bind
 * overloads resolve through ViewDataBinding with that layout id and use
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentPlanEntity;

public abstract class ItemAgentOutputPlanCardBinding extends ViewDataBinding {
    @NonNull
    public final com.evbevio.xingliu.view.agent.AgentCardPlanView agentCardPlanScheduleView;
    /**
     * A nested binding object for an included layout rather than a plain view; the title's own
     * views are reached through it.
     */
    @NonNull
    public final com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding agentOutputCardTitle;
    @NonNull
    public final android.widget.FrameLayout flAgentPlanScheduleContent;

    // variables
    @Bindable
    protected AgentPlanEntity mAgentPlanEntity;

    /**
     * The three view references are assigned once here, and because the fields are final they
     * cannot be swapped later.
     */
    protected ItemAgentOutputPlanCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evbevio.xingliu.view.agent.AgentCardPlanView agentCardPlanScheduleView
        , com.evbevio.android.databinding.ItemAgentOutputCardTitleBinding agentOutputCardTitle
        , android.widget.FrameLayout flAgentPlanScheduleContent
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.agentCardPlanScheduleView = agentCardPlanScheduleView;
        this.agentOutputCardTitle = agentOutputCardTitle;
        this.flAgentPlanScheduleContent = flAgentPlanScheduleContent;
    }
    public abstract void setAgentPlanEntity(@Nullable AgentPlanEntity agentPlanEntity);

    /**
     * Returns mAgentPlanEntity directly, so it reflects whatever an implementation of
     * setAgentPlanEntity stored there.
     */
    public AgentPlanEntity getAgentPlanEntity() {
        return mAgentPlanEntity;
    }
    @NonNull
    public static ItemAgentOutputPlanCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_agent_output_plan_card, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ItemAgentOutputPlanCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemAgentOutputPlanCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_agent_output_plan_card, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAgentOutputPlanCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_agent_output_plan_card, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ItemAgentOutputPlanCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, for callers that add the view themselves.
        return (ItemAgentOutputPlanCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_agent_output_plan_card, null, false, component);
    }
    @NonNull
    public static ItemAgentOutputPlanCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ItemAgentOutputPlanCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding; the cast succeeds only when view is the root of that
        // layout.
        return (ItemAgentOutputPlanCardBinding)bind(component, view, R.layout.item_agent_output_plan_card);
    }
}
