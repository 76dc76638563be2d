/*
 * Pairs an image's local path and URL with an upload flag defaulting to true.
 */
package com.evbevio.xingliu.adapter

data class PlagCaseImagePathEntity(
    var imageLocalPath: String?,
    var imageUrl: String?,
    var isUploaded: Boolean = true
)
