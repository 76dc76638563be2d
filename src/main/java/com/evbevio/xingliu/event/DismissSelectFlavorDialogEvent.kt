package com.evbevio.xingliu.event

/**
 * 消除选择筛选标签的弹窗
 */
object DismissSelectFlavorDialogEvent: BaseEvent
