/*
 * Prompt step state with two singletons; Complete carries no result data.
 */
package com.evbevio.xingliu.data.api.agent.entity

sealed interface VisualIdentityPromptStage {
    data object Start : VisualIdentityPromptStage
    data object Complete : VisualIdentityPromptStage
}
