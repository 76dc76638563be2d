/*
 * Two editor modes: plain viewing, and painting a brush mask over the image.
 */
package com.evbevio.xingliu.editor.basic

/**
 * Modes of the agent image editor: viewing (default) and brush-mask painting.
 */
sealed interface AgentEditorMode {
    data object DefaultMode : AgentEditorMode
    data object BrushMode : AgentEditorMode
}
