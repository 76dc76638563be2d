/*
 * Knowledge base retrieval states: Start, then Complete carrying the result as Markdown text.
 */
package com.evbevio.xingliu.data.api.agent.entity

/**
 * AI知识库检索的数据展示
 */
sealed interface KnowledgeStage {
    data object Start: KnowledgeStage

    data class Complete(
        val markdownContent: String
    ): KnowledgeStage

}
