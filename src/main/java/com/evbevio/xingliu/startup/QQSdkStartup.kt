package com.evbevio.xingliu.startup

import com.tencent.tauth.Tencent

object QQSdkStartup {

    /**
     * Runs after privacy consent (MainApp.initSDKAfterPrivacy): the QQ SDK may collect device data
     * only once the user has agreed.
     */
    fun initSdk() {
        Tencent.setIsPermissionGranted(true)
    }
}
