package com.evbevio.xingliu.data.event

import com.jeremyliao.liveeventbus.core.Config

/**
 * LiveEventBus 1.8.0 has no closeIpc(); it sends cross-process events only when posted with
 * postAcrossProcess, which the app never does, so there is nothing to switch off.
 */
fun Config.closeIpc(): Config = this
