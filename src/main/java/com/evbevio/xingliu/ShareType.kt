/*
 * The five share targets; WeChat and QQ each provide two of them.
 */
package com.evbevio.xingliu

sealed class ShareType {

    data object Wechat : ShareType()

    data object WechatTimeLine : ShareType()

    data object RedNote : ShareType()

    data object QQ : ShareType()

    data object QZone : ShareType()
}
