/*
 * Models membership tiers, each with a type, type id, core benefits and detail entries made of a
 * description and image URL, all nullable.
 */
package com.evbevio.xingliu.data.bean

/**
 * 会员权益配置
 */
data class PurchaseWelfareConfigEntity(
    val membership_types: List<WelfareInfo>?
) {
    data class WelfareInfo(
        val type: String?,
        val typeid: String?,
        val core_benefits: String?,
        val benefits_details: List<WelfareContent>?
    )

    data class WelfareContent(
        val description: String?,
        val image_url: String?
    )

    /**
     * Compare WelfareInfo.type against these constants to tell the tiers apart.
     */
    companion object {
        const val WELFARE_INFO_TYPE_BASIC = "标准" // 标准会员
        const val WELFARE_INFO_TYPE_SUPER = "超级" // 超级会员
        const val WELFARE_INFO_TYPE_PRO = "高级" // 高级会员
    }
}
