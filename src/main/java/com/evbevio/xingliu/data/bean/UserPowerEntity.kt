package com.evbevio.xingliu.data.bean

/**
 * 用户资源类型
 *
 */
data class UserPowerEntity(
    val leftPriority:String? = null,//优先级资源包数量
    val leftPower:String? = null,//算力资源包数量
    val isVip:Boolean? = null,// 是否是会员
)
