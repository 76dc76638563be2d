/*
 * Collects the typed keys that LiveEventBusUtil posts and observes by their string; each key's
 * type argument fixes what payload that event carries.
 */
package com.evbevio.xingliu.data.event

import com.evbevio.xingliu.data.bean.CollectEntity

object Events {

    /**
     * Carries the collected entity itself, unlike the Boolean flag events below.
     */
    val EVENT_COLLECT_MODEL = EventKey<CollectEntity>("EVENT_COLLECT_MODEL")
    val EVENT_COLLECT_IMAGE = EventKey<Boolean>("EVENT_COLLECT_IMAGE")
    val EVENT_PUBLISH_IMAGE_WORK = EventKey<Boolean>("EVENT_PUBLISH_IMAGE_WORK")
    val EVENT_DELETE_IMAGE_WORK = EventKey<Boolean>("EVENT_DELETE_IMAGE_WORK")
    /**
     * Shares the Boolean payload type with the three keys above, so only the key string tells
     * these events apart.
     */
    val EVENT_FOLLOW_USER = EventKey<Boolean>("EVENT_FOLLOW_USER")

    /**
     * 更新算力， value 新的算力
     */
    val EVENT_USER_POWER_UPDATE = EventKey<EventValue<String>>("EVENT_USER_POWER_UPDATE")
    /**
     * Boxed in EventValue like the power update, because LiveEventBusUtil drops null payloads and
     * a null state must still reach observers.
     */
    val EVENT_USER_VIP_UPDATE = EventKey<EventValue<Boolean>>("EVENT_USER_VIP_UPDATE")

    /**
     * img1导流活动，由深层链接触发
     */
    val EVENT_IMG1_GUIDE_FROM_DEEPLINK = EventKey<Boolean>("EVENT_IMG1_GUIDE_FROM_DEEPLINK")


    /**
     * 查询个人算力值
     */
    val EVENT_QUERY_POWER = EventKey<Unit>("EVENT_QUERY_POWER")

    /**
     * 打开VIP付费弹窗
     */
    val EVENT_OPEN_VIP_PAY_DIALOG = EventKey<String>("EVENT_OPEN_VIP_PAY_DIALOG")


    /**
     * 星流智能体聊天结束
     */
    val EVENT_AGENT_CHAT_END = EventKey<String>("EVENT_AGENT_CHAT_END")

    /**
     * 从画布发送图片到对话
     */
    val EVENT_CANVAS_SEND_IMAGE_TO_CHAT = EventKey<String>("EVENT_CANVAS_SEND_IMAGE_TO_CHAT")

    /**
     * 从深层链接跳转到PLAY_CASE模块
     */
    val EVENT_JUMP_PLAY_CASE_FROM_DEEPLINK = EventKey<String>("EVENT_JUMP_PLAY_CASE_FROM_DEEPLINK")
}
