/*
 * Holds thread records and a hasMore flag; the list, each entry and every field may be null.
 */
package com.evbevio.xingliu.model

data class AgentChatHistoryListEntity(
    val data: List<Data?>?,
    val hasMore: Boolean?
) {
    data class Data(
        val threadId: String?,
        val threadIdType: Int?,
        val title: String?,
        val userId: Int?,
        val projectId: String?,
        val shareCode: String?
    )
}
