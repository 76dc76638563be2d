/*
 * Mutable bean describing a model or image entry, with nullable fields that deserializers or
 * callers fill in. Helper methods read and write flag fields: vipUsed as an Int, isLike as a
 * "1"/"0" string, and isSelected where 2 marks a style-code origin. Identity rests on versionId
 * alone. Two entities with equal versionId, including both null, are equal and hash alike whatever
 * their other fields hold. Subclass instances never equal base instances.
 */
package com.evbevio.xingliu.data.bean

open class StarModelEntity {
    var id: String? = null
    var imageBatchId: String? = null
    var imageId: String? = null
    var modelId: String? = null
    var modelUuid: String? = null
    var modelName: String? = null
    var versionId: String? = null // CheckPoint ModelVersionId
    var versionUuid: String? = null
    var modelVersionUuid: String? = null
    var versionName: String? = null
    var modelType: String? = null
    var modelTypeLable: String? = null
    var imageUrl: String? = null
    var imageThumbnail: String? = null
    var labelUrl: String? = null
    /**
     * Null is treated as 0 by isVipModel, so it reads as non-VIP.
     */
    var vipUsed: Int? = 0
    var authorUuid: String? = null
    var baseType: Any? = null
    var baseTypeName: String? = null
    var weight: Double? = null
    var triggerWord: String? = null
    var name: String? = null
    var description: String? = null
    var userName: String? = null
    var userAvatar: String? = null
    var runCount: Long? = 0
    var coverUuid: String? = null
    var uuid: String? = null
    var tagsLabel: String? = null // 标签中文
    var samplingMethod: String? = null
    var samplingStep: String? = null
    var chpId: String? = null
    var chpUuid: String? = null
    var vaeId: String? = null
    var vaeUuid: String? = null
    var vaeName: String? = null
    var recommendModels: String? = null
    var images: String? = null
    var isLike: String? = null // 1 喜欢 0 否
    var styleUuid: String? = null // 风格码
    var imageUuid: String? = null // 图片uuid
    var feature: String? = null // 特征描述
    var relatedVersions: String? = null // 相关模型
    var relatedModelImages: String? = null // 相关模型图
    var versionIntro: String? = null // 版本介绍
    var executionScope: String? = null // ControlNet执行范围

    var tagId: String? = null // 标签ID
    val modelTypeName: String? = null // 对应的中文映射 ControlNet、Lora、LoCon、GradientHypernetwork
    var suggestedPrompts: ArrayList<String>? = null // 推荐词

    var avatar: String? = null
    var nickname: String? = null
    var remark: String? = null
    val isSelected: Int? = null
    var referenceImage: String? = null
    var sourceImageId: String? = null
    var versionDesc: String? = null // 风格码版本描述
    var imageGroup: ImageGroupEntity? = null

    var triggerWords: String? = null // 触发词

    var isAdded: Boolean = false

    var event: InspirationModel? = null

    companion object {
        const val DEFAULT_WEIGHT = 0.8
    }

    class InspirationModel {
        var imageUrl: String? = null
        var name: String? = null
        var scheme: String? = null
        var userAvatar: String? = null
        var userName: String? = null
    }

    fun isVipModel(): Boolean {
        // Only exactly 1 is VIP. Null becomes 0, and values such as 2 also give false.
        return 1 == (vipUsed ?: 0)
    }

    /**
     * True only for the string "1"; null, "0" or any other text gives false.
     */
    fun isCollect(): Boolean {
        // 是否喜欢 0 否) 1 是
        return "1" == isLike
    }


    fun setCollectState(isCollect: Boolean) {
        // Writes the same "1"/"0" strings that isCollect reads, so a set followed by a read
        // returns the same state.
        isLike = if (isCollect) "1" else "0"
    }

    /**
     * Null or any value other than 2 returns false.
     */
    fun isFromStyleCode(): Boolean {
        // isSelected 为 2 时表示来自风格码
        return 2 == isSelected
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a subclass instance and a base instance are unequal even
        // with the same versionId.
        if (javaClass != other?.javaClass) return false

        other as StarModelEntity

        // All other fields are ignored, so entries with differing names or images but one
        // versionId collapse together in sets or maps.
        return versionId == other.versionId
    }

    override fun hashCode(): Int {
        // Hashes the same single key as equals; a null versionId hashes to 0.
        return versionId?.hashCode() ?: 0
    }
}
