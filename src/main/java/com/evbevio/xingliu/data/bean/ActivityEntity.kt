package com.evbevio.xingliu.data.bean

/**
 * One entry of community/activityConfig: the current activity, whose uuid marks whether its poster was shown.
 */
data class ActivityEntity(
    val uuid: String? = null
)
