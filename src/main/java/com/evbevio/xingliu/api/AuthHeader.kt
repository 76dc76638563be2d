/*
 * Builds the header map for a request. Device, app-version, user and clock values are read afresh
 * on every call, so a changed token or user id shows up on the next request.
 */
package com.evbevio.xingliu.api

import com.evbevio.xingliu.MainApp
import com.evbevio.xingliu.netlib.GlobalHeaderRules
import com.evbevio.xingliu.utils.AppUtil
import com.evbevio.xingliu.utils.DeviceUtil
import com.evbevio.xingliu.utils.UserManager
import java.net.URI
import java.util.Date

class AuthHeader : GlobalHeaderRules {

    /**
     * The uri argument is never read, so every request gets the same header keys and only the
     * values differ.
     */
    override fun headers(uri: URI): MutableMap<String, String> {
        val display = DeviceUtil.screenResolution
        val map = mutableMapOf<String, String>()
        map["Content-Type"] = "application/json;charset:UTF-8"
        map["Accept"] = "*/*"
        map["Accept-Language"] = "zh-CN,zh;q=0.9,ja;q=0.8"
        map["Connection"] = "keep-alive"
        map["LBA-Device"] = "Android"
        map["LBA-DeviceId"] = DeviceUtil.getAndroidId()
        map["LBA-FromApp"] = "YOUR_APP_ID"
        map["LBA-AppVersion"] = AppUtil.getAppVersionName(MainApp.applicationContext)
        map["LBA-AppChannel"] = ""
        map["LBA-SystemVersion"] = "33"
        map["LBA-DeviceModel"] = "android"
        // The resolution pair is written as first*second with fractions dropped, so 1080.0 and
        // 2400.0 become 1080*2400.
        map["LBA-Screen"] = "${display.first.toInt()}*${display.second.toInt()}"
        map["LBA-Lang"] = ""
        // A missing user id or token becomes an empty string, and the key is still present.
        map["LBA-userId"] = UserManager.uuid ?: ""
        map["LBA-clientTime"] = "${Date().time}"
        map["LBA-Authorization"] = UserManager.token ?: ""
        map["cid"] = DeviceUtil.getCid()
        map["token"] = UserManager.token ?: ""
        map["request_id"] = DeviceUtil.getCid()
        return map
    }

    override fun refreshRules() {
    }
}
