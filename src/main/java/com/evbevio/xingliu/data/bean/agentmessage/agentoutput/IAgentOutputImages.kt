/*
 * Lets an entry expose an observable list of images, along with its tool key.
 */
package com.evbevio.xingliu.data.bean.agentmessage.agentoutput

import androidx.databinding.ObservableArrayList
import com.evbevio.xingliu.data.api.agent.entity.ImageStage

interface IAgentOutputImages {
    val agentToolKey: String
    val imageList: ObservableArrayList<ImageStage.ImageInfo>
}
