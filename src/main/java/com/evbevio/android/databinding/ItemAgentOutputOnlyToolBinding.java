/*
 * Declares the typed binding for the item_agent_output_only_tool layout. It holds an
 * AgentOutputBaseEntity and an IAgentOutputOnlyTool as bindable variables and leaves their setters
 * to a subclass. Each static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with that layout id and casts the result. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent().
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
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.IAgentOutputOnlyTool;

public abstract class ItemAgentOutputOnlyToolBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected AgentOutputBaseEntity mAgentOutputBaseEntity;
    /**
     * Source of the tool name, icon and loading flag; it is changed through the abstract
     * setAgentOutputOnlyTool.
     */
    @Bindable
    protected IAgentOutputOnlyTool mAgentOutputOnlyTool;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; this class declares
     * no view fields of its own.
     */
    protected ItemAgentOutputOnlyToolBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
    public abstract void setAgentOutputBaseEntity(@Nullable AgentOutputBaseEntity agentOutputBaseEntity);

    public AgentOutputBaseEntity getAgentOutputBaseEntity() {
        return mAgentOutputBaseEntity;
    }
    public abstract void setAgentOutputOnlyTool(@Nullable IAgentOutputOnlyTool agentOutputOnlyTool);

    public IAgentOutputOnlyTool getAgentOutputOnlyTool() {
        return mAgentOutputOnlyTool;
    }
    @NonNull
    public static ItemAgentOutputOnlyToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_agent_output_only_tool, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ItemAgentOutputOnlyToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemAgentOutputOnlyToolBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_agent_output_only_tool, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAgentOutputOnlyToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_agent_output_only_tool, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ItemAgentOutputOnlyToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, for callers that add the view themselves.
        return (ItemAgentOutputOnlyToolBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_agent_output_only_tool, null, false, component);
    }
    @NonNull
    public static ItemAgentOutputOnlyToolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ItemAgentOutputOnlyToolBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so that the matching binding is chosen; the cast succeeds only
        // when view is the root of that layout.
        return (ItemAgentOutputOnlyToolBinding)bind(component, view, R.layout.item_agent_output_only_tool);
    }
}
