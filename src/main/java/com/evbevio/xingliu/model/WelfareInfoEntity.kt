/*
 * List equality in this data class checks its items, but WelfareContentInfo is a plain class, so
 * items match only by reference.
 */
package com.evbevio.xingliu.model

/**
 * 权益信息
 */
data class WelfareInfoEntity(

    var packageLevel: String?,

    var packageLevelDesc: String?,

    var acquiredPowerDesc: String?,

    var welfareContentList: List<WelfareContentInfo>? = null
) {
    class WelfareContentInfo {
        var content: String? = null
        var icon: String? = null
    }
}
