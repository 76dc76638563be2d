package com.evbevio.xingliu.data.event

import com.evbevio.xingliu.data.bean.AgentImageEntity

/**
 * 图片转发到对话
 */
data class SendImageToAgentChatEvent(val imageList: List<AgentImageEntity>) : BaseEvent
