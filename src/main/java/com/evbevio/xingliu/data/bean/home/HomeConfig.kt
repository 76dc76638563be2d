/*
 * Models the home screen configuration: shortcut button groups tagged by platform, search hint
 * keywords, collection categories and agent prompt suggestions, with each item carrying its own
 * rank string.
 */
package com.evbevio.xingliu.data.bean.home

/**
 * Any of the four lists may be null, so readers have to handle null as well as empty.
 */
data class HomeConfig(
    val kingKong: List<KingKongList>?,
    val searchGuidance: List<HomeSearchGuidance>?,
    val category: List<HomeCategory>?,
    val agentGuidance: List<HomeAgentGuidance>?,
) {

    data class KingKongList(
        val buttons: List<KingKong>?,
        val platform: String
    )

    data class KingKong(
        val buttonName: String,
        val route: String,
        val rank: String,
        val iconUrl: String,
        val version: String
    )

    data class HomeSearchGuidance(val rank: String, val keyword: String)
    data class HomeCategory(val collectionType: Int, val category: String)
    data class HomeAgentGuidance(
        val search: String,
        val imageUrl: String?,
        val rank: String,
        val prompt: String
    ) {
        /**
         * True only when search is exactly the string "1"; any other value reads as false,
         * including "true" or " 1".
         */
        val isSearch get() = search == "1"
    }

    companion object {
        const val PLATFORM_ANDROID = "Android"
        const val KING_KONG_AGENT_BTN_NAME = "Agent"
    }
}
