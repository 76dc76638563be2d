/*
 * Wraps a nullable banner list; each BannersBean carries only a nullable pic.
 */
package com.evbevio.xingliu.data.bean

/**
 * Banners of the community page (community/getBanner).
 */
data class ActivityBannerEntity(
    val banners: ArrayList<BannersBean>? = null
) {
    data class BannersBean(
        val pic: String? = null
    )
}
