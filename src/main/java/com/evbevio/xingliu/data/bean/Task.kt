/*
 * Task state holding a current entry, a queue and a map.
 */
package com.evbevio.xingliu.data.bean

data class Task(
    val current: Any?, val fe_queue: List<Any?>?, val map: Map<String, Any?>?
)
