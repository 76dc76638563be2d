package com.evbevio.xingliu.data.event

/**
 * 参与创作图片详情事件
 */
data class JoinCreationImageDetailActivityEvent(val imageList: List<String>, val clickNum: Int, val uuid: String, val strRatio: String, val isNotGenByStarModel: Boolean): BaseEvent
