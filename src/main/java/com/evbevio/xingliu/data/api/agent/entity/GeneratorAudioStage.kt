/*
 * Sealed stages of audio generation; Complete carries the finished track's URLs, title, duration
 * and prompt.
 */
package com.evbevio.xingliu.data.api.agent.entity

sealed interface GeneratorAudioStage {

    // 开始
    data object Start : GeneratorAudioStage

    // 生成完成的音频信息
    data class Complete(
        val audioInfo: GenerationAudioInfo
    ) : GeneratorAudioStage

    /**
     * Every field is a val, so changing any value means building a new instance with copy().
     */
    data class GenerationAudioInfo(
        val toolKey: String,
        val audioUrl: String,
        val coverUrl: String,
        val largeCoverUrl: String,
        val title: String,
        val duration: Double,
        val promptText: String
    )
}
