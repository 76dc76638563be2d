/*
 * Text-to-speech stages: Start carries nothing, and Complete wraps a SpeechInfo with a tool key,
 * an audio URL and prompt text.
 */
package com.evbevio.xingliu.data.api.agent.entity

sealed interface TextToSpeechStage {

    data object Start: TextToSpeechStage


    data class Complete(
        val speechInfo: SpeechInfo
    ): TextToSpeechStage


    data class SpeechInfo(
        val toolKey: String,
        val audioUrl: String,
        val promptText: String,
    )
}
