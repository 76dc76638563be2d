/*
 * Platform app IDs and package constants. APP_AUTHORITIES equals the package name plus
 * Share.FILE_PROVIDER.
 */
package com.evbevio.xingliu

/**
 * App appId
 */
internal const val XHS_APP_ID = "YOUR_XHS_APP_ID"

internal const val WX_APP_ID = "YOUR_WX_APP_ID"

const val QQ_APP_ID = "YOUR_QQ_APP_ID"

const val WECHAT_PACKAGE_NAME = "com.tencent.mm"
const val APP_AUTHORITIES = "com.evbevio.xingliu.provider"
