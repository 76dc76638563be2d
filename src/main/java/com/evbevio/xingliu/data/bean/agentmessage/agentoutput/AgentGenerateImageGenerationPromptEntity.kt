/*
 * Represents a tool-only row for the prompt-generation step, shown with a tool name and icon
 * instead of the full card styling.
 */
package com.evbevio.xingliu.data.bean.agentmessage.agentoutput

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean

import com.evbevio.xingliu.data.R
import com.evbevio.xingliu.data.bean.agentmessage.AgentMessage
import com.evbevio.xingliu.framework.GlobalApplication

/**
 * agentTaskId has no default here, so every caller must pass it, even if null. agentCardIsLoading
 * is the only observable state.
 */
class AgentGenerateImageGenerationPromptEntity(
    agentTaskId: String?,
    override val itemType: Int = AgentMessage.AGENT_ONLY_TOOL,
    override val agentCardIsLoading: ObservableBoolean = ObservableBoolean(false),
    override val toolName: String =  GlobalApplication.application.getString(R.string.generation_prompt),
    override val toolIcon: Drawable? =  ContextCompat.getDrawable(GlobalApplication.application, R.mipmap.ic_agent_output_tool),
) : AgentOutputBaseEntity(agentTaskId), IAgentOutputOnlyTool {

}
