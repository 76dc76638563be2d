/*
 * Describes a large collapsible card, where observable flags track expand and loading state at
 * runtime and the remaining properties are fixed styling.
 */
package com.evbevio.xingliu.model.agentmessage.agentoutput

import android.graphics.drawable.Drawable

import androidx.databinding.ObservableBoolean

/**
 * 大卡片
 *
 */
interface IAgentOutputCard {
    val agentCardIsCanExpand: ObservableBoolean
    val agentCardExpand: ObservableBoolean
    val agentCardIsLoading: ObservableBoolean

    /**
     * Colors are resolved color ints; the web search entity fills them with
     * ContextCompat.getColor.
     */
    val cardBackground:  Int
    val cardTitle: String
    val cardTitleTextColor: Int
    val cardTitleIcon:Drawable?
    val cardTitleIndicatorBg:Drawable?
    val cardExpandIconColor: Int
    val cardBottomShadow: Drawable?

    val cardExpandIconIsShow: ObservableBoolean
    val cardExpandIconCanUse: ObservableBoolean
}
