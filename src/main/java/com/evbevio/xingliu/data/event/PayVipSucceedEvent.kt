package com.evbevio.xingliu.data.event

/**
 * 支付成功
 *
 */
object PayVipSucceedEvent : BaseEvent
