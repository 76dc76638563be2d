package com.evbevio.xingliu.data.bean

/**
 * 星流用户会员信息，包含商品包等级与状态
 *
 */
data class UserMemberInfoEntity(
    var id:Int?,
    var name:String?,
    var price:Int?,//售价
    var packageShopType:String?,// 商品包类型
    var packageLevel:Int?,//商品包等级
    var state:Int?,//状态，0代表将过期，1,代表已过期, 2,正常使用

    var isSel:Boolean = false // 是否已选择


)
