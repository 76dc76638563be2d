/*
 * Carries a prompt and optional images for a same-style request to the agent; isSearch defaults to
 * false.
 */
package com.evbevio.xingliu.data.event

import com.evbevio.xingliu.data.bean.AgentImageEntity

data class MakeSameStyleByAgentEvent(val prompt: String, val imageList: List<AgentImageEntity.ImagePathEntity>?, val isSearch: Boolean = false)
    :BaseEvent
