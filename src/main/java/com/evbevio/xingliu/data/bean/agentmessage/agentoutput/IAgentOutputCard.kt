/*
 * Describes what a collapsible output card needs to draw. The expand, loading and icon flags are
 * observables that can change after binding, while the colours, title, icons and shadow are set
 * once.
 */
package com.evbevio.xingliu.data.bean.agentmessage.agentoutput

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean

interface IAgentOutputCard {
    val agentCardIsCanExpand: ObservableBoolean // 是否可展开
    val agentCardExpand: ObservableBoolean // 是否展开
    val agentCardIsLoading: ObservableBoolean // 是否加载中 可以有进度条动画等

    val cardBackground: Int
    val cardTitle: String
    val cardTitleTextColor: Int
    val cardTitleIcon: Drawable?
    val cardTitleIndicatorBg: Drawable?
    val cardExpandIconColor: Int
    val cardBottomShadow: Drawable? // card底部阴影背景

    val cardExpandIconIsShow: ObservableBoolean // 是否显示展开图标
    val cardExpandIconCanUse: ObservableBoolean // 展开图标是否可用
}
