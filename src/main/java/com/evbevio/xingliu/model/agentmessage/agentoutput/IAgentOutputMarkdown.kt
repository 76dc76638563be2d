/*
 * Small markdown-only card that holds rendered text as an observable SpannedString beside its tool
 * key.
 */
package com.evbevio.xingliu.model.agentmessage.agentoutput

import android.text.SpannedString

import androidx.databinding.ObservableField

/**
 * 小卡片，只有markdown内容
 *
 */
interface IAgentOutputMarkdown {
    val agentToolKey: String
    val markdownContent: ObservableField<SpannedString>
}
