package com.evbevio.xingliu.data.event

/**
 * 事件 value. The boxed data may be null (UserManager posts a null power or VIP state on logout),
 * so the box itself is never null and still reaches LiveEventBusUtil observers.
 */
data class EventValue<T>(val data: T?)
