/*
 * Holds user ids, profile fields, VIP and new-user flags and a token.
 */
package com.evbevio.xingliu.data.bean

data class LoginBindInfoEntity(
    val id: String?,
    val uuid: String?,
    val avatar: String?,
    val nickname: String?,
    val mobile: String?,
    val isVip: Boolean?,
    val token: String?,
    val newUser: Boolean?
)
