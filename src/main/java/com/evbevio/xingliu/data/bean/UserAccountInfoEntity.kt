/*
 * Immutable, value-compared account record in which every field is nullable; leftPower is a
 * String, while the nested power counts are Int.
 */
package com.evbevio.xingliu.data.bean

data class UserAccountInfoEntity(
    val memberId: String?,
    val trainMemberId: String?,
    val userId: Int?,
    val ownerUuid: String?,
    val ownerType: String?,
    val packageType: String?,
    val name: String?,
    val accountLevel: Int?,
    val accountLevelDesc: String?,
    val packageShopType: Int?,
    val startTime: String?,
    val endTime: String?,
    val effective: Boolean?,
    val attr: AttrInfo?,
    val expiredDays: String?,
    val accountLevelName: String?,
    val membershipLevel: Int?,
    val membershipValidTime: String?,
    val leftPower: String?,
) {
    /**
     * A plain class rather than a data class, so it compares by identity; both read-only counts
     * start as null.
     */
    class AttrInfo {
        val totalPower: Int? = null
        val usedPower: Int? = null
    }
}
