/*
 * Event carrying a success flag and an optional code, which defaults to null.
 */
package com.evbevio.xingliu.event

data class QQLoginAuthorizeEvent(
    val isSuccess: Boolean,
    val code: String? = null
) : BaseEvent
