package com.evbevio.xingliu.startup

import android.content.Context
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager

object VideoHelperStartup {

    /**
     * GSYVideoPlayer plays through the system MediaPlayer kernel.
     */
    fun initSdk(context: Context) {
        PlayerFactory.setPlayManager(SystemPlayerManager::class.java)
    }
}
