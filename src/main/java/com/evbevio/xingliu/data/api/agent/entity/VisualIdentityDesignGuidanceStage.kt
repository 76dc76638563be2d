/*
 * State for a design guidance step; Complete holds the resulting markdown text.
 */
package com.evbevio.xingliu.data.api.agent.entity

sealed interface VisualIdentityDesignGuidanceStage {
    data object Start : VisualIdentityDesignGuidanceStage

    data class Complete(val markdownContent: String) : VisualIdentityDesignGuidanceStage
}
