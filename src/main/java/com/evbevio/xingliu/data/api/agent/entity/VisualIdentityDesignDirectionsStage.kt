/*
 * State for a design directions step: Start, then Complete carrying its markdown text.
 */
package com.evbevio.xingliu.data.api.agent.entity

sealed interface VisualIdentityDesignDirectionsStage {
    data object Start : VisualIdentityDesignDirectionsStage

    data class Complete(val markdownContent: String) : VisualIdentityDesignDirectionsStage
}
