/*
 * Models one chat record whose content stays an unparsed Gson JsonElement, so each caller decides
 * how to read it.
 */
package com.evbevio.xingliu.data.bean.agentmessage

import com.google.gson.JsonElement

data class ChatRecordAllStreamEntity(
    val id: String?,
    val timestamp: String?,
    val type: String?,
    val text: String?,
    val image_list: List<Image?>?,
    val name: String?,
    val content: JsonElement?
) {
    data class Image(
        val type: String? = null,
        val image_url: String? = null,
        val image_marked_url: String? = null,
        val mask_url: String? = null
    ) {
        /**
         * True when mask_url is neither null nor empty, so a whitespace-only URL still counts as a
         * mask.
         */
        fun isMaskImage(): Boolean {
            return !mask_url.isNullOrEmpty()
        }
    }

    companion object {
        /**
         * Values compared against type to tell assistant records from user ones.
         */
        const val TYPE_ASSISTANT = "assistant"
        const val TYPE_USER = "user"
    }
}
