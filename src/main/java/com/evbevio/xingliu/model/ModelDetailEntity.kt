/*
 * Describes one model with its author, audit, permission and timing fields, all mutable and
 * nullable, plus its versions.
 */
package com.evbevio.xingliu.model

class ModelDetailEntity {
    /**
     * Status and permission fields here are Int codes rather than Booleans, so their meaning
     * depends on the values callers compare them against.
     */
    var auditStatus: Int? = null
    var auditTime: String? = null
    var authorUuid: String? = null
    var createBy: Int? = null
    var createTime: String? = null
    var deleteFlag: Int? = null
    var displayOrder: Int? = null
    var followStatus: Int? = null
    var id: Int? = null
    var isOriginal: Int? = null
    var isRunnable: Int? = null
    var modelType: Int? = null
    var modelTypeName: String? = null
    var name: String? = null
    var openAccess: Int? = null
    var openComment: Int? = null
    var openMix: Int? = null
    var openRun: Int? = null
    var sendStatus: Int? = null
    var showType: Int? = null
    var suggestedPrompts: List<String>? = null
    var teamId: Int? = null
    var updateBy: Int? = null
    var updateTime: String? = null
    var userAvatar: String? = null
    var userId: Int? = null
    var userName: String? = null
    var userUuid: String? = null
    var uuid: String? = null
    var vipUsed: Int? = null
    /**
     * Each version is a StarModelEntity, the same type that Img1FlavorEntity pages over.
     */
    var versions: List<StarModelEntity>? = null

}
