package com.evbevio.xingliu.startup

import com.evbevio.xingliu.data.api.AppGlobalBizHandler
import com.evbevio.xingliu.data.api.AuthHeader
import com.evbevio.xingliu.network.HttpService

object NetConfigStartup {

    /**
     * Runs in MainApp.onCreate after KVStoreUtil.initStore, so HttpService can read the stand-in
     * setting from the KV store.
     */
    fun initNet() {
        HttpService.globalHeaderRules = AuthHeader()
        HttpService.globalBizHandler = AppGlobalBizHandler()
    }
}
