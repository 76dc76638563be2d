/*
 * Lets an entry expose the links it shows as an observable list.
 */
package com.evbevio.xingliu.data.bean.agentmessage.agentoutput

import androidx.databinding.ObservableArrayList
import com.evbevio.xingliu.data.api.agent.entity.WebSearchStage

interface IAgentLinks {

    val links: ObservableArrayList<WebSearchStage.LinkInfo>
}
