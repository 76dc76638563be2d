/*
 * Sends page-appear and click events for the canvas edit page through QtCustomTracker, each with
 * the source or click type plus VIP and login flags sent as 1 or 0.
 */
package com.evbevio.xingliu.canvas_editor

import com.evbevio.xingliu.analytics.qt.QtCustomTracker
import com.evbevio.xingliu.data.user.UserManager

fun trackCanvasEnter(from: String) {
    QtCustomTracker.trackEvent(
        "page_appear", mutableMapOf(
            "page_id" to "canvas_edit_page",
            "from" to from,
            "is_vip_user" to if (UserManager.isVip() == true) 1 else 0,
            "is_login" to if (UserManager.isLogin() == true) 1 else 0
        )
    )
}

fun trackCanvasClickAction(clickType: String) {
    QtCustomTracker.trackEvent(
        "click", mutableMapOf(
            "page_id" to "canvas_edit_page",
            "click_type" to clickType,
            "is_vip_user" to if (UserManager.isVip() == true) 1 else 0,
            "is_login" to if (UserManager.isLogin() == true) 1 else 0
        )
    )
}
