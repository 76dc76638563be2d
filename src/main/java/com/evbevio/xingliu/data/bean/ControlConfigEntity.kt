package com.evbevio.xingliu.data.bean

/**
 * One control switch (control/list). channel, version and platform are comma-separated lists;
 * showFlag 1 shows the content.
 */
data class ControlConfigEntity(
    val controlCode: String? = null,
    val version: String? = null,
    val platform: String? = null,
    val content: String? = null,
    val channel: String? = null,
    val showFlag: Int? = null
)
