/*
 * Export record with identifiers, preview and result URLs, and start time.
 */
package com.evbevio.xingliu.data.bean

data class ExportInfo(
    val eid: String?, val objTaskId: String?,
    val objPreviewUrl: String?, val objUrl: String?, val startTime: Long?
)
