/*
 * Immutable snapshot of one download's identity, status, progress and saved location.
 */
package com.evbevio.xingliu.manager

data class DownloadState(
    val id: String,
    val url: String,
    val status: DownloadStatus,
    val progress: Float,
    val localUri: String? = null
)
