/*
 * Holds a model's details as mutable nullable properties, with its versions as StarModelEntity
 * items. Flags and statuses are Int codes and times are Strings, and nothing here parses or checks
 * them.
 */
package com.evbevio.xingliu.data.bean

/**
 * As a plain class, equality is by reference, and any property can be reassigned after creation.
 */
class ModelDetailEntity {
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
    var teamId: Int? = null
    var updateBy: Int? = null
    var updateTime: String? = null
    var userAvatar: String? = null
    var userId: Int? = null
    var userName: String? = null
    var userUuid: String? = null
    var uuid: String? = null
    var vipUsed: Int? = null
    var versions: List<StarModelEntity>? = null
    var suggestedPrompts: List<String>? = null
}
