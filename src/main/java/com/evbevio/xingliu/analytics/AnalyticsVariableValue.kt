/*
 * Holds lookups for VIP status and user id that the caller assigns; each stays null until it is
 * assigned.
 */
package com.evbevio.xingliu.analytics

object AnalyticsVariableValue {
    // 是否是VIP
    var getUserIsVip: (() -> Boolean)? = null
    // 用户id
    var getUserUuid: (() -> String?)? = null
}
