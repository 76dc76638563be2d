package com.evbevio.xingliu.data.event

/**
 * 切换数据预览
 */
data class DeveloperDataPreviewSwitchEvent(val isOpen: Boolean):BaseEvent
