/*
 * Picks a random greeting for the agent chat from four string resources.
 */
@file:JvmName("RadomUtilKt")

package com.evbevio.xingliu.utils

import com.evbevio.android.R
import com.evbevio.xingliu.framework.GlobalApplication

/**
 * Read when the file class first loads, so GlobalApplication.application must already be set.
 */
val sayHi = arrayOf<String>(
    GlobalApplication.application.getString(R.string.agent_chat_hello_1),
    GlobalApplication.application.getString(R.string.agent_chat_hello_2),
    GlobalApplication.application.getString(R.string.agent_chat_hello_3),
    GlobalApplication.application.getString(R.string.agent_chat_hello_4)
)

fun randomAgentSayHi() = sayHi.random()
