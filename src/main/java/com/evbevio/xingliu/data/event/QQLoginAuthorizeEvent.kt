package com.evbevio.xingliu.data.event

/**
 * QQ登录账号授权事件
 *
 */
data class QQLoginAuthorizeEvent(val isSuccess: Boolean, val code: String? = null): BaseEvent
