/*
 * Describes a tool-only entry for generating an image-generation prompt, carrying just a tool
 * name, tool icon and loading flag rather than the full card styling of its sibling entities.
 */
package com.evbevio.xingliu.model.agentmessage.agentoutput

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import com.evbevio.android.R
import com.evbevio.xingliu.framework.GlobalApplication

/**
 * Here agentTaskId has no default, so every caller must pass it explicitly, even when it is null.
 */
class AgentGenerateImageGenerationPromptEntity(
    agentTaskId: String?,
    override val itemType: Int = 8,
    override val agentCardIsLoading: ObservableBoolean = ObservableBoolean(false),
    override val toolName: String = GlobalApplication.application.getString(R.string.agent_tool_generate_image_generation_prompt),
    override val toolIcon: Drawable? = ContextCompat.getDrawable(GlobalApplication.application, R.mipmap.ic_agent_output_tool),
) : AgentOutputBaseEntity(agentTaskId), IAgentOutputOnlyTool
