/*
 * Tracks a video clipping step, from Start to Complete, where Complete carries the clipped video's
 * details.
 */
package com.evbevio.xingliu.data.api.agent.entity

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat

sealed interface VideoClipperStage {
    data object Start : VideoClipperStage

    data class Complete(val clipperVideoInfo: ClipperVideoInfo) : VideoClipperStage

    /**
     * Doubles as video play state: progress can be changed, and each instance starts with its own
     * download flag at false and progress at 0f.
     */
    data class ClipperVideoInfo(
        override val toolKey: String,
        val videoName: String,
        override val videoUrl: String,
        val videoWidth: Int,
        val videoHeight: Int,
        val coverUrl: String,
        val duration:Double,
        override var progress: Long = 0L,
        override val downloadIng: ObservableBoolean = ObservableBoolean(false),
        override val downloadProgress: ObservableFloat = ObservableFloat(0f)
    ) : IAgentVideoPlayStateInfo
}
