/*
 * Stages of a text reply: Drop, Start and Outputting carry nullable styled content, and Complete
 * adds an isMarkdown flag, false by default.
 */
package com.evbevio.xingliu.data.api.agent.entity

import android.text.SpannedString

/**
 * 文本的对话流程
 */
sealed interface TextStage {
    data object Drop : TextStage
    data class Start(val content: SpannedString?) : TextStage
    data class Outputting(val content: SpannedString?) : TextStage
    data class Complete(
        val content: SpannedString?,          // 全部内容聚合好的给一下
        val isMarkdown: Boolean = false,
    ) : TextStage
}
