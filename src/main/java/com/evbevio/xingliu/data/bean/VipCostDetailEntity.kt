package com.evbevio.xingliu.data.bean

/**
 * Every field is nullable, so a missing total, hasMore or data list has to be handled as absent
 * rather than assumed to be zero, false or empty.
 */
data class VipCostDetailEntity(
    val total: Int?,                            //请求成功总记录条数
    val hasMore: Boolean?,                      //是否还有更多记录
    val data: ArrayList<CostItemEntity>?,       //数据明细
    ) {

    data class CostItemEntity(
        /**
         * amount 积分数量
         * rechargeTime 交易时间/生效时间
         * rechargeSource 交易来源
         * effectEndTime 有效期截止时间
         * effectStartTime 有效期起始时间
         * extInfo 额外交易信息，解析为具体的交易说明
         * opType 操作类型：1：增加，2：减少
         * afterAmount 交易后的用户积分余额
         */
        val amount: Int?,
        val rechargeSource: String?,
        val rechargeTime: String?,
        val effectStartTime: String?,
        val effectEndTime: String?,
        val extInfo: String?,
        val opType: Int?,
        val afterAmount: Int?
    )
}
