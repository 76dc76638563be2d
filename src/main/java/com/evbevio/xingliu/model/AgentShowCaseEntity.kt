/*
 * Carries one showcase entry: texts, prompt, search switch and an image list that may be null.
 */
package com.evbevio.xingliu.model

data class AgentShowCaseEntity(
    /** 主标题 */
    val title: String,
    /** 副标题 */
    val desc: String,
    /** 指令内容 */
    val prompt: String,
    /** 是否开启网页搜索 */
    val webSearch: Boolean,
    val images: List<String>?
)
