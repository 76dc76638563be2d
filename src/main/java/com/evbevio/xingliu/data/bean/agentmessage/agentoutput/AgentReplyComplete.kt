package com.evbevio.xingliu.data.bean.agentmessage.agentoutput

import com.evbevio.xingliu.data.bean.agentmessage.AgentMessage

/**
 * 作为结尾提示回复完成
 */
class AgentReplyComplete(
    override val itemType: Int = AgentMessage.REPLY_COMPLETE
) : AgentOutputBaseEntity(null)
