package com.evbevio.xingliu.data.event

/**
 * 解析 SolarEngine scheme 成功
 *
 */
object ParseSolarEngineSchemeSucceedEvent : BaseEvent
