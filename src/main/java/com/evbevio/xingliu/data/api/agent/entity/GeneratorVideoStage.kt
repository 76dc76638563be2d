/*
 * Models a video generation step as two states: Start carries no data, and Complete carries the
 * finished videos. Each video also implements the shared play-state contract, so it can be passed
 * wherever playable agent videos are handled.
 */
package com.evbevio.xingliu.data.api.agent.entity

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat

/**
 * 视频生成
 */
sealed interface GeneratorVideoStage {

    data object Start : GeneratorVideoStage

    data class Complete(val videosInfo: List<GeneratorVideoInfo>): GeneratorVideoStage

    /**
     * Each instance gets its own download observables by default. Progress is the only mutable
     * field and starts at zero.
     */
    data class GeneratorVideoInfo(
        override val toolKey: String,
        override val videoUrl: String,
        val coverUrl: String,
        val videoWidth: Int,
        val videoHeight: Int,
        val videoName: String,
        val videoId: String?,
        val promptText: String,
        override var progress: Long = 0,
        override val downloadIng: ObservableBoolean = ObservableBoolean(false),
        override val downloadProgress: ObservableFloat = ObservableFloat(0f),
    ) : IAgentVideoPlayStateInfo

}
