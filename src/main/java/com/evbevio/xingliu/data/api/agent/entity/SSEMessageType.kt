/*
 * Contract for SSE payloads: each message must expose its task ID as a string.
 */
package com.evbevio.xingliu.data.api.agent.entity

interface SSEMessageType {
    val taskId: String
}
