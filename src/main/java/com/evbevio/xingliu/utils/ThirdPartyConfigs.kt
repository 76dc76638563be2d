/*
 * Groups the constant app IDs, app key and provider authority string used by the third-party
 * integrations.
 */
package com.evbevio.xingliu.utils

/**
 * 第三方配置
 */
object ThirdPartyConfigs {

    const val WX_APP_ID = "YOUR_WX_APP_ID"

    const val WX_APP_KEY = "YOUR_WX_APP_KEY"

    const val QQ_APP_ID = "YOUR_QQ_APP_ID"

    const val APP_AUTHORITIES = "com.evbevio.xingliu.provider"
}
