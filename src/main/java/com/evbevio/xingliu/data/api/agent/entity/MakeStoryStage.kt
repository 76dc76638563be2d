/*
 * Script generation state: Start, then Complete holding the result as Markdown text.
 */
package com.evbevio.xingliu.data.api.agent.entity

/**
 * 生成剧本阶段
 */
sealed interface MakeStoryStage {
    data object Start : MakeStoryStage
    data class Complete(val markdownContent: String) : MakeStoryStage
}
