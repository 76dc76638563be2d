/*
 * Data holder carrying a single integer account level for user-center data.
 */
package com.evbevio.xingliu.model

data class UserCenterEntity(
    val accountLevel: Int,
)
