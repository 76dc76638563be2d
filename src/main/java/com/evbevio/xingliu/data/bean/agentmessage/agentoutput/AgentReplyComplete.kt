package com.evbevio.xingliu.data.bean.agentmessage.agentoutput

/**
 * 作为结尾提示回复完成
 */
class AgentReplyComplete(
    override val itemType: Int = 10086
) : AgentOutputBaseEntity(null)
