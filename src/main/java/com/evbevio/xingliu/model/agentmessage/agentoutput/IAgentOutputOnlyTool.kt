/*
 * Compact tool-only entry with a name, an icon and an observable loading flag, as
 * AgentVisualIdentityPromptEntity provides.
 */
package com.evbevio.xingliu.model.agentmessage.agentoutput

import android.graphics.drawable.Drawable

import androidx.databinding.ObservableBoolean

interface IAgentOutputOnlyTool {
    val agentCardIsLoading: ObservableBoolean
    val toolName: String
    val toolIcon: Drawable?
}
