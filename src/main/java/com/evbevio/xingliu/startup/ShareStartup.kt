package com.evbevio.xingliu.startup

import android.content.Context
import com.evbevio.xingliu.ShareDelegate

object ShareStartup {

    /**
     * Registers the WeChat, QQ and RedNote share delegates; runs after privacy consent.
     */
    fun initSdk(context: Context) {
        ShareDelegate.init(context)
    }
}
