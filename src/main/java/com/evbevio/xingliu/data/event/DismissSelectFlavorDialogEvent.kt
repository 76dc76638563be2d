package com.evbevio.xingliu.data.event

/**
 * 关闭选择版本对话框事件
 */
object DismissSelectFlavorDialogEvent : BaseEvent
