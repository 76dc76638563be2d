/*
 * Represents one user chat input of text plus attached images as an agent message of the
 * user-input item type.
 */
package com.evbevio.xingliu.data.bean.agentmessage.userinput

import com.evbevio.xingliu.data.bean.agentmessage.AgentMessage
import com.evbevio.xingliu.data.bean.agentmessage.ChatRecordAllStreamEntity
import java.util.UUID

/**
 * The default view id comes from the hash of a fresh random UUID, widened from Int to Long.
 */
data class ChatStreamInputEntity(
    var input: String,
    var images: List<ChatRecordAllStreamEntity.Image>,
    override val itemViewId: Long = UUID.randomUUID().hashCode().toLong(),
    override val itemType: Int = AgentMessage.USER_INPUT,
) : AgentMessage
