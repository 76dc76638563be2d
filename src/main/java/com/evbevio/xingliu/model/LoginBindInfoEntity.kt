/*
 * Carries a user's id, profile fields, paid-user flag and login token, each of them nullable.
 */
package com.evbevio.xingliu.model

data class LoginBindInfoEntity(
    val id: String?,
    val uuid: String?,
    val avatar: String?,
    val nickname: String?,
    val mobile: String?,
    // 是否是付费用户
    val isVip: Boolean?,
    // 系统登录标识
    val token: String?,
)
