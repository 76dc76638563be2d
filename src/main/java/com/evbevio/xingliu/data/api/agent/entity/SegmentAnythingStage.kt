/*
 * Storyboard splitting state: only Start and Complete, and neither carries any data.
 */
package com.evbevio.xingliu.data.api.agent.entity

/**
 * 拆分分镜阶段
 */
sealed interface SegmentAnythingStage {
    data object Start : SegmentAnythingStage
    data object Complete : SegmentAnythingStage
}
