/*
 * Mutable holder for a package level and its shop entries; as a plain class it compares by
 * reference, and every property starts null.
 */
package com.evbevio.xingliu.model

class SingleMembershipInfoEntity {
    var packageLevel: Int? = null
    var packageLevelDesc: String? = null
    var packageShopList: List<PackageShopInfo>? = null

    /**
     * Prices are held as Int but countdownSeconds as String.
     */
    class PackageShopInfo {
        var cornerMark: String? = null
        var countdownSeconds: String? = null
        var id: Int? = null
        var originalPrice: Int? = null
        var packageShopName: String? = null
        var packageShopType: Int? = null
        var price: Int? = null
        var promotionSVGUrl: String? = null
    }
}
