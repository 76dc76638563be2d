package com.evbevio.xingliu.data.bean

/**
 * 用户反馈配置项
 *
 */
data class UserFeedbackConfigEntity(
    var buttonClick:Int?,// 0 不再提示，1代表稍后提示
    var intervalDays:Int?,//再次弹出间隔的时间，单位天
    var popTimes:Int?//app内用户累计生图次数
)
