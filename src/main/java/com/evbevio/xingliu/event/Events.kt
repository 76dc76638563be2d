/*
 * Central set of typed keys for LiveEventBusUtil. Each key pairs a string channel name with its
 * payload type, so post and the observe calls on the same key agree on the data type at compile
 * time. Names must stay unique, because two keys with one name would share a channel while
 * declaring different types.
 */
package com.evbevio.xingliu.event

import com.evbevio.xingliu.model.CollectEntity

object Events {
    /**
     * 收藏模型
     */
    val EVENT_COLLECT_MODEL = EventKey<CollectEntity>("EVENT_COLLECT_MODEL")

    /**
     * 收藏图片
     */
    val EVENT_COLLECT_IMAGE = EventKey<Boolean>("EVENT_COLLECT_IMAGE")

    /**
     * 发布作品
     */
    val EVENT_PUBLISH_IMAGE_WORK = EventKey<Boolean>("EVENT_PUBLISH_IMAGE_WORK")

    /**
     * 删除作品
     */
    val EVENT_DELETE_IMAGE_WORK = EventKey<Boolean>("EVENT_DELETE_IMAGE_WORK")

    /**
     * 关注用户
     */
    val EVENT_FOLLOW_USER = EventKey<Boolean>("EVENT_FOLLOW_USER")


    /**
     * 用户战力变化
     */
    val EVENT_USER_POWER_UPDATE = EventKey<EventValue<String>>("EVENT_USER_POWER_UPDATE")


    /**
     * 用户VIP状态变化
     */
    val EVENT_USER_VIP_UPDATE = EventKey<Boolean>("EVENT_USER_VIP_UPDATE")


    /**
     *  从deeplink参数进入新手引导
     */
    val EVENT_IMG1_GUIDE_FROM_DEEPLINK = EventKey<Boolean>("EVENT_IMG1_GUIDE_FROM_DEEPLINK")


    /**
     *  智能体生图结束
     */
    val EVENT_AGENT_CHAT_END = EventKey<String>("EVENT_AGENT_CHAT_END")


}
