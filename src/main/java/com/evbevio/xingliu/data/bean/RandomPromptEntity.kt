/*
 * Holds one non-null prompt string, unlike the nullable fields elsewhere.
 */
package com.evbevio.xingliu.data.bean

data class RandomPromptEntity(
    val prompt: String
)
