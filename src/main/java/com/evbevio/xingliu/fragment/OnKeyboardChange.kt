package com.evbevio.xingliu.fragment

import kotlinx.coroutines.delay

/**
 * 响应键盘切换
 */
private suspend fun onKeyboardChange(fragment: AgentFragment) {
    // Waits 200 ms before resetting the panel state to 0.
    delay(200)
    fragment.binding?.panelSwitchLayout?.updatePanelStateDirect(0)
}
