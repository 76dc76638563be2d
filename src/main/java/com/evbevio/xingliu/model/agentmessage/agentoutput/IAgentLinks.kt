/*
 * Exposes a card's web-search links as an observable list, so bound views refresh on changes.
 */
package com.evbevio.xingliu.model.agentmessage.agentoutput

import androidx.databinding.ObservableArrayList

import com.evbevio.xingliu.netlib.sse.entity.WebSearchStage

/**
 * 有links的卡片
 *
 */
interface IAgentLinks {
    val links: ObservableArrayList<WebSearchStage.LinkInfo>
}
