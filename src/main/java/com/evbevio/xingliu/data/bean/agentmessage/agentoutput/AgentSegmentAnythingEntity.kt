/*
 * Represents a tool-only output entry for smart segmentation. It uses the AGENT_ONLY_TOOL item
 * type and an observable loading flag that starts false, and it reads its tool name and icon from
 * application resources at construction.
 */
package com.evbevio.xingliu.data.bean.agentmessage.agentoutput

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import com.evbevio.xingliu.data.R
import com.evbevio.xingliu.data.bean.agentmessage.AgentMessage
import com.evbevio.xingliu.framework.GlobalApplication

/**
 * Unlike the other cards, _agentTaskId has no default, so callers must pass it explicitly, even
 * when it is null.
 */
class AgentSegmentAnythingEntity(
    _agentTaskId: String?,
    override val itemType: Int = AgentMessage.AGENT_ONLY_TOOL,
    /**
     * 是否具有加载loading
     */
    override val agentCardIsLoading: ObservableBoolean = ObservableBoolean(false),
    /**
     * 工具名称
     */
    override val toolName: String = GlobalApplication.application.getString(R.string.smart_segmentation),
    /**
     * 工具图标
     */
    override val toolIcon: Drawable? = ContextCompat.getDrawable(
        GlobalApplication.application,
        R.mipmap.ic_agent_output_tool
    )
) : AgentOutputBaseEntity(_agentTaskId), IAgentOutputOnlyTool
