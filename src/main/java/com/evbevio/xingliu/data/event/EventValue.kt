package com.evbevio.xingliu.data.event

/**
 * 事件 value
 */
data class EventValue<T>(val data: T)
