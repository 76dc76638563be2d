package com.evbevio.xingliu.fragment

import com.effective.android.panel.interfaces.ContentScrollMeasurer
import com.evbevio.android.R

/**
 * 键盘弹出时，内容滚动距离
 */
class PanelContentScrollMeasurer: ContentScrollMeasurer {
    /**
     * Zero ignores defaultDistance, so content never scrolls when the keyboard opens.
     */
    override fun getScrollDistance(defaultDistance: Int) = 0

    override fun getScrollViewId() = R.id.flAgentContent
}
