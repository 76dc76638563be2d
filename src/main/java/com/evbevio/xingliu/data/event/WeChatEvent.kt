package com.evbevio.xingliu.data.event

/**
 * Result of a WeChat sign-in, posted on EventBus by WXEntryActivity: message is the WeChat
 * BaseResp.ErrCode (0 = OK), code the auth code on success.
 */
data class WeChatEvent(val message: Int, val code: String? = null)
