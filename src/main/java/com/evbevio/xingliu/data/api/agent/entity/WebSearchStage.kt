/*
 * Web search step state: Complete pairs markdown text with a list of links.
 */
package com.evbevio.xingliu.data.api.agent.entity

sealed interface WebSearchStage {
    data object Start : WebSearchStage

    data class Complete(
        val markdownContent: String,
        val links: List<LinkInfo>
    ) : WebSearchStage

    /**
     * A link's title may be null, but the link itself may not.
     */
    data class LinkInfo(
        val title: String?,
        val link: String
    )
}
