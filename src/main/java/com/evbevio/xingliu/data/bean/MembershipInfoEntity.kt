/*
 * Holds one membership package as nullable fields, with its benefits held as WelfareInfo items and
 * its power quota as AttrInfo, whose items are AttrItemInfo entries. Any field can be null, so
 * readers must handle missing values.
 */
package com.evbevio.xingliu.data.bean

/**
 * Equality covers all eighteen fields, but nested WelfareInfo and AttrInfo objects compare by
 * reference because they are plain classes.
 */
data class MembershipInfoEntity(
    val id: Int?,
    val packageType: String?,
    val packageShopType: Int?,
    val name: String?,
    val packageLevel: Int?,
    val packageLevelDesc: String?,
    val packageCouponIcon: String?,
    val state: Int?,
    val price: Int?,
    val originalPrice: Int?,
    val cornerMark: String?,
    val renewTips: String?,
    val introduction: List<WelfareInfo>?,
    val attr: AttrInfo?,
    val countdownSeconds: String?,
    val firstMonthPrice: Int?,
    val discountPercent: Int?,
    val version: String?
) {

    /**
     * Known packageLevel values; any other number has no named constant here.
     */
    companion object {
        const val PACKAGE_LEVEL_BASIC = 2
        const val PACKAGE_LEVEL_PRO = 3
        const val PACKAGE_LEVEL_SUPER = 4
    }


    /**
     * Private setters let outside code read these properties but never assign them.
     */
    class WelfareInfo {

        /**福利权益标签*/
        var label: String? = null
            private set

        /**是否需要提示，具体查看tipsContent字段*/
        var hasTips: Boolean? = null
            private set

        /**权益标签过期图标*/
        var expireIcon: String? = null
            private set

        /**提示内容， 点击hasTips后弹出的内容*/
        var tipsContent: List<String>? = null
            private set

        /**是否需要高亮，比如：不限时算力需要高亮*/
        var hasHighlight: Boolean? = null
            private set

        /**子项目描述，比如：创建个人模型花费1w算力*/
        var subItems: String? = null
            private set

        /**icon描述*/
        var icon: String? = null
            private set
    }

    class AttrInfo {
        /**基础算力*/
        var totalPower: Int? = null
            private set

        var usedPower: Int? = null
            private set

        var items: List<AttrItemInfo>? = null
            private set
    }

    class AttrItemInfo {
        var itemId: Int? = null
            private set

        var itemName: String? = null
            private set

        var itemValue: String? = null
            private set
    }
}
