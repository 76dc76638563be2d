/*
 * Immutable snapshot of one audio item's playback, and its defaults describe an unmuted item not
 * playing at zero.
 */
package com.evbevio.xingliu.manager

data class AudioPlayState(
    val id: String,
    val url: String,
    val isPlaying: Boolean = false,
    val isMuted: Boolean = false,
    val progress: Float = 0f,
    val duration: Long = 0L,
    val currentPosition: Long = 0L
)
