package com.evbevio.xingliu.data.bean.agentmessage.agentoutput

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import com.evbevio.xingliu.data.R
import com.evbevio.xingliu.data.bean.agentmessage.AgentMessage
import com.evbevio.xingliu.framework.GlobalApplication

/**
 * 通用工具
 */
class AgentCommonToolEntity(
    agentTaskId: String? = null,
    override val toolName: String,
    override val itemType: Int = AgentMessage.AGENT_ONLY_TOOL,
    override val agentCardIsLoading: ObservableBoolean = ObservableBoolean(false),
    override val toolIcon: Drawable? =
        ContextCompat.getDrawable(GlobalApplication.application, R.mipmap.ic_agent_output_tool)
) : AgentOutputBaseEntity(
    agentTaskId
), IAgentOutputOnlyTool
