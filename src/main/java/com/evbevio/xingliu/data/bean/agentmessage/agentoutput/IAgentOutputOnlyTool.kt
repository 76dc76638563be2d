/*
 * Describes an entry that shows only a tool name and icon, plus an observable loading flag.
 */
package com.evbevio.xingliu.data.bean.agentmessage.agentoutput

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean

// 只包含 icon和name显示的
interface IAgentOutputOnlyTool {
    val agentCardIsLoading: ObservableBoolean // 是否加载中 可以有进度条动画等
    val toolName: String
    val toolIcon: Drawable?
}
