/*
 * Small image-only card that pairs a tool key with an observable list of images that bound views
 * track.
 */
package com.evbevio.xingliu.model.agentmessage.agentoutput

import androidx.databinding.ObservableArrayList

import com.evbevio.xingliu.netlib.sse.entity.ImageStage

/**
 * 小卡片，只有图片
 *
 */
interface IAgentOutputImages {
    val agentToolKey: String
    val imageList: ObservableArrayList<ImageStage.ImageInfo>
}
