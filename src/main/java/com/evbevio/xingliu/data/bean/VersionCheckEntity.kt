package com.evbevio.xingliu.data.bean

/**
 * app版本信息
 *
 */
data class VersionCheckEntity(
    val appLink:String? = null,
    val appVersion:String? = null,
    val isForceUpdate:Int? = null,//是否强制更新，0不用强制升级，1强制升级
    val isRegularUpdate:Int? = null,
    val isRecommendUpdate: Int? = null,//是否建议更新，0不建议更新，1建议更新

)
