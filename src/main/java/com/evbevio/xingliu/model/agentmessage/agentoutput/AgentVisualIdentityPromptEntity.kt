package com.evbevio.xingliu.model.agentmessage.agentoutput

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean

import com.evbevio.android.R
import com.evbevio.xingliu.framework.GlobalApplication

/**
 * @description PromptGen-图片提示词生成
 */
class AgentVisualIdentityPromptEntity(
    agentTaskId: String?,
    override val itemType: Int = 8,
    override val agentCardIsLoading: ObservableBoolean = ObservableBoolean(false),
    override val toolName: String = GlobalApplication.application.getString(R.string.agent_tool_visual_identity_prompt),
    override val toolIcon: Drawable? = ContextCompat.getDrawable(GlobalApplication.application,R.mipmap.ic_agent_output_tool)
) : AgentOutputBaseEntity(agentTaskId), IAgentOutputOnlyTool
