/*
 * Pairs a display name with normal and selected drawable resource ids.
 */
package com.evbevio.xingliu.data.bean

import androidx.annotation.DrawableRes

data class ProportionEntity(
    val name: String,
    @DrawableRes val path: Int,
    @DrawableRes val selectPath: Int,
)
