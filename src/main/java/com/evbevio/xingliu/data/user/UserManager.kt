/*
 * Holds the signed-in user's profile as lazily loaded, write-through properties over KVStoreUtil:
 * each getter reads its key once and caches it in the backing field, and each setter persists the
 * value before caching it. The isLogin flag gates the other getters, which return null while it is
 * not true, so profile reads come back blank while signed out. updateUserInfo fills the properties
 * from a server entity, and clearUserInfo nulls them and posts power and VIP events.
 * checkOldVersionUserInfo copies legacy keys in once when no login is recorded. Some setters also
 * post bus events or pass the uuid to analytics.
 */
package com.evbevio.xingliu.data.user

import com.evbevio.xingliu.analytics.qt.QuickTrackingConfigureUtil
import com.evbevio.xingliu.data.bean.UserInfoEntity
import com.evbevio.xingliu.data.event.EventValue
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.tool.KVStoreUtil

object UserManager {


    @get:JvmName("getIsLogin") @set:JvmName("setIsLogin")
    var isLogin: Boolean? = null
        get() {
            // Null means not yet read; a missing key yields false, so after the first read the
            // field stays non-null until a setter assigns null.
            if (field == null)
                field = KVStoreUtil.getMMKVBoolean("USER_ID_IS_LOGIN", false)
            return field

        }
        set(value) {
            KVStoreUtil.putMMVKValue("USER_ID_IS_LOGIN", value)
            field = value
        }

    var userId: String? = null
        get() {
            // Checked before the cache, so a value cached earlier is kept in the field but not
            // returned while isLogin is not true.
            if (isLogin != true) return null
            if (field == null)
                field = KVStoreUtil.getMMKVString("KEY_LIB_USER_ID")
            return field
        }
        set(value) {
            KVStoreUtil.putMMVKValue("KEY_LIB_USER_ID", value)
            field = value
        }



    var uuid: String? = null
        get() {
            if (isLogin != true) return null
            if (field == null)
                field = KVStoreUtil.getMMKVString("USER_ID")
            return field
        }
        set(value) {
            KVStoreUtil.putMMVKValue("USER_ID", value)
            field = value
            // Besides persisting, the uuid is passed to the analytics configuration on every set,
            // including null on sign-out.
            QuickTrackingConfigureUtil.setUserUuid(value)
        }

    var name: String? = null
        get() {
            if (isLogin != true) return null
            if (field == null)
                field = KVStoreUtil.getMMKVString("USER_NAME")
            return field
        }
        set(value) {
            KVStoreUtil.putMMVKValue("USER_NAME", value)
            field = value
        }


    var token: String? = null
        get() {
            if (isLogin != true) return null
            if (field == null)
                field = KVStoreUtil.getMMKVString("USER_LOGIN_TOKEN")
            return field
        }
        set(value) {
            KVStoreUtil.putMMVKValue("USER_LOGIN_TOKEN", value)
            field = value
        }


    var headImage: String? = null
        get() {
            if (isLogin != true) return null
            if (field == null)
                field = KVStoreUtil.getMMKVString("USER_HEAD_IMAGE")
            return field
        }
        set(value) {
            KVStoreUtil.putMMVKValue("USER_HEAD_IMAGE", value)
            field = value
        }

    var phoneNumber: String? = null
        get() {
            if (isLogin != true) return null
            if (field == null)
                field = KVStoreUtil.getMMKVString("USER_PHONE_NUMBER")
            return field
        }
        set(value) {
            KVStoreUtil.putMMVKValue("USER_PHONE_NUMBER", value)
            field = value
        }

    @get:JvmName("getIsVip") @set:JvmName("setIsVip")
    var isVip: Boolean? = null
        get() {
            if (isLogin != true) return null
            if (field == null)
                field = KVStoreUtil.getMMKVBoolean("USER_IS_VIP")
            return field
        }
        set(value) {
            // The VIP event and the store write happen only when the value differs from the cached
            // field; for example, setting true twice posts once. The field is assigned either way.
            if (value != field) {
                LiveEventBusUtil.post(Events.EVENT_USER_VIP_UPDATE, EventValue(value))
                KVStoreUtil.putMMVKValue("USER_IS_VIP", value)
            }
            field = value

        }

    var isTopVip: Boolean? = null
        get() {
            if (isLogin != true) return null
            // Computed from accountLevel on each read rather than cached: level 3 gives true, and
            // any other level, including a null level while signed in, gives false.
            return if (accountLevel == 3) true else false
        }
        set(value) {
            field = value
        }

    var accountLevel: Int? = null
        get() {
            if (isLogin != true) return null
            if (field == null)
                field = KVStoreUtil.getMMKVInt("accountLevel")
            return field
        }
        set(value) {
            KVStoreUtil.putMMVKValue("accountLevel", value)
            field = value
        }

    var leftPower: String? = null
        get() {
            if (isLogin != true) return null
            if (field == null)
                field = KVStoreUtil.getMMKVString("USER_LEFT_POWER")
            return field
        }
        set(value) {
            // Posts the power-update event on every set, even when the value is unchanged, and
            // then persists it.
            LiveEventBusUtil.post(Events.EVENT_USER_POWER_UPDATE, EventValue(value))
            KVStoreUtil.putMMVKValue("USER_LEFT_POWER", value)
            field = value
        }

    var leftPriority: String? = null
        get() {
            if (isLogin != true) return null
            if (field == null)
                field = KVStoreUtil.getMMKVString("USER_LEFT_PRIORITY")
            return field
        }
        set(value) {
            KVStoreUtil.putMMVKValue("USER_LEFT_PRIORITY", value)
            field = value
        }

    /**
     * Signed in: isLogin is true (null, not yet read, counts as false).
     */
    fun isLogin(): Boolean = isLogin == true

    /**
     * VIP: signed in and isVip is true.
     */
    fun isVip(): Boolean = isVip == true

    //为之前老版本用户信息适配，老版本只需要判断如果之前保存了用户ID，那么把所有其他信息都读出来
    fun checkOldVersionUserInfo() {
        // Runs only when no login is recorded and a non-empty legacy "userid" exists; that legacy
        // id becomes the uuid, not userId.
        if (isLogin != true) {
            val userId = KVStoreUtil.getMMKVString("userid")
            if (userId.isNullOrEmpty()) return
            isLogin = true
            uuid = userId
            name = KVStoreUtil.getMMKVString("name")
            token = KVStoreUtil.getMMKVString("token")
            headImage = KVStoreUtil.getMMKVString("head")
            phoneNumber = KVStoreUtil.getMMKVString("phone")
            isVip = KVStoreUtil.getMMKVBoolean("isVip")
            leftPower = KVStoreUtil.getMMKVString("leftPower")
            leftPriority = KVStoreUtil.getMMKVString("leftPriority")
            // Reads the same key the current accountLevel property uses, so this writes back the
            // value it just read.
            accountLevel = KVStoreUtil.getMMKVInt("accountLevel")
        }
    }

    fun clearUserInfo() {
        // isLogin is cleared first, which makes every gated getter return null at once; the
        // properties are then set to null.
        isLogin = false
        uuid = null
        userId = null
        name = null
        token = null
        headImage = null
        phoneNumber = null
        isVip = null
        isTopVip = null
        leftPower = null
        leftPriority = null
        accountLevel = null

        // Posts null explicitly so that listeners learn of the sign-out; the leftPower setter
        // above has already posted the same power event with null.
        LiveEventBusUtil.post(Events.EVENT_USER_POWER_UPDATE, EventValue(null))
        LiveEventBusUtil.post(Events.EVENT_USER_VIP_UPDATE, EventValue(null))
    }

    fun updateUserInfo(data: UserInfoEntity?) {
        // A null entity leaves the stored profile untouched. isLogin is not set here, so the
        // getters return these values only once a caller marks the user as signed in.
        if (data == null) return
        userId = data.id
        uuid = data.uuid
        name = data.nickname
        token = data.token
        headImage = data.avatar
        phoneNumber = data.mobile
        isVip = data.isVip
        // Missing counts default to "0"; for example, a null leftPower stores "0" and posts the
        // power event with "0".
        leftPower = data.leftPower ?: "0"
        leftPriority = data.leftPriority ?: "0"
        accountLevel = data.accountLevel
    }
}
