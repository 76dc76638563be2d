package com.evbevio.xingliu.data.api.agent.entity

/**
 * 任务错误信息
 */
data class TaskErrorInfo(
    /** 错误信息 */
    val errorInfo: String,
    /** 错误类型 */
    val errorType: String
)
