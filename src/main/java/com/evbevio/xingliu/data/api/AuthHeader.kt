/*
 * Builds the set of HTTP headers for the network layer. It mixes constant client labels with the
 * device id, app version, screen size, user id, token and current time.
 */
package com.evbevio.xingliu.data.api

import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.framework.GlobalApplication
import com.evbevio.xingliu.network.GlobalHeaderRules
import com.evbevio.xingliu.tool.AppUtil
import com.evbevio.xingliu.tool.DeviceUtil
import java.net.URI
import java.util.Date

class AuthHeader : GlobalHeaderRules {
    /**
     * The uri is never read, so the result does not depend on the target. A missing uuid or token
     * becomes an empty string rather than dropping the header. LBA-clientTime is epoch
     * milliseconds taken at each call.
     */
    override fun headers(uri: URI): MutableMap<String, String> {
        // Read once so that both halves of LBA-Screen come from the same pair; for example, (1080,
        // 2400) gives 1080*2400.
        val resolution = DeviceUtil.getScreenResolution()
        return mutableMapOf(
            "Content-Type" to "application/json;charset:UTF-8",
            "Accept" to "*/*",
            "Accept-Language" to "zh-CN,zh;q=0.9,ja;q=0.8",
            "Connection" to "keep-alive",
            "LBA-Device" to "Android",
            "LBA-DeviceId" to DeviceUtil.getAndroidId(),
            "LBA-FromApp" to "xingliu_app",
            "LBA-AppVersion" to AppUtil.getAppVersionName(GlobalApplication.application),
            "LBA-AppChannel" to "",
            "LBA-SystemVersion" to "33",
            "LBA-DeviceModel" to "android",
            "LBA-Screen" to "${resolution.first}*${resolution.second}",
            "LBA-Lang" to "",
            "LBA-userId" to (UserManager.uuid ?: ""),
            "LBA-clientTime" to Date().time.toString(),
            "LBA-Authorization" to (UserManager.token ?: ""),
            "cid" to (DeviceUtil.getCid()),
            "token" to (UserManager.token ?: ""),
            "request_id" to DeviceUtil.getCid(),
        )
    }

    override fun refreshRules() {

    }
}
