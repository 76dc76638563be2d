/*
 * Generic one-field wrapper used as an event payload, e.g. EventValue<String>.
 */
package com.evbevio.xingliu.event

data class EventValue<T>(
    val data: T //数据
)
