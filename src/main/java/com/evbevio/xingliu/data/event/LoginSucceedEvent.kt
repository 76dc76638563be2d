package com.evbevio.xingliu.data.event

/**
 * 登录成功
 *
 */
object LoginSucceedEvent : BaseEvent
