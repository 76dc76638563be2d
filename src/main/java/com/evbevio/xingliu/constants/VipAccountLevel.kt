package com.evbevio.xingliu.constants

/**
 * 帐户会员等级
 */
enum class VipAccountLevel(val type: Int) {
    /**
     * No level uses type 1, so map by type, never by ordinal.
     */
    UN(0),

    /**
     * Vip
     */
    GENERAL_VIP(2),

    /**
     * Pro Vip
     */
    PRO_VIP(3),

    /**
     * Super Vip
     */
    SUPER_VIP(4)
}
