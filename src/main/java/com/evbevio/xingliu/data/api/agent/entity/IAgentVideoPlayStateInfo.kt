/*
 * Contract for playable agent videos: tool key, URL, mutable progress, and observable download
 * state for data binding.
 */
package com.evbevio.xingliu.data.api.agent.entity

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat

interface IAgentVideoPlayStateInfo {
    val toolKey: String
    val videoUrl: String
    var progress: Long
    val downloadIng: ObservableBoolean
    val downloadProgress: ObservableFloat

}
