/*
 * Lets an entry expose observable styled markdown text, along with its tool key.
 */
package com.evbevio.xingliu.data.bean.agentmessage.agentoutput

import android.text.SpannedString
import androidx.databinding.ObservableField

interface IAgentOutputMarkdown {
    val agentToolKey: String
    val markdownContent: ObservableField<SpannedString>
}
