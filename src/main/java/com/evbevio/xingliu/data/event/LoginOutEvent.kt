package com.evbevio.xingliu.data.event

/**
 * 登出事件
 *
 */
object LoginOutEvent : BaseEvent
